/*
 * Stores the header's measured height in the fragment on each layout pass, using -1 while that
 * height is 0. Once a positive height is seen, the listener unregisters itself and clears the
 * fragment's reference, so later passes leave the value alone.
 */
package app.menu.news;

import android.view.ViewTreeObserver;

public class NewsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	/* Fields */
	public final NewsFragment fragment;

	/* Constructor */
	public NewsLayoutListener(final NewsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onGlobalLayout() {
		fragment.headerHeight = (fragment.binding.headerLayout.getMeasuredHeight() == 0) ? -1 : fragment.binding.headerLayout.getMeasuredHeight();

		if (fragment.headerHeight > 0 && fragment.layoutListener != null) {
			fragment.binding.headerLayout.getViewTreeObserver().removeGlobalOnLayoutListener(fragment.layoutListener);
			fragment.layoutListener = null;
		}
	}
}
