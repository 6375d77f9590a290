/*
 * Fragment counterpart of BaseActivity. onCreate runs setupViews and setupData, then
 * presenter.stop(), which in BasePresenter registers the presenter on the event bus. onResume,
 * onPause and onDestroy call start, pause and destroy. When a presenter calls start() for an
 * expired session, the token dialog appears only if this fragment is resumed and not hidden.
 */
package app.network.callback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.i18n.I18nManager;
import app.social.facebook.FacebookHelper;
import app.ui.warning.SharedWarningDialogFragment;
import app.util.StringBuilderUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.menu.MenuActivity;

/**
 * Base fragment that forwards its lifecycle to a presenter and shows the session expired dialog.
 */
public abstract class BaseFragment extends Fragment implements Action {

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
        setupViews();
        // onCreate runs before onCreateView, so getView() is still null in both setup methods and
        // they cannot reach the fragment's views yet.
        setupData();

        String message = "Lifecycle onCreate(" + getClass()
                .getSimpleName() + ")";

        if (getPresenter() != null) {
            getPresenter().stop();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String message = StringBuilderUtils.create("Lifecycle onActivityCreated(").
                append(getClass().getSimpleName()).
                append(")").
                toString();

    }

    @Override
    public void onStart() {
        super.onStart();
        String message = StringBuilderUtils.create("Lifecycle onStart(").
                append(getClass().getSimpleName()).
                append(")").
                toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        String message = StringBuilderUtils.create("Lifecycle onResume(").
                append(getClass().getSimpleName()).
                append(")").
                toString();
        if (getPresenter() != null) {
            getPresenter().start();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        String message = StringBuilderUtils.create("Lifecycle onPause(").
                append(getClass().getSimpleName()).
                append(")").
                toString();

        if (getPresenter() != null) {
            getPresenter().pause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        String message = StringBuilderUtils.create("Lifecycle onStop(").
                append(getClass().getSimpleName()).
                append(")").
                toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String message = StringBuilderUtils.create("Lifecycle onDestroy(").
                append(getClass().getSimpleName()).
                append(")").
                toString();
        if (getPresenter() != null) {
            // In BasePresenter only destroy unregisters, so the presenter keeps receiving events
            // while the fragment is paused or stopped.
            getPresenter().destroy();
        }
    }

    /**
     * The search covers the whole window from the root view, so the result may belong to another
     * fragment or to the activity. It returns null before the view exists or after it is
     * destroyed.
     */
    public View findFocusedView() {
        if (getView() == null) {
            return null;
        }
        return getView().getRootView().findFocus();
    }

    @Override
    public void start() {
        // isHidden is true for a fragment hidden with a transaction's hide(); a hidden or
        // non-resumed fragment skips the dialog for this call.
        if (isResumed() && (!isHidden())) {
            String message = StringBuilderUtils.create("Session has expired! ")
                    .append(getClass().getName())
                    .toString();
            final I18nManager i18nManager = FacebookHelper.getI18nManager(getContext());
            final String title = i18nManager.getLocalizedString(R.string.error_token_expired_title,
                    R.string.i18n_error_token_expired_title);
            final String text =
                    i18nManager.getLocalizedString(R.string.error_token_expired_message,
                            R.string.i18n_error_token_expired_message);
            showErrorDialog(title, text);
        }
    }

    public void showErrorDialog(final String title, final String text) {
        final SharedWarningDialogFragment dialog = SharedWarningDialogFragment.newInstanceWithColor(title, text
                , false, getString(R.string.ok), null,
                "BaseViewFragment:TAG_ERROR",
                "BaseViewFragment");
        // getFragmentManager() is the manager this fragment belongs to, and the dialog is shown
        // under the same tag it was created with.
        dialog.show(getFragmentManager(), "BaseViewFragment:TAG_ERROR");

    }

    public void openMenuTab() {
        final Intent intent = new Intent(getContext(), MenuActivity.class);
        // Starts the menu screen with extra menu:tab set to 2 in a new, cleared task; getContext()
        // must be non-null, so call this only while the fragment is attached.
        intent.putExtra("menu:tab", 2);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
