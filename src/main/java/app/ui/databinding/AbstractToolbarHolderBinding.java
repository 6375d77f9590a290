package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Only toolbarLayout is kept as a field. The include gets a back-link unless it is null.
 */
public abstract class AbstractToolbarHolderBinding extends ViewDataBinding {
  public final app.databinding2.ToolbarBaseBinding toolbarLayout;
  public AbstractToolbarHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame, app.databinding2.ToolbarBaseBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLayout = toolbarBinding;
    ViewDataBinding containedBinding = this.toolbarLayout;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
  }
}
