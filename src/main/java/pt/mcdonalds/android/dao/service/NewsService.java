/*
 * Declares one conditional GET for news items. A null date leaves out the If-Modified-Since
 * header, and a null token or fields is dropped from the query string.
 */
package pt.mcdonalds.android.dao.service;

import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.news.BaseNewsResponse;
import pt.mcdonalds.android.dao.model.news.NewsModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface NewsService {

    @GET("conteudos/novidades")
    Call<BaseResponse<BaseNewsResponse<NewsModel>>> getNews(
            @Header("If-Modified-Since") String lastModifiedDate,
            @Query("token") String token,
            @Query("fields") String fields
    );
}
