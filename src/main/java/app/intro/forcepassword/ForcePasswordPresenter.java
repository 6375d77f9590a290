/*
 * Presenter for a forced password change screen that reacts to event-bus events rather than return
 * values. A successful ForceChangePasswordEvent tells the view the password changed. logout ends
 * the server session, clears the stored token, the user and the Facebook login, then posts
 * ForcePasswordChangeLogoutEvent, whose handler below shows the logged-out state.
 */
package app.intro.forcepassword;

import android.content.Context;

import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.network.callback.BasePresenter;
import app.social.facebook.FacebookHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.ForceChangePasswordEvent;
import pt.mcdonalds.android.dao.event.ForcePasswordChangeLogoutEvent;

public class ForcePasswordPresenter extends BasePresenter<ForcePasswordPresenterView> {

    public final SessionDAO accountService;

    public ForcePasswordPresenter(Context context) {
        super(context);
        accountService = new SessionDAO(context);
    }

    @Override
    public void start() { }

    // Observer Interface

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ForceChangePasswordEvent event) {
        // Failed results are ignored here, and only a success reaches the view.
        if (event.isSuccess()) {
            view.showPasswordChanged();
        }
    }

    // UserInteractions Interface

    public void logout() {
        // The token is read before clearAccessToken runs below, so the server logout receives the
        // current session token.
        final String token = SessionDAO.getAccessToken(getContext());
        accountService.logout(token);

        final Context context = getContext();
        SessionDAO.clearAccessToken(context);
        UserDAO.clearUser(context);
        FacebookHelper.logout();

        // The view is updated through the event rather than directly, so the main-thread
        // subscriber below shows the logged-out state whatever thread logout runs on.
        EventBus.getDefault().post(new ForcePasswordChangeLogoutEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ForcePasswordChangeLogoutEvent event) {
        view.showLoggedOut();
    }
}
