package app.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Collapsing toolbar with two ViewStub wrappers. The Impl reaches their bindings through each
 * wrapper's b field.
 */
public abstract class AbstractCollapsingToolbarBinding extends ViewDataBinding {
  public final CollapsingToolbarLayout collapsingToolbar;
  public final a.k.g_2 toolbarContentStub;
  public final a.k.g_2 toolbarStub;
  public AbstractCollapsingToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CollapsingToolbarLayout collapsingToolbar,
      a.k.g_2 toolbarContentStub, a.k.g_2 toolbarStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.toolbarContentStub = toolbarContentStub;
    this.toolbarStub = toolbarStub;
  }
}
