package app.vouchers.carousel;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import pt.mcdonalds.R;

/**
 * A {@link androidx.viewpager.widget.ViewPager.OnPageChangeListener} used to scale and change
 * the elevation of individual card items in the vouchers carousel.
 */
public class CarouselPageListener implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

  // region Variables.
  public ViewPager viewPager;
  public float lastPositionOffset;
  public CarouselItemSource items;
  public boolean scalingEnabled = true;
  public float baseScale;
  // endregion

  /**
   * Initialize the page item change listener for a given {@link ViewPager} and data set.
   */
  public CarouselPageListener(ViewPager viewPager, CarouselItemSource items) {

    this.viewPager = viewPager;
    // Register ViewPager listeners.
    viewPager.addOnPageChangeListener(this);
    this.items = items;

    Context context = this.viewPager.getContext();

    if (context != null) {
      TypedValue outValue = new TypedValue();
      // Reads the float stored in the dimen resource. If the context is null, baseScale stays 0.
      context.getResources().getValue(R.dimen.voucher_card_default_scale, outValue, true);
      baseScale = outValue.getFloat();
    }
  }

  @Override public void onPageSelected(int value) {
  }

  @Override public void onPageScrollStateChanged(int value) {
  }

  // Scales and elevates the cards involved in the current scroll.
  @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    float baseElevation = items.getBaseElevation();

    int curr;
    int next;
    float currPositionOffset;
    // When the offset decreases the pager is scrolling back, so the card being left is the one after `position`.
    if (lastPositionOffset > positionOffset) {
      curr = position + 1;
      next = position;
      currPositionOffset = 1 - positionOffset;
    } else {
      curr = position;
      next = position + 1;
      currPositionOffset = positionOffset;
    }

    // Make sure not to go over the data set limits.
    if (next > items.getCount() - 1 || curr > items.getCount() -1) {
      return;
    }

    CardView currCard = items.getCardView(curr);

    if (currCard != null) {

      if (scalingEnabled) {
        // Scale runs from baseScale + 0.03 at offset 0 down to baseScale at offset 1. With base
        // 0.9, offset 0.5 gives 0.915. The card being left drops from 3x to 1x base elevation;
        // with base 4, offset 0.25 gives 4 + 8 * 0.75 = 10.
        float currScaleX = (float) (baseScale + (1 - currPositionOffset) * 0.03);
        float currScaleY = (float) (baseScale + (1 - currPositionOffset) * 0.03);
        currCard.setScaleX(!(currScaleX < baseScale) ? currScaleX : baseScale);
        currCard.setScaleY(!(currScaleY < baseScale) ? currScaleY : baseScale);
      }

      // Decrease the current card elevation to its destination.
      currCard.setCardElevation(baseElevation +  (baseElevation * 2) * (1 - currPositionOffset));
    }

    // The incoming card mirrors this, growing from base toward base + 0.03 scale and 3x elevation.
    CardView nextCard = items.getCardView(next);

    if (nextCard != null) {

      if (scalingEnabled) {
        float nextScaleXY = (float) (baseScale + currPositionOffset * 0.03);
        nextCard.setScaleX(!(nextScaleXY < baseScale) ? nextScaleXY : baseScale);
        nextCard.setScaleY(!(nextScaleXY < baseScale) ? nextScaleXY : baseScale);
      }

      // Increase the target card elevation all the way to its destination.
      nextCard.setCardElevation(baseElevation + (baseElevation * 2 * currPositionOffset));
    }

    // Kept to detect the scroll direction on the next call. Before any scroll it is 0, so the
    // first call counts as forward.
    lastPositionOffset = positionOffset;
  }

  @Override public void transformPage(View page, float position) {}
}
