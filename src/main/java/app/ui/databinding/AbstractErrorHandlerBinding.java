/*
 * Holds four parts of an error-handling screen as public final fields, while the app bar layout
 * and window background passed to the constructor are not kept. The included ContentFlipperBinding
 * is linked to this binding as its container, so its rebind requests go through this binding.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;

import cr.legend.base.framework.widget.BlockingCoordinatorLayout;

public abstract class AbstractErrorHandlerBinding extends ViewDataBinding {
  public final ContentFlipperBinding contentFlipperBinding;
  public final ViewStubProxy overlayContent;
  public final BlockingCoordinatorLayout coordinatorLayout;
  public final ViewStubProxy toolbarStub;
  public AbstractErrorHandlerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, ContentFlipperBinding contentFlipperBinding,
      ViewStubProxy overlayContent,
      BlockingCoordinatorLayout coordinatorLayout, ViewStubProxy toolbarStub,
      ImageView windowBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFlipperBinding = contentFlipperBinding;
    // A null included binding is stored as is and never linked.
    ViewDataBinding containedBinding = this.contentFlipperBinding;
    if (containedBinding != null) {
      setContainedBinding(containedBinding);
    }
    this.overlayContent = overlayContent;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarStub = toolbarStub;
  }
}
