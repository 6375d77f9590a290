/*
 * Zooms the featured cover icon while the list is overscrolled, scaling it by a factor derived
 * from the drag value.
 */
package app.menu.news;

import app.social.facebook.AppUtils;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;

public class NewsPullListener implements IOverScrollUpdateListener {

	/* Fields */
	public final NewsFragment fragment;
	/**
	 * Horizontal pivot used before Lollipop, computed once; -1 means it is not set yet.
	 */
	public float initialPivot;

	/* Constructor */
	public NewsPullListener(final NewsFragment fragment) {
		this.fragment = fragment;

		initialPivot = -1;
	}

	@Override
	public void onOverScrollUpdate(IOverScrollDecor view, int state, float currentDragPercent) {
		final float max = 0.5f;
		// A drag of 700 would give a factor of 1, but the factor is clamped to ±0.5. For example,
		// 210 gives 0.3 and a scale of 1.3; anything past 350 stays at 1.5, and negative drags
		// shrink the icon to no less than 0.5.
		float currentFactor = currentDragPercent / 700f;

		if (currentFactor >= max) {
			currentFactor = max;
		} else if (currentFactor <= -max) {
			currentFactor = -max;
		}

		// Scaling grows from the top edge. Before Lollipop, the horizontal pivot is pinned at half
		// the icon's first measured width.
		fragment.binding.icon.setPivotY(0.0f);

		if (!AppUtils.isLollipop()) {
			if (initialPivot == -1) {
				initialPivot = fragment.binding.icon.getWidth() / 2.0f;
			}
			fragment.binding.icon.setPivotX(initialPivot);
		}

		fragment.binding.icon.setScaleX(1.0f + currentFactor);
		fragment.binding.icon.setScaleY(1.0f + currentFactor);
	}
}
