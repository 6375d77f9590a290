/*
 * Builds one card page per voucher for a ViewPager and records each live page's CardView by
 * position, so a page listener can scale and raise cards while swiping. instantiateItem inflates a
 * binding, fills in the title, description, expiry date, button styling and cover image, adds the
 * root to the container and returns it as the page key. destroyItem removes that view and clears
 * its slot. A boolean resource decides whether the description and expiry date are shown.
 */
package app.vouchers.carousel;

import androidx.viewpager.widget.PagerAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.PagerFragmentItemVouchersBinding;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;
import app.vouchers.ui.VoucherDetailsOpener;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.VoucherModel;
import pt.mcdonalds.android.util.ImageUtils;
import pt.mcdonalds.android.util.transformations.RoundedCornersTransformation;

/**
 * An adapter that populates pages of the {@link androidx.viewpager.widget.ViewPager} with
 * a list of vouchers.
 */
public class VoucherCarouselAdapter extends PagerAdapter implements CarouselItemSource {

  // region Attributes.
  public LayoutInflater inflater;
  public List<VoucherModel> vouchers;
  public final VoucherClickListener clickListener;
  public float baseElevation;
  public Context context;
  /**
   * This list holds one slot per voucher position: the card of a live page, or null when that page
   * is not instantiated or was destroyed.
   */
  public List<CardView> cardViews;
  public boolean showFullContent;
  // endregion

  /**
   * @param context       The context.
   * @param vouchers      The list of {@link VoucherModel}(s) to display.
   * @param clickListener The click listener to notify on card clicks.
   */
  public VoucherCarouselAdapter(Context context, List<VoucherModel> vouchers, VoucherClickListener clickListener) {
    this.context = context;
    this.vouchers = vouchers;
    inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    showFullContent = this.context.getResources().getBoolean(R.bool.show_voucher_adapter_full_content);
    this.clickListener = clickListener;

    // Pre-populate the card list so each page can store its card by position.
    cardViews = new ArrayList<>(vouchers.size());

    // Filling the list with nulls lets instantiateItem use set(position, ...), which would throw
    // on an empty list.
    for (int i = 0; i < vouchers.size(); i++) {
      cardViews.add(null);
    }
  }

  // Removes the page at the given position and forgets its card.
  @Override public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);

    String RES = "Position " + position + " destroyed.";

    if (position >= 0 && position < cardViews.size()) {
      cardViews.set(position, null);
    }
  }

  @Override public int getCount() {
    return vouchers.size();
  }

  // Always force the `ViewPager` to update the page (POSITION_NONE), loading new data if required.
  @Override public int getItemPosition(Object object) {
    return -2;
  }

  @Override public float getBaseElevation() {
    return baseElevation;
  }

  /**
   * This returns null for pages that are not live, and the position must be below the size of
   * cardViews.
   */
  @Override public CardView getCardView(int position) {
    return cardViews.get(position);
  }

  // Inflates and binds the page for the voucher at the given position.
  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    final VoucherModel voucher = vouchers.get(position);

    final PagerFragmentItemVouchersBinding binding = PagerFragmentItemVouchersBinding.inflate(inflater, container, false);

    binding.root.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (clickListener != null) {
          ((VoucherDetailsOpener) clickListener).openVoucherDetails(voucher);
        }
      }
    });

    if (binding.card != null) {

      // Zero means not yet known, so the first inflated card's elevation becomes the shared base
      // for every page.
      if (baseElevation == 0) {
        baseElevation = binding.card.getCardElevation();
      }

      // Leave room for the card elevation to grow while paging.
      binding.card.setMaxCardElevation(baseElevation * 4);

      // The card is stored by position so getCardView can hand it to the page listener, which
      // raises elevation up to three times the base.
      cardViews.set(position, binding.card);
    }

    String RES = "Position " + position + " instantiated.";

    if (binding.title != null && !TextUtils.isEmpty(voucher.getTitle())) {
      binding.title.setText(voucher.getTitle());
    }

    if (showFullContent && binding.description != null && !TextUtils.isEmpty(voucher.getDescription())) {

      binding.description.setText(voucher.getDescription());

      // Line height and view height are only known after layout, so the line limit is computed in
      // a global layout callback.
      binding.root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override public void onGlobalLayout() {
        // Visible lines come from the laid-out height: a height of 300 pixels with a line height
        // of 60 gives 5, which is capped to 4 below.
        int lineCount = binding.description.getHeight() / binding.description.getLineHeight();
        // Zero means the view has no height yet, so the listener stays registered and tries again
        // on the next layout pass.
        if (lineCount > 0) {
          final int maxLines;
          if (lineCount > 4) {
            maxLines = 4;
          } else {
            maxLines = lineCount;
          }

          binding.description.setMaxLines(maxLines);
          binding.description.setText(binding.description.getText());

          // Newer platforms use removeOnGlobalLayoutListener and older ones only
          // removeGlobalOnLayoutListener; either way the limit is applied once.
          if (AppUtils.isJellyBean()) {
            binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          } else {
            binding.root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
          }
        }
        }
      });
    }

    if (binding.expirationDate != null && !TextUtils.isEmpty(voucher.getEndDate())) {

      try {
        // The end date must match this pattern with a numeric zone offset; a mismatch throws
        // IllegalArgumentException, which is caught below and leaves the label unchanged.
        DateTimeFormatter formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
        DateTime endDate = formatter.parseDateTime(voucher.getEndDate());

        if (endDate != null) {

          // The parsed date is printed as day, month and year separated by dots and inserted into
          // a localized expiration text.
          DateTimeFormatter endDateFormatter = DateTimeFormat.forPattern("dd.MM.yyyy");
          String endDateStr = endDateFormatter.print(endDate);

          binding.expirationDate.setText(
              FacebookHelper.getI18nManager(binding.expirationDate.getContext())
              .getLocalizedFormat(
                        R.string.vouchers_item_expiration_text, R.string.i18n_vouchers_item_expiration_text,
                  endDateStr
              )
          );
        }
      } catch (IllegalArgumentException ignored) {}
    }

    boolean isExclusive = voucher.isExclusive();

    // Exclusive vouchers get a green button with white text and an icon; the others get a yellow
    // button with black text and no icon, since a resource id of 0 sets none.
    binding.actionButton.setBackgroundResource(
        isExclusive ? R.drawable.selector_bottom_rounded_green_rectangle : R.drawable.selector_bottom_rounded_yellow_rectangle
    );
    binding.actionButton.setTextColor(ContextCompat.getColor(context, isExclusive ? R.color.white : R.color.black));

    binding.actionButton.setCompoundDrawablesWithIntrinsicBounds(
        isExclusive ? R.drawable.ic_mloves_exclusive_voucher_white : 0, 0, 0, 0
    );

    Drawable[] drawables = binding.actionButton.getCompoundDrawables();
    Drawable leftDrawable = drawables[0];
    // With an icon, the drawable padding is minus its intrinsic width; without one, drawables[0]
    // is null and the padding is 0.
    binding.actionButton.setCompoundDrawablePadding(leftDrawable == null ? 0 : -leftDrawable.getIntrinsicWidth());

    int padding = context.getResources().getDimensionPixelOffset(
        isExclusive ? R.dimen.vouchers_item_button_exclusive_vouchers_padding : R.dimen.default_padding
    );

    binding.actionButton.setPadding(padding, padding, padding, padding);

    // In compact mode the already bound expiry date and the description are hidden, and the title
    // is capped at two lines.
    if (!showFullContent) {

      if (binding.title != null) {
        binding.title.setMaxLines(2);
      }

      if (binding.description != null) {
        binding.description.setVisibility(View.GONE);
      }

      if (binding.expirationDate != null) {
        binding.expirationDate.setVisibility(View.GONE);
      }
    }

    int cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.ixvotro_highlights_card_corner_radius);

    // The cover is loaded center-cropped with a placeholder, and only its top corners are rounded
    // by the card corner radius in pixels.
    AppUtils.loadImage(
      context, voucher.getCover(), R.drawable.placeholder_image_default,
      true, true, true, 0, 0, ImageUtils.CROP_TYPE.CENTER_CROP, binding.coverImage,
      new RoundedCornersTransformation(
        context, cornerRadius, 0, RoundedCornersTransformation.CornerType.TOP
      )
    );

    // The page must be in the container before it is returned as the key that isViewFromObject
    // compares.
    container.addView(binding.root);

    return binding.root;
  }

  // Whether the given page view belongs to the given key object.
  @Override public boolean isViewFromObject(View view, Object object) {
    // instantiateItem returns the root view itself as the key, so an identity comparison is
    // enough.
    return view == object;
  }

  /**
   * A listener to open the details view of a specified {@link VoucherModel}.
   */
  public interface VoucherClickListener {}
}
