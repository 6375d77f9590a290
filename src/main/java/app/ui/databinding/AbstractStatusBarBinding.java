/*
 * Keeps only the ViewStubProxy for the common frame below the content; the two FrameLayouts passed
 * in, below and under the status bar content, are not stored.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class AbstractStatusBarBinding extends ViewDataBinding {
  public final ViewStubProxy commonFrameBelowContent;
  public AbstractStatusBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewStubProxy commonFrameBelowContent, FrameLayout frameBelowStatusBarContent,
      FrameLayout frameUnderStatusBarContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonFrameBelowContent = commonFrameBelowContent;
  }
}
