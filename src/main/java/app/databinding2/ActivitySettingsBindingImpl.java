/*
 * Binds the settings screen layout. The constructor walks the inflated view tree once with
 * mapBindings, which fills a 15-slot array, and hands each slot, cast to its view type, to the
 * superclass; only the scroll view is kept here. No values are bound to views, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear dirtyFlags under this object's
 * lock, and requestRebind schedules the later executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class ActivitySettingsBindingImpl extends SettingsBinding  {

  /**
   * Null because the layout holds no includes, so mapBindings creates no child bindings.
   */
  public static final IncludedLayouts includes;

  /**
   * Maps each view id to its slot in the bindings array, and these numbers must match the indices
   * the private constructor reads: for example, R.id.logout goes to slot 14, which is cast to a
   * text view.
   */
  public static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.my_account_layout, 1);
    viewsWithIds.put(R.id.settings_change_password, 2);
    viewsWithIds.put(R.id.settings_change_phone, 3);
    viewsWithIds.put(R.id.settings_change_guardian, 4);
    viewsWithIds.put(R.id.settings_facebook, 5);
    viewsWithIds.put(R.id.settings_facebook_switch, 6);
    viewsWithIds.put(R.id.settings_notifications, 7);
    viewsWithIds.put(R.id.settings_notifications_switch, 8);
    viewsWithIds.put(R.id.settings_notifications_kitkat, 9);
    viewsWithIds.put(R.id.settings_notifications_kitkat_state, 10);
    viewsWithIds.put(R.id.settings_rate_application, 11);
    viewsWithIds.put(R.id.settings_terms_and_conditions, 12);
    viewsWithIds.put(R.id.settings_clear_cache, 13);
    viewsWithIds.put(R.id.logout, 14);
  }

  /**
   * Starts at -1L, with every bit set, so the binding counts as pending even before the
   * constructor's invalidateAll narrows it to 0x1.
   */
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final NestedScrollView scrollView;

  public ActivitySettingsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is one more than the highest slot in viewsWithIds; slot 0 is not in that map and holds
    // the scroll view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }

  private ActivitySettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TPFontableTextView) bindings[14], (LinearLayout) bindings[1],
        (FrameLayout) bindings[4], (FrameLayout) bindings[2], (FrameLayout) bindings[3],
        (FrameLayout) bindings[13], (LinearLayout) bindings[5], (SwitchCompat) bindings[6],
        (LinearLayout) bindings[7], (LinearLayout) bindings[9], (TPFontableTextView) bindings[10],
        (SwitchCompat) bindings[8], (FrameLayout) bindings[11], (FrameLayout) bindings[12]);
    this.scrollView = (NestedScrollView) bindings[0];
    // Clears the tag that marked this view for mapping; the next line stores this binding under
    // the library's dataBinding key, where DataBindingUtil.getBinding looks it up.
    this.scrollView.setTag(null);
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
