/*
 * Declares one Retrofit GET for campaign content. Retrofit builds the implementation, and the
 * returned Call does nothing until it is executed or enqueued.
 */
package pt.mcdonalds.android.dao.service;

import pt.mcdonalds.android.dao.model.BaseGarveVelResponse;
import pt.mcdonalds.android.dao.model.BaseResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface GarveVelService {

    /**
     * The three filters are boxed Integers, so a null one is left out of the query string. A null
     * date drops the If-Modified-Since header.
     */
    @GET("conteudos/garvevel_campanhas")
    Call<BaseResponse<BaseGarveVelResponse>> getGarveVel(@Header("If-Modified-Since") String lastModifiedDate,
                                                                @Query("id_campanha") Integer idCampanha,
                                                                @Query("somente_activos") Integer somenteActivos,
                                                                @Query("esconder_share") Integer esconderShare);

}
