/*
 * Glide target that switches its image view to FIT_CENTER scaling only when the loaded bitmap
 * arrives, so placeholders keep the view's original scale type until then.
 */
package app.menu.product.details;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import android.graphics.Bitmap;
import android.widget.ImageView;

import pt.mcdonalds.android.ui.menu.ixvotro.product.ProductDetailsActivity;

public class ProductImageTarget extends BitmapImageViewTarget {

    public ProductImageTarget(ProductDetailsActivity activity, ImageView view) {
        super(view);
    }

    @Override
    public void setResource(Bitmap resource) {
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        super.setResource(resource);
    }

}
