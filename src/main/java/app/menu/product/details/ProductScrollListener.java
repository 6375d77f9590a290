/*
 * Scroll listener that locks the product details scroll view whenever it has moved away from the
 * top and unlocks it at scroll position zero.
 */
package app.menu.product.details;

import androidx.core.widget.NestedScrollView;

import pt.mcdonalds.android.ui.menu.ixvotro.product.ProductDetailsActivity;

public class ProductScrollListener implements NestedScrollView.OnScrollChangeListener {

    public final ProductDetailsActivity activity;

    public ProductScrollListener(ProductDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // For example scrollY 120 gives setLocked(true), and scrolling back to 0 gives
        // setLocked(false).
        activity.contentBinding.productDetailsScrollView.setLocked(scrollY != 0);
    }

}
