/*
 * Concrete binding for a sliding-panel grid screen. mapBindings fills 7 slots: the root at 0, the
 * included toolbar binding at 1, and the panel, header, image, logo and grid views at 2 to 6 by
 * id. The toolbar is the only child binding, so invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own flags and then forward to it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.InterceptableSlidingUpPanelLayout;

public class GarveVelBindingImpl extends GarveVelGridBinding  {
  public static final IncludedLayouts includes;
  public static final SparseIntArray viewsWithIds;

  static {
    includes = new IncludedLayouts(7);
    // The toolbar include lives directly in the view in slot 0, and its binding goes to slot 1.
    includes.setIncludes(0, new String[]{"common_toolbar"},
        new int[]{1}, new int[]{R.layout.common_toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.garvevel_sliding_layout, 2);
    viewsWithIds.put(R.id.garvevel_header_container, 3);
    viewsWithIds.put(R.id.garvevel_image, 4);
    viewsWithIds.put(R.id.garvevel_logo, 5);
    viewsWithIds.put(R.id.garvevel_grid, 6);
  }

  public long dirtyFlags = -1L;

  public GarveVelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private GarveVelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1, (ToolbarBaseBinding) bindings[1], (RecyclerView) bindings[6],
        (RelativeLayout) bindings[3], (ImageView) bindings[4], (ImageView) bindings[5],
        (InterceptableSlidingUpPanelLayout) bindings[2], (RelativeLayout) bindings[0]);
    // this.root is the superclass field that holds slot 0; the bare root on the next line is the
    // constructor parameter.
    this.root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Sets only bit 0x2, as the other bindings here that hold an include do.
          dirtyFlags = 0x2L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(toolbar);
  }
}
