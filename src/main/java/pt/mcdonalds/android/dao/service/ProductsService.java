/*
 * Declares one GET for a single product by id. somente_activos is an int and always sent, while a
 * null productId or token is left out of the query.
 */
package pt.mcdonalds.android.dao.service;

import pt.mcdonalds.android.dao.model.BaseProductResponse;
import pt.mcdonalds.android.dao.model.BaseResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ProductsService {

    @GET("conteudos/produtos")
    Call<BaseResponse<BaseProductResponse>> getProduct(
            @Query("id_produto") String productId,
            @Query("somente_activos") int activeType,
            @Query("access_token") String token
    );
}
