/*
 * Holds the grid screen's views, filled once by a subclass constructor. The toolbar is an included
 * binding and is registered as a child of this one. The static bind method attaches to a view tree
 * that is already inflated rather than inflating a new one.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.InterceptableSlidingUpPanelLayout;

public abstract class GarveVelGridBinding extends ViewDataBinding {

  @NonNull
  public final ToolbarBaseBinding toolbar;
  
  @NonNull
  public final RecyclerView garveVelGrid;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final InterceptableSlidingUpPanelLayout slidingLayout;

  @NonNull
  public final RelativeLayout root;

  public GarveVelGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBaseBinding toolbar, RecyclerView garveVelGrid, RelativeLayout headerContainer,
      ImageView image, ImageView logo, InterceptableSlidingUpPanelLayout slidingLayout,
      RelativeLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    setContainedBinding(this.toolbar);
    this.garveVelGrid = garveVelGrid;
    this.headerContainer = headerContainer;
    this.slidingLayout = slidingLayout;
    this.root = root;
  }

  @NonNull
  public static GarveVelGridBinding bind(@NonNull View view) {
    // Looks up the binding class registered for the grid fragment layout id and binds it to view
    // with the default component; the cast succeeds only if that binding extends this class.
    return (GarveVelGridBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.fragment_happy_meal_grid);
  }
}
