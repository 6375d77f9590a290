/*
 * Sends the result of an experiences request out as an ExperienceEvent on the default EventBus.
 * The LanmeNexDAO and Call passed in together name the request. On success or error, the call is
 * first removed from the DAO's calls. Only then is the event carrying the ExperiencesModel or the
 * McDonaldsResponseError posted.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.ExperienceEvent;
import pt.mcdonalds.android.dao.model.lanmenex.ExperiencesModel;

import retrofit2.Call;

public class ExperienceCallback extends BaseResponseApiCallback<ExperiencesModel> {
    public final LanmeNexDAO dao;
    public final Call call;

    public ExperienceCallback(LanmeNexDAO lanmeNexDAO, Call call) {
        this.dao = lanmeNexDAO;
        this.call = call;
    }

    @Override
    public void onSuccess(ExperiencesModel experiencesModel) {
        this.dao.calls.remove(this.call);
        String messageStart = "Experience details Success >> ";
        String messageEnd = String.valueOf(experiencesModel);
        EventBus.getDefault().post(new ExperienceEvent(experiencesModel));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        // The error path mirrors the success path, so the call leaves dao.calls however the
        // request ends.
        this.dao.calls.remove(this.call);
        String messageStart = "Experience details Failure >> ";
        String messageEnd = String.valueOf(mcDonaldsResponseError);
        EventBus.getDefault().post(new ExperienceEvent(mcDonaldsResponseError));
    }
}
