/*
 * Base activity that runs subclass setup and forwards lifecycle callbacks to an optional
 * presenter. It also reacts to session expiry and to maintenance mode. onCreate calls setupViews,
 * setupData and then presenter.stop(), which in BasePresenter registers the presenter on the event
 * bus. onResume and onPause toggle the resumed flag and call start and pause; onDestroy calls
 * destroy. When a presenter gets a session-expired event it calls start() here, which shows the
 * token dialog only while the activity is resumed.
 */
package app.network.callback;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.i18n.I18nManager;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.ui.warning.SharedWarningDialogFragment;
import app.util.StringBuilderUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.general.MaintenanceActivity;
import pt.mcdonalds.android.ui.menu.MenuActivity;

public abstract class BaseActivity extends AppCompatActivity implements Action, Dismissible {

    /**
     * Set in onResume and cleared in onPause; start() reads it to decide whether the expiry dialog
     * may be shown.
     */
    public boolean resumed;

    public boolean destroyed = false;

    /**
     * Called first from onCreate.
     */
    public abstract void setupViews();

    /**
     * Called from onCreate after setupViews().
     */
    public abstract void setupData();

    public abstract Presenter getPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = StringBuilderUtils.create("onCreate(").
                append(getClass().getSimpleName()).
                append(")").
                toString();

        setupViews();
        // Both setup methods run before the presenter registers, so a view attached to the
        // presenter in either one is already set when pending sticky events are delivered on
        // register.
        setupData();

        if (getPresenter() != null) {
            getPresenter().stop();
        }

        // switch to maintenance when the setting enables it
        I18nManager manager = FacebookHelper.getI18nManager(this);
        // The value is lowercased before the comparison, so True or TRUE also trigger dismiss().
        String maintenanceEnabled = manager.getSettingOrDefault("false", "maintenance_mode");
        if (maintenanceEnabled.toLowerCase().equals("true")) {
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String message = StringBuilderUtils.create("onResume(").
                append(getClass().getSimpleName()).
                append(")").
                toString();
        resumed = true;
        if (getPresenter() != null) {
            getPresenter().start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        String message = StringBuilderUtils.create("onPause(").
                append(getClass().getSimpleName()).
                append(")").
                toString();
        resumed = false;
        if (getPresenter() != null) {
            getPresenter().pause();
        }
    }

    @Override
    public void onDestroy() {
        // Set before super.onDestroy, so isDestroyed already reports true during teardown on API
        // levels that use this flag.
        destroyed = true;
        super.onDestroy();
        String message = StringBuilderUtils.create("onDestroy(").
                append(getClass().getSimpleName()).
                append(")").
                toString();
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
    }

    /**
     * Shortcut for the five-argument overload with no animation and no back stack. That overload
     * uses add, so fragments already in the container are kept.
     */
    public void replaceFragment(final int container, final Fragment fragment, final String tag) {
        replaceFragment(container, fragment, tag, false, false);
    }

    /**
     * below selects frame_below_bar_content, otherwise frame_content. This method goes through the
     * show-or-add overload; replaceFragmentBelowBar picks the same container but always adds.
     */
    public void replaceFragmentInBar(final boolean below, final Fragment fragment, final String tag, final boolean addToBackStack) {
        final int container = below ? R.id.frame_below_bar_content : R.id.frame_content;
        replaceFragment(container, fragment, tag, addToBackStack);
    }

    public void replaceFragmentBelowBar(final boolean below, final Fragment fragment, final String tag, final boolean addToBackStack) {
        final int container = below ? R.id.frame_below_bar_content : R.id.frame_content;
        replaceFragment(container, fragment, tag, false, addToBackStack);
    }

    public void replaceFragment(final int container, final Fragment fragment, final String tag, final boolean addToBackStack) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // A fragment that is already added is only shown again and addToBackStack is then ignored;
        // only a new add is recorded on the back stack.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(container,
                    fragment,
                    tag);
            if (addToBackStack) {
                transaction.addToBackStack(tag);
            }
        }

        // commitAllowingStateLoss still commits after the activity has saved its state, but the
        // change can be lost if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    public void replaceFragment(final int container, final Fragment fragment, final String tag, final boolean animated, final boolean addToBackStack) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animated) {
            // The two-argument form sets only the enter and exit animations, so a later back-stack
            // pop runs without the fade.
            transaction.setCustomAnimations(
                    android.R.anim.fade_in,
                    android.R.anim.fade_out);
        }
        transaction
                .add(container,
                        fragment,
                        tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commitAllowingStateLoss();
    }

    public void addFragment(final int container, final Fragment fragment, final String tag, final boolean animated, final boolean addToBackStack) {
        final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (animated) {
            // The four-argument form also sets the pop animations, so going back fades too.
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                    android.R.anim.fade_in, android.R.anim.fade_out);
        }

        // replace removes every fragment currently in the container before adding this one, unlike
        // the replaceFragment overloads, which add.
        transaction.replace(container, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }

        transaction.commitAllowingStateLoss();
    }

    public void addFragment(final int container, final Fragment fragment, final String tag) {
        addFragment(container, fragment, tag, false, false);
    }

    public void showErrorDialog(final String title, final String message) {
        // The same tag is passed to the dialog and to show(), so the dialog can be looked up again
        // by that tag.
        final SharedWarningDialogFragment fragment = SharedWarningDialogFragment.newInstanceWithoutImage(title,
                R.color.red, message, false, getString(R.string.ok), null,
                "BaseViewActivity:ERROR_DIALOG",
                "BaseViewActivity");
        fragment.show(getSupportFragmentManager(), "BaseViewActivity:ERROR_DIALOG");
    }

    public void showTokenExpiredDialog() {
        final I18nManager i18nManager = FacebookHelper.getI18nManager(BaseActivity.this);
        final String title = i18nManager.getLocalizedString(R.string.error_token_expired_title,
                R.string.i18n_error_token_expired_title);
        final String message =
                i18nManager.getLocalizedString(R.string.error_token_expired_message,
                        R.string.i18n_error_token_expired_message);
        showErrorDialog(title, message);
    }

    @Override
    public boolean isDestroyed() {
        // On JELLY_BEAN_MR1 and later the platform's own isDestroyed answers; on older levels the
        // flag set in onDestroy does.
        if (AppUtils.isApiLevelAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1)) {
            return super.isDestroyed();
        }
        return destroyed;
    }

    /**
     * Goes back with the right-side transition; a back press that throws IllegalStateException is ignored.
     */
    @Override
    public void onBackPressed() {
        try {
            super.onBackPressed();
            overridePendingTransition(R.anim.open_right_main_activity, R.anim.close_right_next_activity);
        } catch (IllegalStateException e) {
            // back press is ignored when it cannot be handled
        }
    }

    @Override
    public void start() {
        // BasePresenter removes the sticky expiry event before calling this. If the activity is
        // not resumed, the dialog is skipped and is not shown later for that event.
        if (resumed) {
            String message = StringBuilderUtils.create("Session has expired! ")
                    .append(getClass().getName())
                    .toString();
            showTokenExpiredDialog();
        }
    }

    @Override
    public void dismiss() {
        // In BasePresenter, destroy unregisters from the event bus, so no further events reach
        // this screen while it is being replaced.
        if (getPresenter() != null) {
            getPresenter().destroy();
        }
        Intent intent = new Intent(this, MaintenanceActivity.class);
        // NEW_TASK with CLEAR_TASK starts the maintenance screen in a cleared task, so back does
        // not return to the screens that were open; finish() then closes this one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * A screen without an empty or error state keeps its content when told to stop, to show an
     * empty state or an error; screens that have them override these.
     */
    public void stop() {
    }

    /**
     * Empty defaults; BasePresenter.handleError calls methods with these names on its view.
     */
    public void showEmptyState() {
    }

    public void showError(final String msg) {
    }

    public void openMenuTab() {
        String message = StringBuilderUtils.create("Session has expired!")
                .append(getClass().getName())
                .toString();
        final Intent intent = new Intent(this, MenuActivity.class);
        // Opens the menu screen with extra menu:tab set to 2 in a new, cleared task; unlike
        // dismiss, this does not call finish().
        intent.putExtra("menu:tab", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
