package app.vouchers.carousel;

import androidx.cardview.widget.CardView;

/**
 * A contract that serves as a provider of information for the {@link CarouselPageListener}.
 */
public interface CarouselItemSource {

  /**
   * @return The base elevation of each card item.
   */
  float getBaseElevation();

  /**
   * @return The {@link CardView} corresponding to a page position, <code>null</code>
   * if it does not exist.
   */
  CardView getCardView(int position);

  /**
   * @return The count of card items in the data set.
   */
  int getCount();
}
