/*
 * Binds the vouchers layout from a 3-slot mapBindings pass, with the container in slot 0 and the
 * background and pager in slots 1 and 2 by id. No data is bound, so the rebind methods only manage
 * dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import pt.mcdonalds.R;

public class VouchersBindingImpl extends VouchersBinding  {

  public static final IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.vouchers_top_green_background, 1);
    viewsWithIds.put(R.id.vouchers_view_pager, 2);
  }

  /**
   * Every bit is set until the constructor's invalidateAll narrows the value to 0x1;
   * hasPendingBindings is true for any nonzero value.
   */
  public long dirtyFlags = -1L;

  public VouchersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private VouchersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout) bindings[0], (View) bindings[1], (ViewPager) bindings[2]);
    this.container.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flags is the whole rebind, since no view here takes a bound value.
      this.dirtyFlags = 0;
    }
  }
}
