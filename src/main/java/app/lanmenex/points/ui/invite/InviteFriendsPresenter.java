/*
 * Fetches the user's invite data when started or retried, takes it from the event bus, and chooses
 * which promo code state to show. The share content from the same response is kept for a later
 * share action. Destroy asks the repository to cancel its calls and then drops it.
 */
package app.lanmenex.points.ui.invite;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.dao.InviteFriendsCallback;
import app.dao.LanmeNexDAO;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;
import app.network.callback.Presenter;

import pt.mcdonalds.android.dao.event.InviteFriendsEvent;
import pt.mcdonalds.android.dao.model.BaseInviteLanmeNexResponse;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.InviteLanmeNexModel;
import pt.mcdonalds.android.dao.model.PromoCodeModel;
import pt.mcdonalds.android.dao.model.ShareModel;

import retrofit2.Call;

public class InviteFriendsPresenter extends BasePresenter<InviteFriendsView> implements Presenter<InviteFriendsView> {
    public LanmeNexDAO inviteRepository;
    public ShareModel shareModel;

    public InviteFriendsPresenter(final Context context) {
        super(context);

        inviteRepository = new LanmeNexDAO(context);
    }

    @Override
    public void start() {
        sendInviteRequest();
    }

    @Override
    public void destroy() {
        super.destroy();

        inviteRepository.cancelCalls();
        inviteRepository = null;
        shareModel = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final InviteFriendsEvent inviteFriendsEvent) {
        // Decision order: a missing response body shows the server message, a missing promo code
        // shows a generic error, a reached maximum shows the earned state, and anything else shows
        // the normal code.
        if(inviteFriendsEvent.isSuccess()) {
            final InviteLanmeNexModel inviteLanmeNexModel = inviteFriendsEvent.getResponse();

            if(inviteLanmeNexModel != null) {
                // Stored before the promo code checks, so sharing still works when the promo code
                // is missing.
                shareModel = inviteLanmeNexModel.getShare();

                final PromoCodeModel promoCodeModel = inviteLanmeNexModel.getPromocode();

                final String description = inviteLanmeNexModel.getNotes();

                if(promoCodeModel == null) {
                    view.showInviteError(null);
                } else if (promoCodeModel.getEarnedPoints() >= promoCodeModel.getMaxEarnedPoints()) {
                    view.showEarnedPromoCode(promoCodeModel, description);
                } else {
                    view.showPromoCode(promoCodeModel, description);
                }
            } else {
                view.showInviteError(inviteFriendsEvent.getErrorMessage());
            }
        } else {
            handleError(inviteFriendsEvent.getError());
        }
    }

    public void onRetry() {
        sendInviteRequest();
    }

    public final void sendInviteRequest() {
        // Each call enqueues a new request and adds it to the repository's call list, so repeated
        // retries can leave several requests pending.
        final LanmeNexDAO repository = this.inviteRepository;
        final String accessToken = SessionDAO.getAccessToken(getContext());
        final Call<BaseResponse<BaseInviteLanmeNexResponse>> call = repository.getApi().inviteLanmeNex(accessToken);
        call.enqueue(new InviteFriendsCallback(repository, call));
        repository.calls.add(call);
    }

    public void shareInvite() {
        // Sharing works only after a successful response has set shareModel. Before that, a
        // generic error shows.
        if(shareModel != null) {
            view.showShare(shareModel);
        } else {
            view.showInviteError(null);
        }
    }
}
