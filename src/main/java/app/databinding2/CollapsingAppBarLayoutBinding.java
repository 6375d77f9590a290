/*
 * Keeps references to parts of a collapsing app bar screen: three view stubs, a blocking
 * coordinator layout and an included view-flipper binding. The constructor stores them and marks
 * the included binding as contained in this one.
 */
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
  @NonNull
  public final ViewStubProxy toolbarStub;

  @NonNull
  public final BlockingCoordinatorLayout coordinatorLayout;

  @NonNull
  public final ViewStubProxy overlayContent;

  @NonNull
  public final ViewStubProxy toolbarContentStub;

  @NonNull
  public final ViewFlipperContentBinding includedLayout;

  public CollapsingAppBarLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
      ViewFlipperContentBinding viewFlipperContent, ViewStubProxy headerStub,
      BlockingCoordinatorLayout coordinator, ViewStubProxy toolbarStub, ViewStubProxy bottomStub,
      ImageView appBarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = viewFlipperContent;
    setContainedBinding(this.includedLayout);;
    // Fields are filled by position rather than by matching names: headerStub becomes
    // overlayContent, toolbarStub becomes toolbarContentStub and bottomStub becomes toolbarStub,
    // so callers must pass the stubs in the constructor's order.
    this.overlayContent = headerStub;
    this.coordinatorLayout = coordinator;
    this.toolbarContentStub = toolbarStub;
    this.toolbarStub = bottomStub;
  }
}
