/*
 * Handles clicks on the activity's error pages by flagging a retry and hiding the three error
 * texts.
 */
package app.network.callback;

import android.view.View;

public class ActivityRetryClickListener implements View.OnClickListener {

    public final ErrorHandlerActivity activity;

    public ActivityRetryClickListener(ErrorHandlerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // ActivityTransitionListener consumes this flag when the hide animation ends.
        activity.retryPending = true;
        activity.networkErrorText.setVisibility(View.GONE);
        activity.genericErrorText.setVisibility(View.GONE);
        activity.emptyErrorText.setVisibility(View.GONE);
    }
}
