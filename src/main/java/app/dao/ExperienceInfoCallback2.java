package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.HtmlEvent;
import pt.mcdonalds.android.dao.model.HtmlModel;

import retrofit2.Call;

/**
 * Reports experience info as an HtmlEvent, the same type LanmeNexInfoCallback and SettingsDAO post.
 * The event type alone does not tell the source.
 */
public class ExperienceInfoCallback2 extends BaseResponseApiCallback<HtmlModel> {
    public final LanmeNexDAO dao;
    public final Call call;

    public ExperienceInfoCallback2(LanmeNexDAO lanmeNexDAO, Call call) {
        this.dao = lanmeNexDAO;
        this.call = call;
    }

    @Override
    public void onSuccess(HtmlModel htmlModel) {
        // The call is removed from the LanmeNexDAO's tracked list before posting, on both paths.
        this.dao.calls.remove(this.call);
        String messageStart = "Experience info Success >> ";
        String messageEnd = String.valueOf(htmlModel);
        EventBus.getDefault().post(new HtmlEvent(htmlModel));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        this.dao.calls.remove(this.call);
        String messageStart = "Experience info Failure >> ";
        String messageEnd = String.valueOf(mcDonaldsResponseError);
        EventBus.getDefault().post(new HtmlEvent(mcDonaldsResponseError));
    }
}
