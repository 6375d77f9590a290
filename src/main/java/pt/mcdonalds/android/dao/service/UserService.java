/*
 * Declares form POSTs for reading and editing the signed-in customer: profile, photo, phone,
 * guardian email, password and Facebook link, plus a Firebase token refresh. Every call sends the
 * session token first, in a field named token. Judging by the paths, changing the phone runs in
 * steps: updatePhone with password and new number, then updateSendCode with a code, with
 * updateResendCode to ask for another.
 */
package pt.mcdonalds.android.dao.service;

import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.CodeModel;
import pt.mcdonalds.android.dao.model.FirebaseTokenModel;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.dao.model.UpdatedUserModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface UserService {

    @FormUrlEncoded
    @POST("clientes/renova-token-firebase")
    Call<BaseResponse<FirebaseTokenModel>> getFirebaseToken(@Field("token") String token);

    /**
     * Re-reads the current customer from the token alone, as the same SessionModel type that login
     * returns.
     */
    @FormUrlEncoded
    @POST("clientes/consulta")
    Call<BaseResponse<SessionModel>> me(@Field("token") String token);

    /**
     * A String field passed as null is omitted from the form, but the three int flags are always
     * sent. altera_foto_perfil sits outside cliente[...] next to cliente[foto_perfil], so the
     * photo and its change flag travel in one request.
     */
    @FormUrlEncoded
    @POST("clientes/actualizacao")
    Call<BaseResponse<UpdatedUserModel>> updateProfile(@Field("token") String token,
                                                       @Field("cliente[nome]") String name,
                                                       @Field("cliente[dia_nascimento]") String dayOfBirth,
                                                       @Field("cliente[codigo_postal]") String postalCode,
                                                       @Field("cliente[email]") String email,
                                                       @Field("cliente[genero]") String gender,
                                                       @Field("cliente[nome_facturacao]") String fullName,
                                                       @Field("cliente[nif_facturacao]") String nif,
                                                       @Field("cliente[permite_comunicacao]") int allowsCommunication,
                                                       @Field("cliente[recebe_newsletter]") int receivesNewsletter,
                                                       @Field("cliente[id_restaurante_favorito]") String favoriteRestaurantId,
                                                       @Field("cliente[foto_perfil]") String profilePhoto,
                                                       @Field("altera_foto_perfil") int changeProfilePhoto,
                                                       @Field("cliente[device_token]") String deviceToken);

    /**
     * Sends only the photo, whereas updateProfile carries it among all the other profile fields
     * and the change flag.
     */
    @FormUrlEncoded
    @POST("clientes/actualizacao-foto-perfil")
    Call<BaseResponse<UpdatedUserModel>> updateProfilePhoto(@Field("token") String token,
                                                       @Field("cliente[foto_perfil]") String profilePhoto);

    /**
     * First phone-change step. The current password and the new number go under cliente[...] keys.
     */
    @FormUrlEncoded
    @POST("clientes/actualizacao-telemovel")
    Call<BaseResponse<SessionModel>> updatePhone(@Field("token") String token,
                                                 @Field("cliente[password]") String password,
                                                 @Field("cliente[telemovel]") String mobile);

    /**
     * Unlike sendCode in registration, which returns a CodeModel, this step returns a
     * SessionModel.
     */
    @FormUrlEncoded
    @POST("clientes/codigo-actualizacao-telemovel")
    Call<BaseResponse<SessionModel>> updateSendCode(@Field("token") String token,
                                           @Field("cliente[codigo]") String code);

    @FormUrlEncoded
    @POST("clientes/actualizacao-telemovel-repetir-envio")
    Call<BaseResponse<CodeModel>> updateResendCode(@Field("token") String token);

    @FormUrlEncoded
    @POST("clientes/actualizacao-email-tutor")
    Call<BaseResponse<SessionModel>> updateGuardian(@Field("token") String token,
                                                    @Field("cliente[email_tutor]") String guardianEmail);

    /**
     * password_atual carries the current password and password the new one. forcePasswordChange
     * below sends only the new one.
     */
    @FormUrlEncoded
    @POST("clientes/actualizacao-password")
    Call<BaseResponse<SessionModel>> passwordChange(@Field("token") String token,
                                                    @Field("cliente[password_atual]") String currentPassword,
                                                    @Field("cliente[password]") String password);

    /**
     * Uses the same token_facebook field name as the Facebook login, but here it is linked to an
     * existing session token.
     */
    @FormUrlEncoded
    @POST("clientes/associacao-conta-facebook")
    Call<BaseResponse<SessionModel>> associateFacebook(@Field("token") String token,
                                                       @Field("token_facebook") String facebookToken);

    @FormUrlEncoded
    @POST("clientes/forca-password")
    Call<BaseResponse<SessionModel>> forcePasswordChange(@Field("token") String token,
                                                         @Field("cliente[password]") String password);

}
