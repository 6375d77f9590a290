/*
 * Fragment for the points screen: it shows the signed-in user's header, points total and QR code,
 * or a login prompt, with pull-to-refresh. setupData creates a PointsPresenter with this fragment
 * as its view, and trackScreen, start, onHiddenChanged and the pull gesture ask it to reload
 * points. onActivityCreated creates the Firebase auth manager and auth callback, then wires the
 * toolbar, refresh layout and click listeners, each of which holds this fragment and calls back
 * into its fields or static helpers. After sign-in a UserPointsListener kept in dataListener
 * watches the user's database node, and onBitmapReady stores the QR code contents for the zoom
 * screen.
 */
package app.menu.lanmenex.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.auth.firebase.AuthCallback;
import app.auth.firebase.FirebaseAuthManager;
import app.databinding2.LanmenexFragmentBinding;
import app.image.transform.MaskTransformation;
import app.network.callback.ErrorHandlerFragment;
import app.network.callback.Presenter;
import app.social.facebook.AppUtils;
import app.social.facebook.BitmapCache;
import app.social.facebook.BitmapResultListener;
import app.social.facebook.FacebookHelper;
import app.i18n.I18nManager;
import app.ui.warning.SharedWarningDialogFragment;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import androidx.core.content.ContextCompat;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.CachedBitmap;
import pt.mcdonalds.android.dao.model.UserModel;
import pt.mcdonalds.android.dao.model.UserStatusModel;
import pt.mcdonalds.android.ui.intro.login.LoginActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.BarCodeZoomActivity;
import pt.mcdonalds.android.ui.menu.lanmenex.points.info.PointsInfoActivity;
import pt.mcdonalds.android.ui.menu.vouchers.VouchersActivity;
import pt.mcdonalds.android.util.analytics.AnalyticsHelper;
import pt.mcdonalds.android.widget.pulltorefresh.MaterialRefreshLayout;
import pt.mcdonalds.android.widget.pulltorefresh.MaterialRefreshListener;

/**
 * LanmeNex section.
 */
public class LanmeNexFragment extends ErrorHandlerFragment implements LanmeNexView, BitmapResultListener {

    /**
     * Created in setupData; trackScreen, start, onHiddenChanged and the refresh gesture all call
     * it, so it has to exist before they run.
     */
    public PointsPresenter presenter;

    /**
     * Bound in inflateContent and null before that, which is why onActivityCreated and onDestroy
     * check it.
     */
    public LanmenexFragmentBinding binding;

    /**
     * Loaded user or null; updateNetworkError uses null to choose between a snackbar and the base
     * error state, and EditProfileClickListener reads its guardian flag.
     */
    public UserModel user;

    /**
     * Contents of the last generated QR code, set in onBitmapReady, sent to the zoom screen as
     * bundle_code_base64 and cleared in onDestroy.
     */
    public String barCodeBase64;

    /**
     * Sent with the code to the zoom screen as bundle_user_number.
     */
    public String userNumber;

    /**
     * Created in onActivityCreated and released in onDestroy; getUserReference, authenticate and
     * the listener methods all read it.
     */
    public FirebaseAuthManager authManager;

    /**
     * Passed to signInWithToken; its onComplete starts the points listener when none is
     * registered.
     */
    public AuthCallback authListener;

    /**
     * Non-null while a points listener is registered; refreshUserData and UserAuthListener check
     * it so a second listener is not added, and stopListeningUser clears it.
     */
    public ValueEventListener dataListener;

    // Rotate animation
    public Animation rotateAnimation = null;

    /**
     * Becomes true once the first QR bitmap has been delivered to onBitmapReady.
     */
    public boolean userCodeLoaded = false;

    /**
     * Static entry point used by LoginClickListener.
     */
    public static void onLoginClick(LanmeNexFragment fragment) {
        fragment.openLoginScreen();
    }

    /**
     * Shared by the three points-info click listeners; the activity starts with no extras.
     */
    public static void onPointsInfoClick(LanmeNexFragment fragment) {
        AppUtils.startActivity(fragment.getActivity(), PointsInfoActivity.class, null);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_lanmenex;
    }

    @Override
    public void setupData() {
        presenter = new PointsPresenter(getContext());
        presenter.attachView(this);
    }

    @Override
    public void trackScreen() {
        // Every screen track reloads points with true, while user-driven reloads (pull, unhide)
        // pass false.
        super.trackScreen();

        // Reload points
        presenter.loadPoints(true);
    }

    /**
     * Closes the refresh layout 1000 ms after the call rather than at once; the posted runnable
     * reads binding when it fires, not when it is posted.
     */
    public void finishRefreshDelayed() {
        // Finish the refresh layout after a delay
        binding.refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.finishRefresh();
            }
        }, 1000L);
    }

    @Override
    public void updateNetworkError(boolean showSnackbar) {
        finishRefreshDelayed();

        // Show a snackbar while a user is loaded
        if (user != null && !isHidden()) {
            I18nManager i18nManager = FacebookHelper.getI18nManager(getContext());
            String message = i18nManager.getLocalizedString(R.string.lanmenex_profile_connection_error, R.string.i18n_lanmenex_profile_connection_error);
            AppUtils.showSnackbar(getView(), message);
        } else {
            super.updateNetworkError(showSnackbar);
        }
    }

    @Override
    public void start() {
        finishRefreshDelayed();

        // The refresh layout is closed in every case, but points reload only when the fragment is
        // both resumed and visible.
        if (isResumed() && !isHidden()) {
            String log = "Session has expired! " + LanmeNexFragment.class.getName();
            presenter.loadPoints(true);
        }
    }

    /**
     * Returns null when signed out; otherwise the node users/<current user id> under the database
     * root.
     */
    public final DatabaseReference getUserReference() {

        if (!authManager.isLoggedIn()) {
            return null;
        }

        return authManager.getDatabase().child("users").child(authManager.getCurrentUserId());
    }

    /**
     * Overwrites dataListener without removing an earlier one, which is why UserAuthListener only
     * calls this when dataListener is null.
     */
    public final void startListeningUser() {
        dataListener = new UserPointsListener(this);
        authManager.addListener(getUserReference(), dataListener);
    }

    /**
     * Looks the reference up again at removal time, so it must run while the same user is still
     * signed in; clearing dataListener lets a later refreshUserData or onComplete register again.
     */
    public final void stopListeningUser() {
        if (dataListener != null) {
            authManager.removeListener(getUserReference(), dataListener);
            dataListener = null;
        }
    }

    /**
     * Returns early when not attached to a context; otherwise loads the refresh icon's rotation
     * and installs the pull listener.
     */
    public final void setupRefreshLayout() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_around_anim);
        binding.refreshLayout.setOverscrollBlocked(false);
        binding.refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

                AnalyticsHelper.getInstance(getActivity().getApplication()).sendEvent(
                        getString(R.string.analytics_event_category_lanmenex),
                        getString(R.string.analytics_event_action_refresh),
                        getString(R.string.analytics_event_label_drag)
                );

                // The icon spins for the duration of the refresh; onOverScrollUpdate and onFinish
                // clear the spin.
                binding.refreshIcon.startAnimation(rotateAnimation);

                presenter.loadPoints(false);
            }

            @Override
            public void onOverScrollUpdate(float scrollValue) {
                // While dragging, any running spin is cleared so the icon's rotation in degrees
                // follows the pull directly, e.g. a scroll value of 90 turns it 90 degrees.
                if (binding.refreshIcon.getAnimation() != null) {
                    binding.refreshIcon.clearAnimation();
                }
                binding.refreshIcon.setRotation(scrollValue);
            }

            @Override
            public void onRefreshCancelled(float touchX, float touchY) {
                String log = "lanmenex onOverScrollUpdate touched(" + touchX + ")(" + touchY + ")";

                // Click the points button when the pull was cancelled near it
                boolean validClick = touchX < binding.profileInfo.profileActionLayout.getHeight() &&
                        touchY < getResources().getDimension(R.dimen.default_padding) / 2.0F &&
                        binding.loginInfo.getRoot().getVisibility() == View.VISIBLE;

                // A cancelled pull counts as a tap on the points button only if it ended left of
                // the action layout's height, above half the default padding and while the login
                // info is visible; e.g. with height 120 px and padding 16 px, a touch at (40, 5)
                // qualifies and (40, 9) does not.
                if (validClick) {
                    binding.profileInfo.profileActionLayout.callOnClick();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Stops the spin once the refresh layout reports it has finished.
                binding.refreshIcon.clearAnimation();
            }
        });
    }

    public final void openLoginScreen() {
        // Request code 3001 is matched in onActivityResult to show the registration dialog; the
        // override gives the login screen a slide-down entry.
        AppUtils.startActivity(LanmeNexFragment.this, LoginActivity.class, null, 3001);
        getActivity().overridePendingTransition(R.anim.slide_in_down, R.anim.fade_out_anim);
    }

    public final void bindUserHeader(UserModel user) {

        // Status icon
        UserStatusModel userStatus = user.getStatus();
        binding.userImage.container.setVisibility(View.VISIBLE);

        // Status id 1 shows ic_lock, id 3 shows ic_warning, and any other id or a null status
        // shows ic_edit.
        if (userStatus != null && userStatus.getId() == 1) {

            binding.userImage.status.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_lock)
            );

        } else if (userStatus != null && userStatus.getId() == 3) {

            binding.userImage.status.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_warning)
            );

        } else {

            binding.userImage.status.setImageDrawable(
                    ContextCompat.getDrawable(getContext(), R.drawable.ic_edit)
            );
        }

        // Load profile image
        if (user.getPicture() != null && user.getPicture().getImage() != null) {

            // Remote picture: the placeholder shows while loading, and the result is masked with
            // lanmenex_mask.
            DrawableRequestBuilder request = Glide.with(getContext()).load(user.getPicture().getImage());
            request.placeholder(R.drawable.lanmenex_profile_placeholder);
            request.bitmapTransform(new Transformation[]{new MaskTransformation(getContext().getApplicationContext(), R.drawable.lanmenex_mask)});
            request.into(binding.userImage.image);

        } else {

            // Without a remote picture the placeholder itself is loaded, masked the same way, and
            // dontAnimate skips the fade.
            DrawableTypeRequest request = Glide.with(getContext()).load(Integer.valueOf(R.drawable.lanmenex_profile_placeholder));
            request.bitmapTransform(new Transformation[]{new MaskTransformation(getContext().getApplicationContext(), R.drawable.lanmenex_mask)});
            request.dontAnimate();
            request.into(binding.userImage.image);
        }
    }

    /**
     * Lays the header out again after its name and details texts have changed.
     */
    public final void updateHeaderLayout() {
        binding.getRoot().requestLayout();
    }

    /**
     * false ends the loading state; the content shows once the loading animation has ended.
     */
    public void showLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            setContentState(false);
        }
    }

    /**
     * Views are wired in onActivityCreated instead.
     */
    @Override
    public void setupViews() {
        // Overriden
    }

    @Override
    public View inflateContent(int contentLayoutId) {
        // Inflates the chosen layout into the base class's stub; binding first becomes non-null
        // here.
        contentStub.setLayoutResource(contentLayoutId);
        View contentView = contentStub.inflate();
        binding = LanmenexFragmentBinding.bind(contentView);
        return contentView;
    }

    public void refreshUserData() {

        // Signed in: registers the points listener only if none is active. Signed out: the
        // presenter falls back to its cached points.
        if (authManager.isLoggedIn()) {

            if (dataListener == null) {
                dataListener = new UserPointsListener(this);
                authManager.addListener(getUserReference(), dataListener);
            }

        } else {

            presenter.loadCachedPoints();
        }
    }

    public void onVouchersClick() {
        Bundle bundle = new Bundle();
        // Opens the vouchers screen with the boolean extra bundle_only_exclusives set to true.
        bundle.putBoolean("bundle_only_exclusives", true);
        AppUtils.startActivity(getActivity(), VouchersActivity.class, bundle);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The auth manager and callback are created before the binding check, so they exist (and
        // onDestroy can release them) even when no content was inflated.
        authManager = new FirebaseAuthManager();
        authListener = new UserAuthListener(this);

        if (binding == null) {
            return;
        }

        setBackgroundColorRes(R.color.gray);

        // Analytics
        AnalyticsHelper.getInstance(getActivity().getApplication())
                .sendScreenName(getString(R.string.analytics_view_lanmenex));

        // Setup the toolbar menu
        binding.toolbar.inflateMenu(R.menu.lanmenex);
        binding.toolbar.setOnMenuItemClickListener(new SettingsMenuListener(this));
        setupRefreshLayout();

        // Each listener keeps a reference to this fragment and calls back into its presenter or
        // static helpers.
        binding.loginInfo.title.setOnClickListener(new LoginClickListener(this));
        binding.approvalPendingInfo.text.setOnClickListener(new ReloadClickListener(this));
        binding.approvalPendingInfo.icon.setOnClickListener(new PointsInfoClickListener(this));
        binding.loginInfo.image.setOnClickListener(new PointsHelpClickListener(this));
        binding.loginInfo.image.setOnClickListener(new PointsDetailClickListener(this));
        // This layout also receives synthetic clicks from onRefreshCancelled.
        binding.profileInfo.profileActionLayout.setOnClickListener(new RefreshClickListener(this));
        binding.profileInfo.profileFooterLayout.setOnClickListener(new ProfileRefreshClickListener(this));
        binding.userImage.image.setOnClickListener(new EditProfileClickListener(this));

        TextView noLoginText = binding.loginInfo.subtitle;
        I18nManager i18nManager = FacebookHelper.getI18nManager(getActivity());
        String text = i18nManager.getLocalizedString(R.string.lanmenex_no_login_register_text, R.string.i18n_lanmenex_no_login_register_text);
        noLoginText.setText(AppUtils.applyStrongSpans(getContext(), text, R.string.fontRobotoHeavy));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only a successful return from the login screen started with request code 3001 shows the
        // registration dialog.
        if (requestCode == 3001 && resultCode == Activity.RESULT_OK) {
            I18nManager i18nManager = FacebookHelper.getI18nManager(getActivity());
            String message = i18nManager.getLocalizedString(R.string.lanmenex_register_description_text, R.string.i18n_lanmenex_register_description_text);

            // A null intent counts as not underage, but an intent without the IS_UNDERAGED extra
            // counts as underage because the default is true; underage users get the guardian text
            // instead.
            boolean isUnderaged = intent != null && intent.getBooleanExtra("IS_UNDERAGED", true);
            if (isUnderaged) {
                message = i18nManager.getLocalizedString(R.string.lanmenex_register_guardian_description_text, R.string.i18n_lanmenex_register_guardian_description_text);
            }

            String buttonText = i18nManager.getLocalizedString(R.string.dialog_ok_text, R.string.i18n_dialog_ok_text);
            // Shown on the fragment manager under the tag RegisterFinishedTag, the same string
            // also passed into the dialog.
            SharedWarningDialogFragment.newInstanceWithImage(
                    message, false, R.drawable.lanmenex_popup_image,
                    buttonText, null, "RegisterFinishedTag",
                    "LanmeNexFragment"
            ).show(getFragmentManager(), "RegisterFinishedTag");
        }
    }

    @Override
    public void onDestroy() {
        // Drops the stored code contents, detaches the pull listener if views were bound, and
        // releases the auth manager if onActivityCreated created it.
        super.onDestroy();
        barCodeBase64 = null;
        if (binding != null) {
            binding.refreshLayout.removeMaterialRefreshListener();
        }
        if (authManager != null) {
            authManager.release();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Refresh the points when the fragment becomes visible
        if (!hidden) {
            // Becoming visible reloads with false, the same flag the pull gesture uses.
            presenter.loadPoints(false);
        }
    }

    /**
     * Static so BarCodeClickListener can call it; logs a QR code click event, then opens the zoom
     * screen with the code contents and user number as extras.
     */
    public static void openBarCodeZoom(LanmeNexFragment fragment, View view) {
        Intent intent;

        AnalyticsHelper.getInstance(fragment.getActivity().getApplication()).sendEvent(
                fragment.getString(R.string.analytics_event_category_lanmenex),
                fragment.getString(R.string.analytics_event_action_qr_code),
                fragment.getString(R.string.analytics_event_label_click)
        );

        intent = new Intent(fragment.getContext(), BarCodeZoomActivity.class);
        intent.putExtra("bundle_code_base64", fragment.barCodeBase64);
        intent.putExtra("bundle_user_number", fragment.userNumber);

        // When AppUtils.isLollipop is true, the tapped view is shared with the zoom screen under
        // the transition name bar_code; otherwise a plain fade is used.
        if (AppUtils.isLollipop()) {
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(
                    fragment.getActivity(), view, "bar_code"
            ).toBundle();
            fragment.startActivity(intent, bundle);
        } else {
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    @Override
    public void onBitmapReady(String key, Bitmap bitmap, String contents) {
        userCodeLoaded = true;
        // Save base64 string value from the qr code generated.
        // Will be used in the bar code zoom activity.
        barCodeBase64 = contents;

        // The zoom click listener is attached here, once a code exists to show.
        binding.profileInfo.profileIcon.setOnClickListener(new BarCodeClickListener(this));
        binding.profileInfo.profileIcon.setImageBitmap(bitmap);

        // Cache
        if (!TextUtils.isEmpty(key)) {
            String log = "QR Code cached: " + BitmapCache.put(key, new CachedBitmap(bitmap, contents));
        }
    }

    public void authenticate(String accessToken) {
        // Signs in only with a non-null token, while signed out and attached to an activity;
        // completion reaches authListener, which starts the points listener.
        if (accessToken != null && !authManager.isLoggedIn()) {
            if (getActivity() != null) {
                authManager.signInWithToken(accessToken, getActivity(), authListener);
            }
        }
    }

    public final void showMessageDialog(String title, int color, String error) {
        // Shown in the child fragment manager under the tag LanmeNexFragment:ERROR with a single
        // OK button.
        SharedWarningDialogFragment.newInstanceWithoutImage(
                title, color, error, false, getString(R.string.ok),
                null, "LanmeNexFragment:ERROR", "LanmeNexFragment"
        ).show(getChildFragmentManager(), "LanmeNexFragment:ERROR");
    }

}
