/*
 * Toolbar menu handler that shares the current product when the share item is tapped, asking the
 * activity to load the cover with the product's share data.
 */
package app.menu.product.details;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.menu.ixvotro.product.ProductDetailsActivity;

public class ShareMenuListener implements Toolbar.OnMenuItemClickListener {

    public final ProductDetailsActivity activity;

    public ShareMenuListener(ProductDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Other items return false, leaving them to the toolbar's remaining handling.
        if (menuItem.getItemId() == R.id.action_share) {
            activity.loadCoverAndShare(activity.product.getShare());
            return true;
        }

        return false;
    }

}
