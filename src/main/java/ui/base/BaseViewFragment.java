/*
 * Base for web view fragments: onCreate validates the argument bundle, copies the page URL, HTML
 * fallback and request headers onto the WebViewFragment subclass, and builds a PageEventHandler.
 * Later lifecycle callbacks forward to that handler. Pause, resume, save and destroy reach it only
 * while it is non-null. On a session reset while the fragment is resumed and not hidden, it shows
 * a SharedWarningDialogFragment with a red title and only an OK button. Every subclass must be a
 * WebViewFragment, because each forwarding method casts this to that type.
 */
package ui.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.base.ActionListener;
import app.ui.base.ColorRes;
import app.ui.base.SessionExpiryListener;
import app.ui.base.StringIds;
import app.ui.base.ViewLifecycle;
import app.webview.PageEventHandler;
import app.webview.WebViewFragment;
import app.ui.warning.SharedWarningDialogFragment;

import java.util.HashMap;

/**
 * Base fragment that reads the web view arguments and forwards its lifecycle to the page handler.
 */
public abstract class BaseViewFragment
        extends Fragment
        implements ActionListener, SessionExpiryListener {

    @Override
    public void onReset() {
        // If the fragment is not in the foreground, then it should not
        // react to tokens being expired.
        if (isResumed() && !isHidden()) {
            // The same tag names the dialog in the fragment manager and is carried back in the
            // dialog's button event, so listeners can tell this warning apart from other shared
            // dialogs; the sender tag marks this class as the origin.
            final String tag = "BaseViewFragment:TAG_ERROR";
            final String senderTag = "BaseViewFragment";
            final String title = getString(StringIds.error_token_expired_title);
            final String message = getString(StringIds.error_token_expired_message);

            // Passing false hides the cancel button and null keeps the negative label at its
            // default, so the user can only press OK; any other way of dismissing still reports a
            // cancel event.
            SharedWarningDialogFragment sharedError = SharedWarningDialogFragment.newInstanceWithoutImage(
                    title, ColorRes.red, message, false,
                    getString(android.R.string.ok), null, tag, senderTag
            );
            sharedError.show(getFragmentManager(), tag);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String message = "Lifecycle onActivityCreated(" + getClass().getSimpleName() + ")";
    }

    /**
     * Throws IllegalArgumentException when the arguments are null, empty or lack bundle_data_url.
     * The HTML fallback and headers are optional and read as null when absent. The unchecked cast
     * assumes the headers were stored as a HashMap.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String message = "Lifecycle onCreate(" + getClass().getSimpleName() + ")";

        final WebViewFragment fragment = (WebViewFragment) this;
        final Bundle arguments = fragment.getArguments();

        if (arguments == null || arguments.isEmpty()) {
            throw new IllegalArgumentException("Bundle must not be empty!");
        }

        if (!arguments.containsKey("bundle_data_url")) {
            throw new IllegalArgumentException("Bundle must have the data URL to be loaded.");
        }

        fragment.url = arguments.getString("bundle_data_url");
        fragment.htmlData = arguments.getString("bundle_data_html_fallback");
        fragment.headers = (HashMap<String, String>) arguments.getSerializable("bundle_request_headers");

        message = "Will be loaded: " + fragment.url;

        // The handler is created only after the fields are filled. It receives the saved state,
        // which is null on first creation and carries what onSaveInstanceState wrote when the
        // fragment is recreated.
        fragment.pageHandler = new PageEventHandler<>(fragment.getContext());
        fragment.pageHandler.setPresenter(fragment);
        if (fragment.pageHandler != null) {
            fragment.pageHandler.onRestoreState(savedInstanceState);
        }
        if (fragment.pageHandler != null) {
            fragment.pageHandler.register();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        String message = "Lifecycle onDestroy(" + getClass().getSimpleName() + ")";
        final ViewLifecycle pageHandler = ((WebViewFragment) this).pageHandler;
        if (pageHandler != null) {
            pageHandler.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        String message = "Lifecycle onPause(" + getClass().getSimpleName() + ")";
        final ViewLifecycle pageHandler = ((WebViewFragment) this).pageHandler;
        if (pageHandler != null) {
            pageHandler.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String message = "Lifecycle onResume(" + getClass().getSimpleName() + ")";
        final ViewLifecycle pageHandler = ((WebViewFragment) this).pageHandler;
        if (pageHandler != null) {
            pageHandler.resume();
        }
    }

    /**
     * Lets the handler write its state into outState, which onCreate hands back through
     * onRestoreState after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        final ViewLifecycle pageHandler = ((WebViewFragment) this).pageHandler;
        if (pageHandler != null) {
            pageHandler.onSaveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        final String message = "Lifecycle onStart(" + getClass().getSimpleName() + ")";
    }

    @Override
    public void onStop() {
        super.onStop();
        String message = "Lifecycle onStop(" + getClass().getSimpleName() + ")";
    }

    @Override
    public void onLogout() {
        if (isResumed() && !isHidden()) {
            String message = "Explicit Logout! " + getClass().getName();
        }
    }

}
