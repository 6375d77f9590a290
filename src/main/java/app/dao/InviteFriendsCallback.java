/*
 * Relays the result of a friend-invite request from a LanmeNexDAO as an InviteFriendsEvent.
 * Success passes on only the promocodes from the response and failure passes on the error. Both
 * paths first remove the Call from the DAO's tracked calls.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.InviteFriendsEvent;
import pt.mcdonalds.android.dao.model.BaseInviteLanmeNexResponse;

import retrofit2.Call;

public class InviteFriendsCallback extends BaseResponseApiCallback<BaseInviteLanmeNexResponse> {
    public final LanmeNexDAO dao;
    public final Call call;

    public InviteFriendsCallback(LanmeNexDAO lanmeNexDAO, Call call) {
        this.dao = lanmeNexDAO;
        this.call = call;
    }

    @Override
    public void onSuccess(BaseInviteLanmeNexResponse baseInviteLanmeNexResponse) {
        this.dao.calls.remove(this.call);
        String messageStart = "InviteFriends Success >> ";
        String messageEnd = String.valueOf(baseInviteLanmeNexResponse);
        // getPromocodes is called on the response directly, so it must be non-null; subscribers
        // get the promocodes, not the whole response.
        EventBus.getDefault().post(new InviteFriendsEvent(baseInviteLanmeNexResponse.getPromocodes()));
    }

    @Override
    public void onError(McDonaldsResponseError mcDonaldsResponseError) {
        this.dao.calls.remove(this.call);
        String messageStart = "InviteFriends Success >> ";
        String messageEnd = String.valueOf(mcDonaldsResponseError);
        EventBus.getDefault().post(new InviteFriendsEvent(mcDonaldsResponseError));
    }
}
