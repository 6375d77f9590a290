/*
 * Click handler for the fragment's error pages that, when retries are allowed, requests a retry
 * and hides the error texts.
 */
package app.network.callback;

import android.view.View;

public class FragmentRetryClickListener implements View.OnClickListener {

    public final ErrorHandlerFragment fragment;

    public FragmentRetryClickListener(ErrorHandlerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // inflateEmptyView can turn this off, making clicks do nothing.
        if (fragment.retryEnabled) {
            fragment.retryRequested = true;
            fragment.networkErrorText.setVisibility(View.GONE);
            fragment.genericErrorText.setVisibility(View.GONE);
            fragment.emptyErrorText.setVisibility(View.GONE);
        }
    }
}
