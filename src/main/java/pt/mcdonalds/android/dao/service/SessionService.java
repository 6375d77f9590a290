/*
 * Declares form-encoded POSTs for login, logout, registration, password recovery and account-data
 * requests. Registration runs in steps, following the path names: registerMobile, then sendCode
 * with a customer id and code, with resendCode to ask again, then registerUser with that id. Only
 * logout, sendDeviceToken and the four gdpr calls take a session token. login, loginFacebook,
 * sendDeviceToken and registerUser all return a SessionModel.
 */
package pt.mcdonalds.android.dao.service;

import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.CodeModel;
import pt.mcdonalds.android.dao.model.MobileModel;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.dao.model.SimpleMessageModel;
import pt.mcdonalds.android.dao.model.SimpleResultModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SessionService {

    /**
     * Phone and password go as plain fields in the form body, with device_token posted alongside.
     * A null device token is omitted.
     */
    @FormUrlEncoded
    @POST("clientes/autenticacao")
    Call<BaseResponse<SessionModel>> login(@Field("telemovel") String phone,
                                           @Field("password") String password,
                                           @Field("device_token") String deviceToken);

    /**
     * Takes a Facebook token in place of phone and password, and returns the same SessionModel as
     * login.
     */
    @FormUrlEncoded
    @POST("clientes/autenticacao-facebook")
    Call<BaseResponse<SessionModel>> loginFacebook(@Field("token_facebook") String facebookToken,
                                           @Field("device_token") String deviceToken);


    @FormUrlEncoded
    @POST("clientes/logout")
    Call<BaseResponse<SimpleResultModel>> logout(@Field("token") String token);

    @FormUrlEncoded
    @POST("clientes/actualizacao-device-token")
    Call<BaseResponse<SessionModel>> sendDeviceToken(@Field("token") String token,
                                                     @Field("cliente[device_token]") String deviceToken);

    /**
     * First registration step. A null facebookToken is omitted from the form, so the same call
     * serves phone-only sign-up.
     */
    @FormUrlEncoded
    @POST("clientes/registo-passo-1")
    Call<BaseResponse<MobileModel>> registerMobile(@Field("cliente[telemovel]") String mobile,
                                                   @Field("token_facebook") String facebookToken);

    /**
     * Step 1b sends the id and code under cliente[...] keys. resendCode reuses the same id to ask
     * for another code.
     */
    @FormUrlEncoded
    @POST("clientes/registo-passo-1b")
    Call<BaseResponse<CodeModel>> sendCode(@Field("cliente[id]") String id,
                                           @Field("cliente[codigo]") String code);

    @FormUrlEncoded
    @POST("clientes/registo-repetir-envio")
    Call<BaseResponse<CodeModel>> resendCode(@Field("cliente[id]") String id);

    /**
     * The birth date is split into three string fields. allowsCommunication is an int and always
     * sent, whereas any string field passed as null, acceptTerms included, is omitted.
     */
    @FormUrlEncoded
    @POST("clientes/registo-passo-2")
    Call<BaseResponse<SessionModel>> registerUser(@Field("cliente[id]") String id,
                                                  @Field("cliente[nome]") String name,
                                                  @Field("cliente[email]") String email,
                                                  @Field("cliente[ano_nascimento]") String yearOfBirth,
                                                  @Field("cliente[mes_nascimento]") String monthOfBirth,
                                                  @Field("cliente[dia_nascimento]") String dayOfBirth,
                                                  @Field("cliente[email_tutor]") String tutorEmail,
                                                  @Field("cliente[password]") String password,
                                                  @Field("cliente[codigo_promocional]") String promoCode,
                                                  @Field("cliente[permite_comunicacao]") int allowsCommunication,
                                                  @Field("cliente[device_token]") String deviceToken,
                                                  @Field("cliente[aceitar_termos]") String acceptTerms);

    /**
     * Identifies the account by phone number alone, with no session token.
     */
    @FormUrlEncoded
    @POST("clientes/reset-password")
    Call<BaseResponse<SimpleResultModel>> passwordRecover(@Field("cliente[telemovel]") String mobile);

    @FormUrlEncoded
    @POST("clientes/gdpr-pedido-portabilidade")
    Call<BaseResponse<SimpleMessageModel>> portAccount(@Field("token") String token);

    /**
     * The only gdpr call with a second field. The other three send just the token.
     */
    @FormUrlEncoded
    @POST("clientes/gdpr-aceitar-termos")
    Call<BaseResponse<SimpleMessageModel>> accepteTermsAndConditions(@Field("token") String token,
                                                          @Field("email") String email);

    @FormUrlEncoded
    @POST("clientes/gdpr-exportacao-dados")
    Call<BaseResponse<SimpleMessageModel>> exportAccount(@Field("token") String token);

    @FormUrlEncoded
    @POST("clientes/gdpr-esquecimento")
    Call<BaseResponse<SimpleMessageModel>> deleteAccount(@Field("token") String token);

}
