/*
 * Ends a retry in the fragment: when the hide animation of an error container finishes, it clears
 * the retry request, shows loading and calls trackScreen.
 */
package app.network.callback;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public class FragmentTransitionListener implements LayoutTransition.TransitionListener {

    public final ErrorHandlerFragment fragment;

    public FragmentTransitionListener(ErrorHandlerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void startTransition(LayoutTransition transition, ViewGroup container, View view,
                                int transitionType) {
    }

    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view,
                              int transitionType) {
        // Holds whether the logo of the container that animated is visible; containers other than
        // the three error ones count as visible.
        boolean showOrHide;
        if (container == fragment.networkErrorContainer) {
            showOrHide = fragment.networkErrorVisible;
        } else if (container == fragment.genericErrorContainer) {
            showOrHide = fragment.genericErrorVisible;
        } else if (container == fragment.emptyErrorContainer) {
            showOrHide = fragment.emptyErrorVisible;
        } else {
            showOrHide = true;
        }
        // With the logo shown, wait for CHANGE_DISAPPEARING; with it hidden, wait for
        // DISAPPEARING. For example, updateNetworkError(true) clears networkErrorVisible, so a
        // retry there fires on DISAPPEARING.
        if (fragment.retryRequested && ((!showOrHide &&
                transitionType == LayoutTransition.DISAPPEARING) || (showOrHide &&
                transitionType == LayoutTransition.CHANGE_DISAPPEARING))) {
            fragment.retryRequested = false;
            fragment.showLoading();
            fragment.trackScreen();
        }
    }
}
