/*
 * Turns WebView client events into fragment UI changes by casting its presenter to
 * WebViewFragment. When a page finishes or the main frame fails, it hides the loading indicator,
 * stops its animation and shows the web view. On a failure it first replaces the page with the
 * fragment's htmlData. Link decisions go to the fragment, and a presenter of another type makes
 * each method throw ClassCastException.
 */
package app.webview;

import android.content.Context;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import app.ui.base.BaseView;
import app.ui.base.ViewLifecycle;

public class PageEventHandler<T extends WebPageView>
    extends BaseView<T>
    implements ViewLifecycle<T> {

  public PageEventHandler(Context context) {
    super(context);
  }

  public void onPageLoaded(
      final WebView view,
      String url) {
    final WebViewFragment f =
        (WebViewFragment) this.presenter;
    f.loadingView.setVisibility(View.GONE);
    f.stopLoadingAnimation();
    view.setVisibility(View.VISIBLE);
  }

  public boolean shouldOverrideUrl(
      WebView view,
      String url) {
    WebViewFragment f =
        ((WebViewFragment) this.presenter);
    return f.openExternalLink(view, url);
  }

  public void onLoadError(final WebView view,
                          WebResourceRequest request,
                          WebResourceError error) {
    WebViewFragment f =
        (WebViewFragment) this.presenter;
    view.loadData(
        f.htmlData,
        "text/html", "UTF-8");
    f.loadingView.setVisibility(View.GONE);
    f.stopLoadingAnimation();
    view.setVisibility(View.VISIBLE);
  }
}
