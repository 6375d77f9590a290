/*
 * Reacts to list scrolling by fading and shifting the header, recording the scroll direction, and
 * moving the voucher footer. onScrolled keeps running totals, sets the header's alpha and offset,
 * then runs a four-state machine (none, from top, from bottom, reset) that places the footer with
 * a zero-length translate animation. When scrolling stops while item 0 is still visible,
 * onScrollStateChanged snaps the list to item 0 or item 1 by the last direction, resets the footer
 * and fades the header to its target alpha.
 */
package app.menu.news;

import androidx.core.view.ViewCompat;

import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

import pt.mcdonalds.android.widget.SmoothScrollableLinearLayoutManager;

public class NewsScrollListener extends RecyclerView.OnScrollListener {

	/* Fields */
	public final NewsFragment fragment;

	/* Constructor */
	public NewsScrollListener(final NewsFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Header offset, moving at 70% of the list's travel; reset to 0 at the top.
	 */
	public int scrollOffset = 0;
	/**
	 * Negated running sum of dy, used to position the footer.
	 */
	public int totalScrollX;
	public int totalScroll = 0;

	/**
	 * Header height, read on the first scroll and then cached.
	 */
	public int headerHeight = -1;

	public float alpha = 1.0f;
	public float pendingTranslation = 0.0f;

	/**
	 * Starts in FOOTER_SCROLL_RESET.
	 */
	public int scrollState = 3;

	private final static int FOOTER_SCROLL_NONE = 0;
	private final static int FOOTER_SCROLL_FROM_TOP = 1;
	private final static int FOOTER_SCROLL_FROM_BOTTOM = 2;
	private final static int FOOTER_SCROLL_RESET = 3;

	@Override
	public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {
		totalScroll += dy;
		if (headerHeight == -1) {
			headerHeight = fragment.binding.headerLayout.getHeight();
		}

		//  Check scroll direction
		if (dy > 5) {
			NewsFragment.scrollingDown = true;
		} else if (dy < -5) {
			NewsFragment.scrollingDown = false;
		}

		// Alpha falls linearly with scroll: 150 pixels under a 300-pixel header gives 0.5. Values
		// of 0.99 or more snap to 1, and values of 0.001 or less snap to 0.
		alpha = 1.0f - ((float) totalScroll / headerHeight);

		if (alpha >= 0.99f) {
			alpha = 1.0f;
		} else if (alpha <= 0.001f) {
			alpha = 0f;
		}

		fragment.binding.headerLayout.setAlpha(alpha);

		// At the very top the offset is forced to 0; otherwise it moves 70% as far as the list, so
		// a dy of 10 adds 7.
		if (!ViewCompat.canScrollVertically(recyclerView, -1)) {
			scrollOffset = 0;
		} else {
			scrollOffset += (int) (dy * 0.7D);
		}
		// Negative totals from scrolling up past the start reset both counters.
		if (scrollOffset < 0 || totalScroll < 0) {
			scrollOffset = 0;
			totalScroll = 0;
		}
		fragment.binding.headerLayout.scrollTo(0, scrollOffset);

		// Footer handling runs only when there is at least one voucher.
		if (fragment.vouchersInfo == null || fragment.vouchersInfo.getCount() < 1) {
			return;
		}
		float transY;
		// With a featured news and a measured header, the header height offsets the footer
		// position; e.g. a 400-pixel header and 100 pixels scrolled down give a transY of 300.
		final int limitTotal = (fragment.selectedNews != null && fragment.headerHeight != -1) ? fragment.headerHeight : 0;

		totalScrollX -= dy;
		transY = (float) (totalScrollX + limitTotal);

		final float totalY =  fragment.binding.footer.getMeasuredHeight();

		switch (scrollState) {
			// Tracks the lowest transY seen, and switches to FROM_BOTTOM as soon as transY rises
			// above it.
			case FOOTER_SCROLL_FROM_TOP:
				if (transY <= pendingTranslation) {
					pendingTranslation = transY;
				} else {
					scrollState = FOOTER_SCROLL_FROM_BOTTOM;
				}
				break;

			// Shifts transY by the stored offset and the footer height, capped at 0. It returns to
			// NONE once totalScrollX is back to 0, and goes to FROM_TOP when transY drops below
			// -totalY.
			case FOOTER_SCROLL_FROM_BOTTOM:
				final float footerPosition = transY;
				transY += Math.abs(pendingTranslation);
				transY -= totalY;

				if (transY > 0) {
					transY = 0;
					pendingTranslation = footerPosition - totalY;
				}

				if (totalScrollX == 0) {
					scrollState = FOOTER_SCROLL_NONE;

					transY = 0;
				}
				if (transY < -totalY) {
					scrollState = FOOTER_SCROLL_FROM_TOP;
					pendingTranslation = footerPosition;
				}
				break;

			// Waits while a featured header is still unmeasured or transY is positive, then
			// carries on as NONE.
			case FOOTER_SCROLL_RESET:
				if ((fragment.selectedNews != null && fragment.headerHeight == -1) || transY > 0) {
					return;
				}
				scrollState = FOOTER_SCROLL_NONE;
				// falls through to the idle state handling

			case FOOTER_SCROLL_NONE:
				// In NONE the footer follows transY directly. Below -totalY the state becomes
				// FROM_TOP; above 0 the footer goes back to zero translation and the state becomes
				// RESET.
				if (transY < -totalY) {
					scrollState = FOOTER_SCROLL_FROM_TOP;
					pendingTranslation = transY;
				}
				if (transY > 0) {
					scrollState = FOOTER_SCROLL_RESET;
					resetHeader();
					return;
				}
				break;

			default:
				transY = 0;
				break;
		}

		// A zero-length translate with fillAfter places the footer at transY immediately.
		final TranslateAnimation trans = new TranslateAnimation(0.0f, 0.0f, transY, transY);
		trans.setFillAfter(true);
		trans.setDuration(0);
		fragment.binding.footer.startAnimation(trans);
	}

	/**
	 * Moves the footer back to zero translation.
	 */
	public final void resetHeader() {
		final TranslateAnimation transResetFooter = new TranslateAnimation(0.0f, 0.0f, 0f, 0f);
		transResetFooter.setFillAfter(true);
		transResetFooter.setDuration(0);
		fragment.binding.footer.startAnimation(transResetFooter);
	}

	@Override
	public void onScrollStateChanged(final RecyclerView recyclerView, int newScrollState) {
		if (newScrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
			// Starting a drag cancels any running header alpha animation.
			fragment.binding.headerLayout.clearAnimation();
		}

		final SmoothScrollableLinearLayoutManager layoutManager = (SmoothScrollableLinearLayoutManager) recyclerView.getLayoutManager();
		// Snapping runs only while scrolling settles or is idle and item 0 is still the first
		// visible row.
		final boolean scrollHasStopped = newScrollState == RecyclerView.SCROLL_STATE_SETTLING || newScrollState == RecyclerView.SCROLL_STATE_IDLE;
		if (layoutManager == null || layoutManager.findFirstVisibleItemPosition() != 0 || !scrollHasStopped) {
			return;
		}

		//  If needed the smooth scroll is done on the first element
		if (NewsFragment.scrollingDown) {
			layoutManager.smoothScrollToPosition(recyclerView, null, 1);
		} else {
			// Scrolling up sets full alpha as the target before snapping back to the header.
			alpha = 1.0f;
			layoutManager.smoothScrollToPosition(recyclerView, null, 0);
		}

		resetHeader();
		// After a snap the footer is reset and the state machine waits in RESET.
		scrollState = FOOTER_SCROLL_RESET;

		// Fades the header over 300 ms from its current alpha to the target, but only when the two
		// differ.
		if (fragment.binding.headerLayout.getAlpha() != alpha) {
			//  Create alpha animation
			final AlphaAnimation alphaAnimation = new AlphaAnimation(fragment.binding.headerLayout.getAlpha(), alpha);

			alphaAnimation.setDuration(300);
			alphaAnimation.setFillAfter(true);
			fragment.binding.headerLayout.startAnimation(alphaAnimation);
		}
	}
}
