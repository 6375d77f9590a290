/*
 * Drives the profile settings screen: on start it reads the stored user and session token, then
 * tells the view the logged-in, under-age, Facebook-link and notification states. Linking or
 * unlinking Facebook enqueues a Retrofit call. Its result comes back later as an
 * AssociateFacebookEvent, delivered on the main thread, which updates the linked state or shows an
 * error. Logout clears the server session, the stored token, the stored user and the Facebook
 * login, in that order. Dialog button events are passed to the view unchanged.
 */
package app.profile.settings;

import android.content.Context;

import com.facebook.AccessToken;

import app.network.callback.BasePresenter;
import app.dao.AssociateFacebookCallback;
import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.social.facebook.FacebookHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.AssociateFacebookEvent;
import pt.mcdonalds.android.dao.event.SharedWarningDialogButtonPressedEvent;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.SessionModel;
import pt.mcdonalds.android.dao.model.UserModel;

import retrofit2.Call;

public class ProfileSettingsPresenter extends BasePresenter<ProfileSettingsView> implements ProfileSettingsContract {

	/**
	 * Preferences access; it also supplies the context reference used by setNotificationEnabled
	 * and the stored notification flag.
	 */
	public SessionDAO preferences;

	/**
	 * Builds API calls and keeps each enqueued call in its calls collection.
	 */
	public UserDAO apiSession;

	/**
	 * Snapshot of the stored user, refreshed on every start. It may be null, which start treats as
	 * not under-age and not linked.
	 */
	public UserModel currentUser;

	public ProfileSettingsPresenter(final Context context) {
		super(context);
		
		this.preferences = new SessionDAO(context);
		this.apiSession = new UserDAO(context);

		// Loaded here and loaded again in start(), so the under-age and Facebook states reflect the
		// user stored when the screen starts.
		this.currentUser = UserDAO.loadUser(getContext());
	}

	@Override
	public void start() {
		this.currentUser = UserDAO.loadUser(getContext());
		// With a token present, the under-age state comes from the stored user; without one, only
		// the logged-out state is shown.
		if (hasSession()) {
			view.showUnderAged(!hasSession() || (currentUser != null && currentUser.isUnderAged()));
		} else {
			view.showLoggedOut();
		}

        // A missing user counts as not linked, so the view is told false rather than left in its
        // previous state.
        final boolean isFacebookAssigned = currentUser != null && currentUser.isFacebookAssigned();
        view.showFacebookAssigned(isFacebookAssigned);

		view.showNotificationEnabled(isNotificationEnabled());
	}

	@Override
	public void destroy() {
		super.destroy();

		// After destroy these are null, so methods that read them can no longer run.
		this.preferences = null;
		this.apiSession = null;
		this.currentUser = null;
	}

	/**
	 * Linking sends the current Facebook SDK token along with the app session token; unlinking
	 * sends null in its place. In both cases the result arrives later as an AssociateFacebookEvent
	 * handled by onEvent.
	 */
	public void associateFacebook(final boolean associate) {
		if (associate) {
			final UserDAO session = this.apiSession;
			final String accessToken = SessionDAO.getAccessToken(getContext());
			final String facebookToken = AccessToken.getCurrentAccessToken().getToken();
			final Call<BaseResponse<SessionModel>> call = session.getApi().associateFacebook(accessToken, facebookToken);
			call.enqueue(new AssociateFacebookCallback(session));
			// The call is recorded in the DAO's calls collection, so the DAO holds a reference to
			// the request in flight.
			session.calls.add(call);
		} else {
			final UserDAO session = this.apiSession;
			final String accessToken = SessionDAO.getAccessToken(getContext());
			final Call<BaseResponse<SessionModel>> call = session.getApi().associateFacebook(accessToken, null);
			call.enqueue(new AssociateFacebookCallback(session));
			session.calls.add(call);
		}
	}

	/**
	 * If the reference held by preferences returns null, the write is skipped and the flag keeps
	 * its old value.
	 */
	public void setNotificationEnabled(final boolean state) {
		final Context context = preferences.contextRef.get();
		if (context != null) {
			SessionDAO.getSessionTempData().putBoolean(context, "session_notification_enabled", state);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(AssociateFacebookEvent event) {
		// Success with a session sets the linked state from the returned client. Success without a
		// session shows unlinked. A custom error shows the server message, and any other failure
		// goes to the base error handler.
		if (event.isSuccess()) {
			SessionModel session = event.getUser();
			if (session != null) {
				boolean facebookAssigned = session.getClient().isFacebookAssigned();
				final String message = (facebookAssigned ? "Associated" : "Dissociated") + " facebook successfully.";

				view.showFacebookAssigned(facebookAssigned);
			} else {
				view.showFacebookAssigned(false);
			}
		} else if (event.isCustomError()) {
			view.showErrorMessage(event.getErrorMessage());
		} else {
			handleError(event.getError());
		}
	}

	public boolean isNotificationEnabled() {
		return preferences.isNotificationEnabled();
	}

	public final boolean hasSession() {
		return SessionDAO.hasAccessToken(getContext());
	}

	/**
	 * The old token is read before clearAccessToken runs so that preferences.logout receives it.
	 * The view switches to logged out before the local data is wiped.
	 */
	public void logout() {
		final String accessTokenOld = SessionDAO.getAccessToken(getContext());
		preferences.logout(accessTokenOld);

		view.showLoggedOut();

		final Context context = getContext();

		SessionDAO.clearAccessToken(context);
		UserDAO.clearUser(context);
		FacebookHelper.logout();
	}

	/**
	 * The pressed button, tag and sender go straight to the view, which decides what the dialog
	 * action means.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(final SharedWarningDialogButtonPressedEvent event) {
		final String message = "Received " + event;
		final String tag = event.getTag();
		final String sender = event.getSender();
		view.handleWarningButton(event.getButton(),tag, sender);
	}
}
