package app.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Only toolbarBinding is kept as a field. The include gets a back-link unless it is null.
 */
public abstract class AbstractToolbarHolderBinding extends ViewDataBinding {
  public final ToolbarBinding toolbarBinding;
  public AbstractToolbarHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout contentFrame, ToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarBinding = toolbarBinding;
    ViewDataBinding containedBinding = this.toolbarBinding;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
  }
}
