/*
 * Declares a conditional GET for the restaurant list and a form POST that sets the customer's
 * favourite restaurant and returns a SessionModel.
 */
package pt.mcdonalds.android.dao.service;

import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.RestaurantsListModel;
import pt.mcdonalds.android.dao.model.SessionModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RestaurantsService {

    /**
     * activeOnly is a boxed Integer, so passing null drops somente_activos from the query, unlike
     * the int filters in other services.
     */
    @GET("conteudos/restaurantes")
    Call<BaseResponse<RestaurantsListModel>> getRestaurants(@Header("If-Modified-Since") String lastModifiedDate,
                                                            @Query("token") String token,
                                                            @Query("somente_activos") Integer activeOnly);

    /**
     * Retrofit URL-encodes the bracketed key when it writes it as the form field name.
     */
    @FormUrlEncoded
    @POST("clientes/actualizacao-restaurante")
    Call<BaseResponse<SessionModel>> updateFavoriteRestaurant(@Field("token") String token,
                                                      @Field("cliente[id_restaurante_favorito]") String restaurantId);

}
