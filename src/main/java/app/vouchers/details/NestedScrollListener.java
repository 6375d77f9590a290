package app.vouchers.details;

import androidx.core.widget.NestedScrollView;

import pt.mcdonalds.android.ui.menu.vouchers.details.VouchersDetailsActivity;

public class NestedScrollListener implements NestedScrollView.OnScrollChangeListener {

  // region Attributes.
  public final VouchersDetailsActivity activity;
  // endregion

  public NestedScrollListener(VouchersDetailsActivity activity) {
    this.activity = activity;
  }

  // Locks the layout whenever the content is scrolled away from the top.
  @Override public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
    // The layout is unlocked only while the content is exactly at the top. Any scroll away locks
    // it.
    activity.contentBinding.zoomScrollView.setLocked(scrollY != 0);
  }
}
