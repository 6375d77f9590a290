/*
 * Relays a code redemption requested through a LanmeNexDAO as a RedeemCodeEvent, forwarding the
 * CodeRedeemModel on success and the error on failure.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.RedeemCodeEvent;
import pt.mcdonalds.android.dao.model.CodeRedeemModel;

import retrofit2.Call;

public class RedeemCodeCallback extends BaseResponseApiCallback<CodeRedeemModel> {
    /**
     * Holds the DAO whose calls list tracks the request; no other DAO state is read.
     */
    public final LanmeNexDAO dao;
    public final Call call;

    public RedeemCodeCallback(LanmeNexDAO lanmeNexDAO, Call call) {
        this.dao = lanmeNexDAO;
        this.call = call;
    }

    @Override
    public void onSuccess(CodeRedeemModel codeRedeemModel) {
        // Every path first removes the call from the LanmeNexDAO's tracked list. The call therefore
        // stays tracked only until a result arrives.
        this.dao.calls.remove(this.call);
        String messageStart = "RedeemCode Success >> ";
        String messageEnd = String.valueOf(codeRedeemModel);
        EventBus.getDefault().post(new RedeemCodeEvent(codeRedeemModel));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        this.dao.calls.remove(this.call);
        String messageStart = "RedeemCode Failure >> ";
        String messageEnd = String.valueOf(mcDonaldsResponseError);
        // Both outcomes share the RedeemCodeEvent type, so subscribers tell them apart by which
        // constructor built the event.
        EventBus.getDefault().post(new RedeemCodeEvent(mcDonaldsResponseError));
    }
}
