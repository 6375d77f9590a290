/*
 * Glide bitmap target used for news card images on Lollipop and newer; it hands each loaded bitmap
 * to the standard ImageView target unchanged.
 */
package app.menu.news;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class NewsImageTarget extends BitmapImageViewTarget {

	public NewsImageTarget(NewsAdapter newsAdapter, ImageView view) {
		super(view);
	}

	@Override
	public void setResource(Bitmap resource) {
		super.setResource(resource);
	}
}
