/*
 * Concrete binding for the restaurant info block. mapBindings fills 4 slots: the root at 0, the
 * included partial_restaurant_info binding at 1, and the divider and opening text at 2 and 3.
 * Rebind requests and pending checks cover this binding's own flags first and then the included
 * schedule binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class RestaurantInfoLayoutBindingImpl extends RestaurantInfoLayoutBinding  {
  public static final IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  static {
    includes = new IncludedLayouts(4);
    // The include sits directly in the view in slot 0, and its binding goes to slot 1, which is
    // cast to ScheduleItemBinding.
    includes.setIncludes(0, new String[]{"partial_restaurant_info"},
        new int[]{1}, new int[]{R.layout.partial_restaurant_info});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.divider, 2);
    viewsWithIds.put(R.id.txtOpeningInfo, 3);
  }

  public long dirtyFlags = -1L;

  public RestaurantInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private RestaurantInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (View) bindings[2], (ScheduleItemBinding) bindings[1],
        (RelativeLayout) bindings[0], (TPFontableTextView) bindings[3]);
    // detailsButton (the root) is slot 0 and is set by the superclass, so its tag is cleared only after super returns.
    this.detailsButton.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Only bit 0x2 marks this binding dirty; the include keeps its own flags.
          dirtyFlags = 0x2L;
    }
    restaurantInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (restaurantInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // executeBindingsOn runs the include's pending bindings right away, so the whole block updates
    // in one pass.
    ViewDataBinding.executeBindingsOn(restaurantInfo);
  }
}
