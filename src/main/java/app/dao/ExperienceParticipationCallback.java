/*
 * Republishes the experience-participation response as an ExperienceSubmissionEvent on the default
 * EventBus, holding the submission model on success or the error on failure. It keeps no reference
 * to the request or the DAO, so, unlike ExperienceInfoCallback, it removes nothing from a tracked
 * call list.
 */
package app.dao;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.ExperienceSubmissionEvent;
import pt.mcdonalds.android.dao.model.ExperienceSubmissionModel;

import app.network.callback.BaseResponseApiCallback;

public class ExperienceParticipationCallback extends BaseResponseApiCallback<ExperienceSubmissionModel> {

    public ExperienceParticipationCallback(LanmeNexDAO dao) {
    }

    @Override
    public void onSuccess(ExperienceSubmissionModel session) {
        String message = "Experience participation Success >> " + session;
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExperienceSubmissionEvent(session));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        String message = "Experience participation Failure >> " + error;
        org.greenrobot.eventbus.EventBus.getDefault().post(new ExperienceSubmissionEvent(error));
    }
}
