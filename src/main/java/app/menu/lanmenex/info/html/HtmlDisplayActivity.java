/*
 * Abstract activity that shows server-provided HTML in a WebView. onCreate shows loading and asks
 * the presenter to load, and the presenter later calls showHtml with the result. Subclasses must
 * assign presenter before onCreate runs, because both onCreate and logScreenName call
 * presenter.loadInfo(). The content comes from a stub that inflateContent binds to
 * DisplayHtmlBinding, and showHtml depends on that binding.
 */
package app.menu.lanmenex.info.html;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import app.databinding2.DisplayHtmlBinding;
import app.network.callback.ErrorHandlerActivity;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.HtmlModel;

public abstract class HtmlDisplayActivity extends ErrorHandlerActivity implements HtmlView {

  public HtmlPresenter presenter;
  public DisplayHtmlBinding binding;

  @Override
  public int getContentLayoutId() {
    return R.layout.activity_display_html;
  }

  @Override
  public void setupViews() {
  }

  @Override
  public void logScreenName() {
    super.logScreenName();
    presenter.loadInfo();
  }

  @Override public void setupToolbar(final Toolbar toolbar) {
  }

  @Override
  public void showHtml(HtmlModel model) {
    binding.webView.loadDataWithBaseURL(null, model.getText(), "text/html", "UTF-8", null);
    // Web links open in an external viewer and tel: links open the dialer. Any other URL, or a
    // null one, stays in the WebView because the method returns false.
    binding.webView.setWebViewClient(new WebViewClient() {
      @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
          view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
          return true;
        } else if (url != null && url.startsWith("tel:")) {
          Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
          startActivity(intent);
          return true;
        }
        return false;
      }
    });
    setContentVisible(true);
  }

  @Override public View inflateContent(int layoutId) {
    contentStub.setLayoutResource(layoutId);
    View inflated = contentStub.inflate();
    binding = DisplayHtmlBinding.bind(inflated);
    return inflated;
  }

  public void setStatusBarGray() {
    setBackgroundColorRes(R.color.gray);
  }

  @Override public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStatusBarGray();
    showLoading();
    presenter.loadInfo();
  }

  @Override public HtmlPresenter getPresenter() {
    return presenter;
  }

  @Override public void start() {
    // Opens the menu tab only while the activity is resumed, so a call that arrives in the
    // background does nothing.
    if (isResumed()) {
      openMenuTab();
    }
  }

}
