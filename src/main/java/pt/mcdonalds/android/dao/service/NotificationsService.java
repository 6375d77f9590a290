/*
 * Declares two notification calls: a paged GET for the list and a form POST that asks whether
 * unread ones exist.
 */
package pt.mcdonalds.android.dao.service;

import java.util.List;

import pt.mcdonalds.android.dao.model.BaseNotificationResponse;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.NotificationModel;
import pt.mcdonalds.android.dao.model.UnreadNotificationResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NotificationsService {

    /**
     * page and limit are ints and always sent. The token travels in the URL here, unlike the
     * unread check, which posts it in the form body.
     */
    @GET("conteudos/notifications")
    Call<BaseResponse<BaseNotificationResponse<List<NotificationModel>>>> getNotifications(
            @Query("token") String token,
            @Query("page") int page,
            @Query("limit") int limit
    );

    /**
     * lastReadDate is sent exactly as given in the data field. No date format is applied here, so
     * the caller controls its format.
     */
    @FormUrlEncoded
    @POST("conteudos/notifications-unread")
    Call<BaseResponse<UnreadNotificationResponse>> unreadNotificationsAvailable(
            @Field("token") String token,
            @Field("data") String lastReadDate
    );

}
