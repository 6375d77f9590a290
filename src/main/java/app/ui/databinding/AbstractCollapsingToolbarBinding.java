/*
 * Holds a CollapsingToolbarLayout and two ViewStubProxy wrappers as public final fields, each
 * stored once in the constructor after ViewDataBinding's own setup with the binding component,
 * root view and local field count. Subclasses pass the views in.
 */
package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AbstractCollapsingToolbarBinding extends ViewDataBinding {
  public final CollapsingToolbarLayout collapsingToolbar;
  public final ViewStubProxy toolbarContentStub;
  public final ViewStubProxy toolbarStub;
  public AbstractCollapsingToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsingToolbarLayout collapsingToolbar,
      ViewStubProxy toolbarContentStub, ViewStubProxy toolbarStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.toolbarContentStub = toolbarContentStub;
    this.toolbarStub = toolbarStub;
  }
}
