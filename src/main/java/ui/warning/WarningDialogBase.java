/*
 * Checks the argument bundle, fills the dialog's fields and builds its presenter in onCreate, then
 * passes pause, resume, save and destroy on to that presenter when it is non-null. Validation
 * throws before any field is set, and the presenter is created only after all fields are filled.
 * onCreateView, onActivityCreated and onDismiss rely on that state. Every subclass must be a
 * SharedWarningDialogFragment, since each method casts this to that type.
 */
package ui.warning;

import androidx.fragment.app.DialogFragment;
import android.os.Bundle;

import app.ui.base.ViewLifecycle;

/**
 * Reads the arguments of {@link SharedWarningDialogFragment} and forwards its lifecycle to the presenter.
 */
public abstract class WarningDialogBase extends DialogFragment {

    /**
     * Seven keys are required, and a missing one throws IllegalArgumentException. The two
     * button-text keys are optional, so getString returns null for them and the default labels
     * stay.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final SharedWarningDialogFragment fragment = (SharedWarningDialogFragment) this;
        final Bundle arguments = fragment.getArguments();
        if (arguments == null || arguments.isEmpty()) {
            throw new IllegalArgumentException("Bundle must not be empty!");
        }

        if (!arguments.containsKey(SharedWarningDialogFragment.K_TITLE_TEXT)) {
            throw new IllegalArgumentException("Bundle must have the title to be displayed.");
        }
        if (!arguments.containsKey(SharedWarningDialogFragment.K_TITLE_COLOR)) {
            throw new IllegalArgumentException("Bundle must have the title color to be displayed.");
        }
        if (!arguments.containsKey(SharedWarningDialogFragment.K_IMAGE_RESOURCE)) {
            throw new IllegalArgumentException("Bundle must have the resource id of the image to be displayed.");
        }
        if (!arguments.containsKey(SharedWarningDialogFragment.K_DISPLAY_TEXT)) {
            throw new IllegalArgumentException("Bundle must have the text to be displayed.");
        }
        if (!arguments.containsKey(SharedWarningDialogFragment.K_CANCEL_BUTTON_SHOWED)) {
            throw new IllegalArgumentException("Bundle must indicate if the cancel button should be showed.");
        }
        if (!arguments.containsKey(SharedWarningDialogFragment.K_POPUP_TAG)) {
            throw new IllegalArgumentException("Bundle must have the tag to identify the event.");
        }
        if (!arguments.containsKey(SharedWarningDialogFragment.K_SENDER_TAG)) {
            throw new IllegalArgumentException("Bundle must have the sender tag to identify the sender of the event.");
        }

        // A key present with a null value passes the containsKey checks, so titleText, displayText
        // or the tags can still be null here.
        fragment.titleText = arguments.getString(SharedWarningDialogFragment.K_TITLE_TEXT);
        fragment.titleColor = arguments.getInt(SharedWarningDialogFragment.K_TITLE_COLOR);
        fragment.imageResource = arguments.getInt(SharedWarningDialogFragment.K_IMAGE_RESOURCE);
        fragment.displayText = arguments.getString(SharedWarningDialogFragment.K_DISPLAY_TEXT);
        fragment.cancelButtonShown = arguments.getBoolean(SharedWarningDialogFragment.K_CANCEL_BUTTON_SHOWED);
        fragment.popupTag = arguments.getString(SharedWarningDialogFragment.K_POPUP_TAG);
        fragment.senderTag = arguments.getString(SharedWarningDialogFragment.K_SENDER_TAG);
        fragment.positiveButtonText = arguments.getString(SharedWarningDialogFragment.K_POSITIVE_BUTTON);
        fragment.negativeButtonText = arguments.getString(SharedWarningDialogFragment.K_NEGATIVE_BUTTON);

        // The presenter receives the fragment as its view and then the saved state, which is null
        // on first creation, before register is called.
        fragment.presenter = new SharedWarningDialogPresenter(fragment.getContext());
        fragment.presenter.setPresenter(fragment);
        if (fragment.presenter != null) {
            fragment.presenter.onRestoreState(savedInstanceState);
        }
        if (fragment.presenter != null) {
            fragment.presenter.register();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        final ViewLifecycle presenter = ((SharedWarningDialogFragment) this).presenter;
        if (presenter != null) {
            presenter.destroy();
        }
    }

    /**
     * Pause and resume reach the presenter only while it is non-null, following the fragment's own
     * callbacks.
     */
    @Override
    public void onPause() {
        super.onPause();
        final ViewLifecycle presenter = ((SharedWarningDialogFragment) this).presenter;
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        final ViewLifecycle presenter = ((SharedWarningDialogFragment) this).presenter;
        if (presenter != null) {
            presenter.resume();
        }
    }

    /**
     * Pairs with onRestoreState in onCreate, letting the presenter keep its state across
     * recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        final ViewLifecycle presenter = ((SharedWarningDialogFragment) this).presenter;
        if (presenter != null) {
            presenter.onSaveState(outState);
        }
    }

}
