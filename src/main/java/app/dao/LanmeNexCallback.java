package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.LanmeNexEvent;
import pt.mcdonalds.android.dao.model.lanmenex.LanmeNexModel;

import retrofit2.Call;

/**
 * Passes the LanmeNexModel result or the error on as an LanmeNexEvent, without changing either.
 */
public class LanmeNexCallback extends BaseResponseApiCallback<LanmeNexModel> {
    public final LanmeNexDAO dao;
    public final Call call;

    public LanmeNexCallback(LanmeNexDAO lanmeNexDAO, Call call) {
        this.dao = lanmeNexDAO;
        this.call = call;
    }

    @Override
    public void onSuccess(LanmeNexModel lanmeNexModel) {
        // Both paths remove the call from the LanmeNexDAO's tracked list before posting, so it is
        // untracked even if a subscriber throws.
        this.dao.calls.remove(this.call);
        String messageStart = "getLanmeNex Success >> ";
        String messageEnd = String.valueOf(lanmeNexModel);
        EventBus.getDefault().post(new LanmeNexEvent(lanmeNexModel));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        this.dao.calls.remove(this.call);
        String messageStart = "getLanmeNex Failure >> ";
        String messageEnd = String.valueOf(mcDonaldsResponseError);
        EventBus.getDefault().post(new LanmeNexEvent(mcDonaldsResponseError));
    }
}
