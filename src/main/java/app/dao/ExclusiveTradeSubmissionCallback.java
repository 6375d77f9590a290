/*
 * Turns the response of an exclusive-trade submission into an ExclusiveTradeSubmissionEvent on the
 * default EventBus. The event is built from the submission model on success and from the error on
 * failure. Unlike ExperienceInfoCallback, it keeps no request reference, so nothing is removed
 * from the DAO's tracked calls.
 */
package app.dao;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.ExclusiveTradeSubmissionEvent;
import pt.mcdonalds.android.dao.model.ExperienceSubmissionModel;

import app.network.callback.BaseResponseApiCallback;

public class ExclusiveTradeSubmissionCallback extends BaseResponseApiCallback<ExperienceSubmissionModel> {

    public ExclusiveTradeSubmissionCallback(LanmeNexDAO dao) {
    }

    @Override
    public void onSuccess(ExperienceSubmissionModel session) {
        String message = "Experience participation Success >> " + session;
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExclusiveTradeSubmissionEvent(session));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        String message = "Experience participation Failure >> " + error;
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExclusiveTradeSubmissionEvent(error));
    }
}
