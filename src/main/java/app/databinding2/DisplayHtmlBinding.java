/*
 * Base binding for the HTML display activity layout, holding its WebView; bind attaches to an
 * already inflated view of activity_display_html and casts the result.
 */
package app.databinding2;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;

public abstract class DisplayHtmlBinding extends ViewDataBinding {
  public final WebView webView;

  public DisplayHtmlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public static DisplayHtmlBinding bind(View root) {
    return (DisplayHtmlBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, R.layout.activity_display_html);
  }
}
