/*
 * Binds the invite-friends screen. An 8-slot mapBindings pass puts the scroll view in slot 0, the
 * relative layout in slot 1, the included copy-code binding in slot 2, and the gift, points,
 * description, button and notes views in slots 3 to 7. Only the included binding has work to do,
 * so the rebind methods clear this binding's flags and forward to it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.PointsLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class InviteFriendsBinding extends ActivityInviteFriendsBinding  {

  public static final IncludedLayouts includes;

  public static final SparseIntArray viewsWithIds;

  static {
    includes = new IncludedLayouts(8);
    // The copy_code_layout include sits inside the view in slot 1, and its binding lands in slot
    // 2, which the constructor passes as a CopyCodeLayoutBinding.
    includes.setIncludes(1, new String[]{"copy_code_layout"},
        new int[]{2}, new int[]{R.layout.copy_code_layout});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.gift, 3);
    viewsWithIds.put(R.id.points, 4);
    viewsWithIds.put(R.id.description, 5);
    viewsWithIds.put(R.id.invite_friends_button, 6);
    viewsWithIds.put(R.id.notes, 7);
  }

  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final RelativeLayout root;
  @NonNull
  public final NestedScrollView scrollView;

  public InviteFriendsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
  }

  private InviteFriendsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // invite_friends_button (slot 6) is cast to a text view, so giving it another widget type in
    // the layout makes this cast throw.
    super(bindingComponent, root, 1, (CopyCodeLayoutBinding) bindings[2], (TPFontableTextView) bindings[5],
        (ImageView) bindings[3], (TPFontableTextView) bindings[6], (TPFontableTextView) bindings[7],
        (PointsLayout) bindings[4]);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.root = (RelativeLayout) bindings[1];
    this.root.setTag(null);
    // Here the parameter root is the scroll view in slot 0, not the field root, which is the
    // relative layout in slot 1.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);

    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 0x2L;
    }
    codeInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (codeInclude.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(codeInclude);
  }
}
