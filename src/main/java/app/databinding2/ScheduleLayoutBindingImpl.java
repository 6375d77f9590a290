/*
 * Binds the opening-hours layout with a 3-slot mapBindings pass and no includes. Nothing is bound
 * from data, so the rebind methods only set, test and clear dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class ScheduleLayoutBindingImpl extends ScheduleLayoutBinding  {

  public static final IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // The title maps to slot 1 and the hours text to slot 2; the constructor passes them swapped
    // to fit the superclass order.
    viewsWithIds.put(R.id.txtScheduleTitle, 1);
    viewsWithIds.put(R.id.txtSchedule, 2);
  }

  public long dirtyFlags = -1L;

  public ScheduleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private ScheduleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (TPFontableTextView) bindings[2],
        (TPFontableTextView) bindings[1]);
    // this.root is the superclass field for slot 0 and loses its mapping tag here; the bare root
    // on the next line is the constructor parameter.
    this.root.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // 0x1 is the only flag this binding uses.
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
      this.dirtyFlags = 0;
    }
  }
}
