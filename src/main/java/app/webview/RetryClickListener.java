/*
 * Retry action for the offline error view: shows and animates the loading indicator, hides the
 * error view, then reloads the fragment's page.
 */
package app.webview;

import android.view.View;

public class RetryClickListener implements View.OnClickListener {

  public final WebViewFragment fragment;

  public RetryClickListener(WebViewFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    fragment.loadingView.setVisibility(View.VISIBLE);
    fragment.errorView.setVisibility(View.GONE);
    fragment.startLoadingAnimation();
    fragment.loadPage();
  }
}
