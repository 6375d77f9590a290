/*
 * Reports how one exclusive-trade request ended, for a given LanmeNexDAO. The dao and call given
 * at construction name the entry to drop from the DAO's calls collection, which the DAO itself
 * also holds. Subscribers on the default EventBus then get the result without any reference to
 * this callback.
 */
package app.dao;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.ExclusiveTradeEvent;
import pt.mcdonalds.android.dao.model.lanmenex.ExclusiveTradeModel;

import app.network.callback.BaseResponseApiCallback;

import retrofit2.Call;

/**
 * On either outcome, removes its call from the DAO's calls. It then sends an ExclusiveTradeEvent
 * holding the experience model or the error.
 */
public class ExclusiveTradeCallback extends BaseResponseApiCallback<ExclusiveTradeModel> {

    /**
     * The DAO whose calls collection still holds this request while it is in flight.
     */
    public final LanmeNexDAO dao;
    public final Call call;

    public ExclusiveTradeCallback(LanmeNexDAO dao, Call call) {
        super();

        this.dao = dao;
        this.call = call;
    }

    @Override
    public void onSuccess(ExclusiveTradeModel experience) {
        // Removal comes before the post, so a subscriber reacting to the event finds this request
        // already gone from dao.calls.
        dao.calls.remove(call);
        String message = "Experience details Success >> " + experience;
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExclusiveTradeEvent(experience));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        dao.calls.remove(call);
        String message = "Experience details Failure >> " + error;
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExclusiveTradeEvent(error));
    }
}
