package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import pt.mcdonalds.android.widget.BlockingCoordinatorLayout;

public abstract class CollapsingAppBarLayoutBinding extends ViewDataBinding {
  /**
   * Each stub proxy holds a view stub. Its real view and binding exist only after the stub is
   * inflated, so check isInflated before use.
   */
  @NonNull
  public final ViewStubProxy bottomStub;

  @NonNull
  public final BlockingCoordinatorLayout coordinator;

  @NonNull
  public final ViewStubProxy headerStub;

  @NonNull
  public final ViewStubProxy toolbarStub;

  @NonNull
  public final ViewFlipperContentBinding viewFlipperContent;

  public CollapsingAppBarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      ViewFlipperContentBinding viewFlipperContent, ViewStubProxy headerStub,
      BlockingCoordinatorLayout coordinator, ViewStubProxy toolbarStub, ViewStubProxy bottomStub,
      ImageView appBarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewFlipperContent = viewFlipperContent;
    // Registers the flipper content binding as contained, so its rebinds run through this binding.
    setContainedBinding(this.viewFlipperContent);;
    this.headerStub = headerStub;
    this.coordinator = coordinator;
    this.toolbarStub = toolbarStub;
    this.bottomStub = bottomStub;
  }
}
