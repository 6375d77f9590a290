/*
 * Hosts a WebView that loads url with extra headers. onCreateView inflates the data-binding
 * layout, and onActivityCreated takes the web view, loading indicator and error container from it.
 * It then either starts loading or, with no network, shows the error container with a retry
 * listener. loadPage installs a client that forwards finish, main-frame error and link events to
 * pageHandler, which must be set before loading. The WebView's timers and state follow the
 * fragment's pause, resume and destroy callbacks.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.base.ColorRes;
import app.ui.base.LayoutIds;
import app.ui.databinding.WebViewBinding;
import ui.base.BaseViewFragment;

import java.util.HashMap;
import java.util.List;

public class WebViewFragment extends BaseViewFragment
    implements WebPageView {

  /**
   * Set in onCreateView; both find methods return null unless it is a WebViewBinding.
   */
  public ViewDataBinding binding;

  /**
   * HTML shown in place of the page when the main frame fails to load.
   */
  public String htmlData;
  public WebView webView;
  public View loadingView;
  public View errorView;

  public String url;
  public HashMap<String, String> headers;
  /**
   * Receives the client callbacks installed by loadPage; its presenter must be a WebViewFragment.
   */
  public PageEventHandler pageHandler;

  public View findLoadingView() {
    if (binding instanceof WebViewBinding) {
      return ((WebViewBinding) binding)
          .loadingInclude
          .loadingIndicator;
    }
    return null;
  }

  public View findErrorView() {
    if (binding instanceof WebViewBinding) {
      // The binding's container itself serves as the error view and as the retry click target.
      return ((WebViewBinding) binding)
          .container;
    }
    return null;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // With no view from onCreateView, this returns early and leaves all view fields null.
    if (getView() == null) {
      return;
    }

    webView = binding instanceof WebViewBinding
        ? ((WebViewBinding) binding).webView
        : null;
    if (webView != null) {
      webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    loadingView = findLoadingView();
    errorView = findErrorView();

    // Both find calls must return non-null here, which requires the binding to be a
    // WebViewBinding.
    findLoadingView().setBackgroundColor(
        ContextCompat
            .getColor(getContext(), ColorRes.white));

    findErrorView().setBackgroundColor(
        ContextCompat
            .getColor(getContext(), ColorRes.white));

    ConnectivityManager connMgr =
        (ConnectivityManager) getContext()
            .getApplicationContext().getSystemService(
            Context.CONNECTIVITY_SERVICE);

    // Null active network info counts as offline; a network that is still connecting counts as
    // online.
    boolean hasInternet =
        connMgr.getActiveNetworkInfo() != null
            && connMgr
            .getActiveNetworkInfo()
            .isConnectedOrConnecting();

    if (hasInternet) {
      startLoadingAnimation();
      loadPage();
    } else {
      loadingView.setVisibility(View.GONE);
      errorView.setVisibility(View.VISIBLE);
      // Retry re-runs loadPage without checking connectivity again.
      errorView.setOnClickListener(
          new RetryClickListener(this));
    }
  }

  /**
   * Each call installs a new client, enables JavaScript and loads url with headers, so url and
   * headers must be set before onActivityCreated or a retry.
   */
  public final void loadPage() {
    webView.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        pageHandler.onPageLoaded(view, url);
      }

      @Override
      public void onReceivedError(final WebView view,
                                  WebResourceRequest request,
                                  WebResourceError error) {
        // Failures of subresources are ignored, so only a failed main document swaps in htmlData.
        if (request.isForMainFrame()) {
          pageHandler.onLoadError(view, request, error);
        }
      }

      @Override
      public boolean shouldOverrideUrlLoading(
          final WebView view,
          final String url) {
        boolean overridesUrl = pageHandler
            .shouldOverrideUrl(view, url);
        // When the handler declines the url, the base client decides; when it accepts it, true
        // keeps the web view from loading it.
        if (!overridesUrl) {
          return super.shouldOverrideUrlLoading(view, url);
        }
        return overridesUrl;
      }
    });
    webView.setWebChromeClient(new WebChromeClient());
    webView.getSettings()
        .setJavaScriptEnabled(true);
    webView.loadUrl(url, headers);
  }

  /**
   * Animates only an ImageView whose drawable is an AnimationDrawable; any other loading view is
   * left unchanged.
   */
  public final void startLoadingAnimation() {
    final View loadingView = this.loadingView;
    if (loadingView instanceof ImageView) {
      Drawable d = ((ImageView) loadingView).getDrawable();
      if (d instanceof AnimationDrawable) {
        ((AnimationDrawable) d).start();
      }
    }
  }

  public final void stopLoadingAnimation() {
    final View loadingView = this.loadingView;
    if (loadingView instanceof ImageView) {
      Drawable d = ((ImageView) loadingView).getDrawable();
      if (d instanceof AnimationDrawable) {
        ((AnimationDrawable) d).stop();
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
                           ViewGroup container,
                           Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(
        inflater,
        LayoutIds.fragment_webview,
        container,
        false);

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Loading stops and the page is cleared before destroy: from API 18 on by loading about:blank,
    // on older versions with clearView.
    webView.stopLoading();
    webView.clearHistory();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      webView.loadUrl("about:blank");
    } else {
      webView.clearView();
    }
    webView.destroy();
  }

  @Override
  public void onPause() {
    super.onPause();
    // pauseTimers pauses timers for every WebView in the process, not only this one; onResume
    // undoes both calls.
    webView.pauseTimers();
    webView.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    webView.resumeTimers();
    webView.onResume();
  }

  /**
   * Takes over every http and https link and returns true even when nothing can open it, so such
   * links never load inside this web view. Other schemes return false and load in place. The
   * activity is started only when queryIntentActivities finds at least one match; an empty list
   * means nothing happens.
   */
  public boolean openExternalLink(
      WebView view,
      String url) {
    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
      Context c = getContext();
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        List<ResolveInfo> activities =
            c.getPackageManager()
                .queryIntentActivities(
                    intent,
                    0);
        boolean isIntentSafe =
            activities.size() > 0;
        if (isIntentSafe) {
          c.startActivity(intent);
        }
      } catch (
          ActivityNotFoundException ignored) {
      }
      return true;
    }
    return false;
  }
}
