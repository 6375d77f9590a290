/*
 * Finishes a favorite-restaurant update by first removing the request from the RestaurantsDAO's
 * calls. On success, the returned client is stored through UserDAO, then an
 * UpdatedFavoriteRestaurantEvent with its favorite restaurant is posted. On failure, the event
 * carries the error instead.
 */
package app.dao;

import android.content.Context;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.UpdatedFavoriteRestaurantEvent;
import pt.mcdonalds.android.dao.model.SessionModel;

import app.network.callback.BaseResponseApiCallback;

import retrofit2.Call;

public class UpdateFavoriteRestaurantCallback extends BaseResponseApiCallback<SessionModel> {

    public final RestaurantsDAO dao;
    public final Call call;


    public UpdateFavoriteRestaurantCallback(RestaurantsDAO dao, Call call) {
        super();

        this.dao = dao;
        this.call = call;
    }

    @Override
    public void onSuccess(SessionModel session) {
        dao.calls.remove(call);
        String message = "UpdateFavoriteRestaurant Success >> " + session;

        Context context = dao.contextRef.get();
        // Storing comes first, so the saved user already holds the new favorite when the event is
        // posted.
        UserDAO.storeUser(context, session.getClient());

        org.greenrobot.eventbus.EventBus.getDefault().post(new UpdatedFavoriteRestaurantEvent(session.getClient().getFavoriteRestaurant()));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        dao.calls.remove(call);
        String message = "UpdateFavoriteRestaurant Failure >> " + error;

        org.greenrobot.eventbus.EventBus.getDefault().post(new UpdatedFavoriteRestaurantEvent(error));
    }
}
