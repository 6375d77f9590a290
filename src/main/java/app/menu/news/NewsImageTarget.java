package app.menu.news;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class NewsImageTarget extends c.b.a.u.e.b_2 {

	/**
	 * The adapter argument is not kept; only the view goes to the superclass.
	 */
	public NewsImageTarget(NewsAdapter newsAdapter, ImageView view) {
		super(view);
	}

	@Override
	public void setResource(Bitmap resource) {
		super.setResource(resource);
	}
}
