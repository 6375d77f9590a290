/*
 * Relays the ranking-list response as an ExperienceRankingEvent on the default EventBus. The list
 * of ExperienceRankingModel is passed on unchanged on success, and the error is passed on failure.
 * Both outcomes first drop their request from dao.calls, so the DAO no longer tracks it once it
 * has finished.
 */
package app.dao;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.lanmenex.ExperienceRankingEvent;
import pt.mcdonalds.android.dao.model.lanmenex.ExperienceRankingModel;

import app.network.callback.BaseResponseApiCallback;

import retrofit2.Call;

public class ExperienceRankingCallback extends BaseResponseApiCallback<List<ExperienceRankingModel>> {

    public final LanmeNexDAO dao;
    /**
     * The request this callback answers; it is removed from dao.calls in both outcomes.
     */
    public final Call call;

    public ExperienceRankingCallback(LanmeNexDAO dao, Call call) {
        super();

        this.dao = dao;
        this.call = call;
    }

    @Override
    public void onSuccess(List<ExperienceRankingModel> rankings) {
        dao.calls.remove(call);
        String message = "Experience ranking Success >> " + rankings;
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExperienceRankingEvent(rankings));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        dao.calls.remove(call);
        String message = "Experience ranking Failure >> " + error;
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExperienceRankingEvent(error));
    }
}
