/*
 * Listens to the layout transition set on the activity's error containers and, after a retry
 * click, turns the end of the hide animation into a new loading pass.
 */
package app.network.callback;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public class ActivityTransitionListener implements LayoutTransition.TransitionListener {

    public final ErrorHandlerActivity activity;

    public ActivityTransitionListener(ErrorHandlerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void startTransition(LayoutTransition transition, ViewGroup container, View view,
                                int transitionType) {

    }

    @Override
    public void endTransition(LayoutTransition transition, ViewGroup container, View view,
                              int transitionType) {
        // Only CHANGE_DISAPPEARING counts, and the flag is cleared first, so one retry click
        // starts loading once.
        if (activity.retryPending && transitionType == LayoutTransition.CHANGE_DISAPPEARING) {
            activity.retryPending = false;
            activity.showLoading();
            activity.logScreenName();
        }
    }
}
