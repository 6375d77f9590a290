/*
 * Binds a two-button row held in a relative layout. mapBindings fills a 3-slot array, and each
 * slot is passed to the superclass, which owns all three view fields. Nothing is bound from data,
 * so the dirty-flag methods only record and clear that a rebind was requested.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.facebook.R;

import pt.thingpink.viewsminimal.TPFontableTextView;

public class DialogControlButtonsBinding extends CodeLayoutBinding  {

  public static final IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // The cancel id is read from a library's R class and the ok id from the app's; each must equal
    // the id the layout uses, or mapBindings leaves that slot null.
    viewsWithIds.put(R.id.cancel_button, 1);
    viewsWithIds.put(pt.mcdonalds.R.id.ok_button, 2);
  }

  public long dirtyFlags = -1L;

  public DialogControlButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private DialogControlButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order rather than slot order: cancel (slot 1),
    // container (slot 0), ok (slot 2).
    super(bindingComponent, root, 0, (TPFontableTextView) bindings[1], (RelativeLayout) bindings[0],
        (TPFontableTextView) bindings[2]);
    // buttonsContainer is slot 0, assigned by the superclass, so its mapping tag can only be cleared
    // after super returns.
    this.buttonsContainer.setTag(null);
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
      this.dirtyFlags = 0;
    }
  }
}
