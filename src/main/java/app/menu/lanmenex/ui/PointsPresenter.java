/*
 * Drives the loyalty screen. With a stored access token it fetches the profile; without one it
 * switches the layout to the logged-out state and signs out of Firebase. Results arrive as
 * EventBus events handled on the main thread. A profile event shows either the guardian-approval
 * section or the full profile with a masked user number, points total, vouchers and a QR code. A
 * profile update event shows a one-time message. A token event authenticates the fragment, but
 * only for this presenter's own requests.
 */
package app.menu.lanmenex.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.auth.firebase.FirebaseAuthManager;
import app.dao.LanmeNexDAO;
import app.dao.ResendConfirmationCallback;
import app.dao.SessionDAO;
import app.dao.UserDAO;
import app.network.callback.BasePresenter;
import app.social.facebook.AppUtils;
import app.social.facebook.BitmapCache;
import app.i18n.I18nManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.FirebaseTokenEvent;
import pt.mcdonalds.android.dao.event.ProfileEvent;
import pt.mcdonalds.android.dao.event.ProfileUpdateEvent;
import pt.mcdonalds.android.dao.event.ResendConfirmationEvent;
import pt.mcdonalds.android.dao.model.CachedBitmap;
import pt.mcdonalds.android.dao.model.UpdateInfoModel;
import pt.mcdonalds.android.dao.model.UserModel;
import pt.mcdonalds.android.dao.model.UserVouchersInfoModel;
import pt.mcdonalds.android.ui.menu.lanmenex.points.PointsActivity;

/**
 * Presenter for the points screen. Every handler casts view to LanmeNexFragment, so it must only be
 * attached to that fragment.
 */
public class PointsPresenter
        extends BasePresenter<LanmeNexView> {

    // region Variables

    public final UserDAO pointsStore;
    /**
     * Used to reach the resend confirmation service.
     */
    public final LanmeNexDAO authService;

    /**
     * Last user from a successful profile event that is not waiting for guardian confirmation. It
     * stays null before that, and guardian profiles never set it.
     */
    public UserModel user;

    // endregion

    // region Constructors

    public PointsPresenter(final Context context) {
        super(context);

        // Besides fetching, this object's hashCode identifies this presenter's token requests in
        // onEvent(FirebaseTokenEvent).
        pointsStore = new UserDAO(context);
        authService = new LanmeNexDAO(context);
    }

    // endregion

    // region Presenter Implementation

    @Override
    public void start() {
        // A forced fresh load runs first, and a pending profile update message is handled after
        // it.
        loadPoints(true);

        // Check for updates from profile edit
        ProfileUpdateEvent profileUpdateEvent = EventBus.getDefault().getStickyEvent(ProfileUpdateEvent.class);

        if (profileUpdateEvent != null) {
            // The handler is called directly because the sticky event may have been posted before
            // this presenter subscribed. It removes the event only if the fragment is resumed,
            // otherwise the message waits for a later start.
            onEvent(profileUpdateEvent);
        }

        // user is null until a normal profile event arrives, so on a first start the fetch above
        // is the only refresh.
        if (user != null) {
            ((LanmeNexFragment) view).refreshUserData();
        }
    }

    /**
     * Stops the fragment's user listener while the screen is paused.
     */
    @Override
    public void pause() {
        ((LanmeNexFragment) view).stopListeningUser();
    }

    public void refreshScreen() {
        ((LanmeNexFragment) view).onVouchersClick();
    }

    // endregion

    // region PointsPresenter Implementation

    public void loadPoints(final boolean refresh) {
        final Context context = getContext();

        // With a token the profile is fetched. The other branch resets the screen to its
        // logged-out state without any request.
        if (SessionDAO.hasAccessToken(context)) {
            pointsStore.fetchProfile(SessionDAO.getAccessToken(context), refresh);
        } else {
            LanmeNexFragment fragment = (LanmeNexFragment) view;
            fragment.finishRefreshDelayed();

            // Logged out: only the login section is shown
            fragment.binding.profileInfo.getRoot().setVisibility(View.GONE);
            // The logged-out layout hides the profile and approval sections, shows the login
            // section with the no-login header image and logo, and hides the toolbar, user name
            // and transactions.
            fragment.binding.approvalPendingInfo.getRoot().setVisibility(View.GONE);
            fragment.binding.loginInfo.getRoot().setVisibility(View.VISIBLE);
            fragment.binding.headerImage.setImageResource(R.drawable.lanmenex_header_nologin);
            fragment.binding.headerLogo.setVisibility(View.VISIBLE);
            fragment.binding.toolbar.setVisibility(View.INVISIBLE);
            fragment.binding.userName.setVisibility(View.INVISIBLE);
            fragment.binding.transactionsLayout.setVisibility(View.INVISIBLE);
            fragment.showLoading(false);
            fragment.binding.refreshLayout.setOverscrollBlocked(true);
            // Cleared so that after the next login the profile handler loads or generates the QR
            // code again.
            fragment.userCodeLoaded = false;

            FirebaseAuthManager authManager = fragment.authManager;
            // The fragment may not have created an auth manager yet. In that case there is nothing
            // to sign out of.
            if (authManager != null) {
                authManager.signOut();
            }

            // Stops user updates for the signed-out session.
            fragment.stopListeningUser();
        }
    }

    public void openPointsActivity() {
        AppUtils.startActivity(((LanmeNexFragment) view).getActivity(), PointsActivity.class, null);
    }

    /**
     * Requests a Firebase token with the stored access token. The token is accepted in
     * onEvent(FirebaseTokenEvent) only when the event carries pointsStore's hash.
     */
    public void loadCachedPoints() {
        // Without an access token, no request is made.
        if (SessionDAO.getAccessToken(getContext()) != null) {
            pointsStore.fetchFirebaseToken(SessionDAO.getAccessToken(getContext()));
        }
    }

    public void resendConfirmationEmail(){
        final Context context = getContext();
        // The session token goes to the resend confirmation call. The outcome is shown as a dialog
        // by onEvent(ResendConfirmationEvent).
        String session = SessionDAO.getAccessToken(context);
        authService.getLanmeNexService().resendConfirmationEmail(session)
                .enqueue(new ResendConfirmationCallback(authService));
    }

    // endregion

    // region Event Subscribers

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ProfileEvent event) {
        // There are three outcomes. Success renders one of two layouts. A custom error shows its
        // message unless it is empty. Any other failure goes to handleError. For refresh events,
        // every outcome ends with finishRefreshDelayed.
        if (event.isSuccess()) {
            // A user awaiting guardian confirmation sees only the approval-pending section. The
            // presenter's user field is not updated, so start will not refresh user data for this
            // user.
            if(event.getUser().awaitsGuardianConfirmation()) {
                LanmeNexFragment fragment = (LanmeNexFragment) view;
                UserModel guardianUser = event.getUser();

                fragment.user = guardianUser;
                fragment.binding.loginInfo.getRoot().setVisibility(View.GONE);
                fragment.binding.profileInfo.getRoot().setVisibility(View.GONE);
                fragment.binding.approvalPendingInfo.getRoot().setVisibility(View.VISIBLE);
                fragment.binding.headerImage.setImageResource(android.R.color.transparent);
                fragment.binding.headerLogo.setVisibility(View.INVISIBLE);
                fragment.bindUserHeader(guardianUser);
                fragment.binding.userName.setText(guardianUser.getName());
                fragment.binding.userName.setVisibility(View.VISIBLE);
                fragment.binding.transactionsLayout.setVisibility(View.VISIBLE);
                fragment.updateHeaderLayout();
                fragment.showLoading(false);
                // The QR code state is reset and the user listener stopped, so a later approved
                // profile builds the code afresh.
                fragment.userCodeLoaded = false;
                fragment.stopListeningUser();
            } else {
                // Kept on the presenter so that start can refresh user data later.
                this.user = event.getUser();

                LanmeNexFragment fragment = (LanmeNexFragment) view;
                UserModel user = this.user;

                fragment.user = user;
                fragment.binding.loginInfo.getRoot().setVisibility(View.GONE);
                fragment.binding.approvalPendingInfo.getRoot().setVisibility(View.GONE);
                fragment.binding.profileInfo.getRoot().setVisibility(View.VISIBLE);
                fragment.binding.headerImage.setImageResource(android.R.color.transparent);
                fragment.binding.headerLogo.setVisibility(View.INVISIBLE);
                fragment.bindUserHeader(user);
                fragment.binding.userName.setText(user.getName());

                // Only the first and last three characters of the id are shown
                String id = user.getId();
                // Ids of 8 or more characters are masked. For example, "ABC12345XY" (length 10) is
                // formatted with "ABC" and "5XY". Shorter ids give null, which clears the
                // subtitle.
                int length = id.length();
                fragment.userNumber = length >= 8
                        ? fragment.getString(R.string.lanmenex_user_number_format, id.substring(0, 3),
                        id.substring(length - 3, length)) : null;
                fragment.binding.profileInfo.profileSubtitle.setText(fragment.userNumber);
                fragment.binding.profileInfo.profileActionText.setText(user.getPointsInfo().getTotal());
                fragment.binding.userName.setVisibility(View.VISIBLE);
                fragment.binding.transactionsLayout.setVisibility(View.VISIBLE);
                fragment.updateHeaderLayout();

                UserVouchersInfoModel vouchersInfo = user.getVouchersInfo();
                // Without voucher info, the footer and divider are hidden.
                if (vouchersInfo != null) {
                    fragment.binding.profileInfo.profileFooterLayout.setVisibility(View.VISIBLE);
                    fragment.binding.profileInfo.divider.setVisibility(View.VISIBLE);
                    fragment.binding.profileInfo.profileText.setText(vouchersInfo.getLabel());
                    fragment.binding.profileInfo.profileTitle.setText(String.valueOf(vouchersInfo.getCount()));
                } else {
                    fragment.binding.profileInfo.profileFooterLayout.setVisibility(View.GONE);
                    fragment.binding.profileInfo.divider.setVisibility(View.GONE);
                }

                // The QR code is built only while userCodeLoaded is false. A bitmap cached under
                // the user id is reused as it is. Otherwise generation is posted to the profile
                // icon's message queue, so it runs on the main thread after this handler returns.
                if (!fragment.userCodeLoaded) {
                    if (BitmapCache.contains(user.getId())) {
                        CachedBitmap bitmap = BitmapCache.get(user.getId());
                        // A cached entry that resolves to null leaves the loading state as it was.
                        if (bitmap != null) {
                            fragment.onBitmapReady(null, bitmap.getBitmap(), bitmap.getBase64());
                            fragment.showLoading(false);
                        }
                    } else {
                        String userId = user.getId();
                        fragment.binding.profileInfo.profileIcon.post(new QrCodeRunnable(fragment, userId));
                        fragment.showLoading(false);
                    }
                } else {
                    fragment.showLoading(false);
                }

                // After a plain load, the user data is refreshed as well. A refresh event skips
                // this, since it is already a refresh.
                if (!event.isRefresh()) {
                    ((LanmeNexFragment) view).refreshUserData();
                }
            }
        } else if (event.isCustomError()) {
            // Custom errors with an empty message show nothing.
            if (!TextUtils.isEmpty(event.getErrorMessage())) {
                view.showError(event.getErrorMessage());
            }
        } else {
            handleError(event.getError());
        }

        if (event.isRefresh()) {
            ((LanmeNexFragment) view).finishRefreshDelayed();
        }
    }

    /**
     * Both outcomes show a dialog with the same title and colour. Only the body text depends on
     * whether the resend succeeded.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ResendConfirmationEvent event) {
        if (event.isSuccess()) {
            LanmeNexFragment fragment = (LanmeNexFragment) view;
            I18nManager strings = I18nManager.getTranslations(fragment.getActivity());
            fragment.showMessageDialog(strings.getLocalizedString(R.string.lanmenex_resend_confirmation_failure_dialog_title,
                    R.string.i18n_lanmenex_resend_confirmation_failure_dialog_title), R.color.green,
                    strings.getLocalizedString(R.string.lanmenex_resend_confirmation_dialog_text,
                    R.string.i18n_lanmenex_resend_confirmation_dialog_text));
        } else {
            LanmeNexFragment fragment = (LanmeNexFragment) view;
            I18nManager strings = I18nManager.getTranslations(fragment.getActivity());
            fragment.showMessageDialog(strings.getLocalizedString(R.string.lanmenex_resend_confirmation_failure_dialog_title,
                    R.string.i18n_lanmenex_resend_confirmation_failure_dialog_title), R.color.green,
                    strings.getLocalizedString(R.string.lanmenex_resend_confirmation_failure_dialog_text,
                    R.string.i18n_lanmenex_resend_confirmation_failure_dialog_text));
        }
    }

    /**
     * Failed updates are ignored and stay sticky.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ProfileUpdateEvent event) {
        if (event.isSuccess()) {
            UpdateInfoModel info = event.getUpdatedUser().getMessage();
            LanmeNexFragment fragment = (LanmeNexFragment) view;
            boolean shown;

            // When the fragment is not resumed, nothing is shown and the sticky event stays for
            // the next start. A server message with a body is shown as a dialog. Otherwise a
            // default localized snackbar confirms the edit.
            if (fragment.isResumed()) {
                if (info != null && !TextUtils.isEmpty(info.getBody())) {
                    fragment.showMessageDialog(info.getTitle(), R.color.green, info.getBody());
                } else {
                    I18nManager strings = I18nManager.getTranslations(fragment.getContext());
                    AppUtils.showSnackbar(fragment.binding.getRoot(),
                            strings.getLocalizedString(R.string.edit_profile_default_message_success,
                            R.string.i18n_edit_profile_default_message_success));
                }
                shown = true;
            } else {
                shown = false;
            }

            // The sticky update is consumed once it has been shown
            if (shown) {
                EventBus.getDefault().removeStickyEvent(event);
            }
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FirebaseTokenEvent event) {
        new StringBuilder("LanmeNexToken: ").append(event.getToken()).append(".").toString();

        // Token events that other requesters triggered carry a different hash and are ignored
        // here.
        if (event.getCallerHash() != pointsStore.hashCode()) {
            return;
        }

        // A failed token event changes nothing.
        if (event.isSuccess()) {
            ((LanmeNexFragment) view).authenticate(event.getToken());
        }
    }

    // endregion

}
