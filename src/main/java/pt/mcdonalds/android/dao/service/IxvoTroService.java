/*
 * Declares three Retrofit GETs for menu content, two of them on one path. Each passes the access
 * token as a query parameter instead of a header.
 */
package pt.mcdonalds.android.dao.service;

import pt.mcdonalds.android.dao.model.BaseMenuCategoriesResponse;
import pt.mcdonalds.android.dao.model.BaseMenuCategoryResponse;
import pt.mcdonalds.android.dao.model.BaseMenuHighlightsResponse;
import pt.mcdonalds.android.dao.model.BaseResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface IxvoTroService {

    /**
     * getMcMenus and getIxvoTroDetails call the same path. Only id_categoria, completa and the
     * expected response type tell them apart.
     */
    @GET("conteudos/categorias")
    Call<BaseResponse<BaseMenuCategoriesResponse>> getMcMenus(
            @Query("access_token") String token
    );

    /**
     * completa is a primitive int, so it is always sent. menuId and token are left out of the
     * query when null.
     */
    @GET("conteudos/categorias")
    Call<BaseResponse<BaseMenuCategoryResponse>> getIxvoTroDetails(
            @Query("id_categoria") String menuId,
            @Query("completa") int type,
            @Query("access_token") String token
    );

    @GET("conteudos/destaques_produtos")
    Call<BaseResponse<BaseMenuHighlightsResponse>> getIxvoTroHighlights (
            @Query("access_token") String token
    );
}
