/*
 * Base activity that runs a fixed start-up order for subclasses and passes lifecycle events to two
 * kinds of listeners. In onCreate it calls initViews, then setupViews, lets the ViewLifecycle
 * delegate restore state and register, calls onAfterCreate, and only then tells each composition
 * ON_CREATE. Resume, pause, destroy and state saving go to the delegate, while finish and
 * permission results go to the compositions. The isResumed flag, kept by onResume and onPause,
 * decides whether a session reset shows the token-expired dialog. Helpers add fragments to a
 * container and show a red error dialog.
 */
package app.ui.base2;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.base.ActionListener;
import app.ui.base.ColorRes;
import app.ui.base.SessionExpiryListener;
import app.ui.base.StringIds;
import app.ui.base.ViewLifecycle;
import app.ui.warning.SharedWarningDialogFragment;

import app.social.facebook.AppUtils;
import app.util.StringBuilderUtils;

import cr.legend.base.framework.composition.CompositionInterface;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements ActionListener, SessionExpiryListener {

    /**
     * Public and mutable; entries hear only FINISH, ON_CREATE and ON_PERMISSION_RESULT, in list
     * order, and never resume, pause or destroy. Anything added after onCreate's loop misses
     * ON_CREATE.
     */
    public List<CompositionInterface> compositions = new ArrayList<>(0);
    /**
     * True from the end of super.onResume() until onPause() clears it; onReset skips its dialog
     * while it is false.
     */
    public boolean isResumed;
    public boolean isDestroyed = false;

    /**
     * Activity.isDestroyed() exists from API 17 (JELLY_BEAN_MR1). Below it the
     * field set in onDestroy gives the answer instead.
     */
    @Override
    public boolean isDestroyed() {
        return AppUtils.isApiLevelAtLeast(Build.VERSION_CODES.JELLY_BEAN_MR1) ?
                super.isDestroyed() : isDestroyed;
    }

    @Override
    public void finish() {
        // Compositions hear FINISH only after super.finish() has returned, and they get a null
        // bundle.
        super.finish();

        if (!compositions.isEmpty()) {
            for (CompositionInterface composition : compositions) {
                composition.onStateChanged(CompositionInterface.State.FINISH, null);
            }
        }
    }

    @Override
    public void onLogout() {
        // the log messages below are built but not used
        if (isResumed)
            StringBuilderUtils.newBuilder("Explicit Logout! ").append(getClass().getName()).toString();
    }

    @Override
    public void onReset() {
        // A reset that arrives while paused is dropped; nothing is queued, so no dialog appears on
        // the next resume.
        if (isResumed) {
            StringBuilderUtils.newBuilder("Session has expired! ").append(getClass().getName()).toString();
            showErrorDialog(getString(StringIds.error_token_expired_title),
                    getString(StringIds.error_token_expired_message));
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // An IllegalStateException from the default back handling is swallowed, so that press
            // then has no effect.
            super.onBackPressed();
        } catch (IllegalStateException e) {
            /*
             * just to not crash
             */
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringBuilderUtils.newBuilder("onCreate(").append(getClass().getSimpleName()).append(")").toString();

        initViews();
        setupViews();

        // getLifecycleDelegate() is called again at each use, so a subclass must return the same
        // instance every time for restore, register and later calls to reach one object; a null
        // return skips each step.
        if (getLifecycleDelegate() != null) {
            getLifecycleDelegate().onRestoreState(savedInstanceState);
        }

        if (getLifecycleDelegate() != null) {
            getLifecycleDelegate().register();
        }

        onAfterCreate();

        if (!compositions.isEmpty()) {
            for (CompositionInterface composition : compositions) {
                composition.onStateChanged(CompositionInterface.State.ON_CREATE, null);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The delegate writes into the same bundle after super has filled it, and onCreate hands
        // that bundle back through onRestoreState.
        super.onSaveInstanceState(outState);

        if (getLifecycleDelegate() != null) {
            getLifecycleDelegate().onSaveState(outState);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (!compositions.isEmpty()) {
            for (CompositionInterface composition : compositions) {
                // A fresh Bundle per composition keeps one composition's changes to its bundle
                // from reaching the next; each holds the request code, permissions and grant
                // results under three fixed keys.
                Bundle bundle = new Bundle();
                bundle.putInt("bundle.request.code", requestCode);
                bundle.putStringArray("bundle.permissions", permissions);
                bundle.putIntArray("bundle.grant.results", grantResults);
                composition.onStateChanged(CompositionInterface.State.ON_PERMISSION_RESULT, bundle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StringBuilderUtils.newBuilder("onResume(").append(getClass().getSimpleName()).append(")").toString();
        isResumed = true;

        if (getLifecycleDelegate() != null) {
            getLifecycleDelegate().resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        StringBuilderUtils.newBuilder("onPause(").append(getClass().getSimpleName()).append(")").toString();
        isResumed = false;

        if (getLifecycleDelegate() != null) {
            getLifecycleDelegate().pause();
        }
    }

    @Override
    public void onDestroy() {
        // tracked here for isDestroyed() on platforms where the framework value is not used
        isDestroyed = true;

        // The flag is set before super.onDestroy(), so it is already true during the framework's
        // teardown and delegate.destroy(); compositions are not told of destruction.
        super.onDestroy();
        StringBuilderUtils.newBuilder("onDestroy(").append(getClass().getSimpleName()).append(")").toString();

        if (getLifecycleDelegate() != null) {
            getLifecycleDelegate().destroy();
        }
    }

    public abstract void initViews();

    public abstract void setupViews();

    public void onAfterCreate() { /*override */}

    /**
     * May return null; every call site checks, and a null result turns off state save, restore and
     * all delegate lifecycle calls.
     */
    public abstract ViewLifecycle getLifecycleDelegate();

    /******************************************************************************************
     * Fragment handling
     *******************************************************************************************/

    public void addFragment(int frameId, Fragment fragment,
                            String fragmentTag) {
        addFragmentWithOptions(frameId, fragment, fragmentTag, false, false);
    }

    public void addFragmentWithOptions(int frameId, Fragment fragment,
                                       String fragmentTag,
                                       boolean animate, boolean addBackStack) {
        // Uses add rather than replace, so fragments already in frameId stay underneath the new
        // one.
        FragmentTransaction transaction =
                getSupportFragmentManager().beginTransaction();

        if (animate) {
            transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        }

        // adds the fragment to the container
        transaction.add(frameId, fragment, fragmentTag);

        if (addBackStack) {
            transaction.addToBackStack(fragmentTag);
        }

        // commitAllowingStateLoss does not throw after onSaveInstanceState, but the change can be
        // lost if the activity is later restored from that saved state.
        transaction.commitAllowingStateLoss();
    }

    /******************************************************************************************
     * Error dialog handling
     *******************************************************************************************/

    public void showErrorDialog(String title, String message) {
        // Every error dialog is shown under the same fixed tag; the OK label comes from
        // android.R.string.ok and the next label slot is null.
        SharedWarningDialogFragment.newInstanceWithColor(
                title,
                ColorRes.red,
                message,
                false,
                getString(android.R.string.ok),
                null,
                "BaseViewActivity:ERROR_DIALOG",
                "BaseViewActivity")
                .show(getSupportFragmentManager(),
                        "BaseViewActivity:ERROR_DIALOG");
    }
}
