/*
 * Supplies trade-points cards to a ViewPager. Each page is a view binding inflated for one item,
 * filled with a cover image, points and label, and the binding itself serves as the page key. Page
 * width is the card's fraction of the padded screen width, computed once and cached. The context
 * is held through a weak reference.
 */
package app.lanmenex.points.ui;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

import app.databinding2.TradePointsItemBinding;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.lanmenex.TradePointsModel;
import pt.mcdonalds.android.util.transformations.RoundedCornersTransformation;

public class TradePointsPagerAdapter extends PagerAdapter {
    public final WeakReference<Context> contextRef;
    /**
     * When this is null, getCount reports no pages.
     */
    public List<TradePointsModel> items;
    public float cardWidth;

    public TradePointsPagerAdapter(final Context context) {
        this.contextRef = new WeakReference<>(context);
    }

    @Override
    public Object instantiateItem(final ViewGroup parent, final int position) {
        final Context context = contextRef.get();

        // attachToParent is false because the root is added to the parent explicitly below.
        final TradePointsItemBinding binding = TradePointsItemBinding.inflate(LayoutInflater.from(context), parent, false);

        final TradePointsModel item = items.get(position);

        // The cover is center-cropped and then rounded on its top corners only, using this radius.
        final int radius = context.getResources().getDimensionPixelSize(R.dimen.ixvotro_card_corner_radius);

        AppUtils.loadImage(context, item.getCover(), R.drawable.placeholder_image_default, true, true,
                false, 0, 0, pt.mcdonalds.android.util.ImageUtils.CROP_TYPE.CENTER_CROP,
                binding.imageView,
                new CenterCrop(context),
                new RoundedCornersTransformation(context, radius, 0, RoundedCornersTransformation.CornerType.TOP));

        binding.pointsLayout.setPoints(item.getPoints());
        binding.titleText.setText(item.getLabel());

        parent.addView(binding.root);

        // The binding, not its view, is the page key, and isViewFromObject and destroyItem unwrap
        // its root.
        return binding;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position,
            final Object object) {
        container.removeView(((TradePointsItemBinding) object).root);
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        return view == ((TradePointsItemBinding) object).root;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public float getPageWidth(int position) {
        return getCardWidth();
    }

    // Page width as the fraction of the screen width (minus side padding) taken by one card
    public final synchronized float getCardWidth() {
        // Zero means the width has not been computed yet. Once set, it is never recomputed.
        if(cardWidth <= 0) {
            final Context context = contextRef.get();
            final int screenWidth = AppUtils.getScreenWidth(context);
            final int padding = context.getResources().getDimensionPixelSize(R.dimen.default_padding);
            final int cardWidthSize = context.getResources().getDimensionPixelSize(R.dimen.trade_item_card_width);

            // Example: a 300px card on a 1080px screen with 16px padding gives 300 / 1048 ≈ 0.286
            // of the page width.
            cardWidth = cardWidthSize /(float) (screenWidth - 2*padding);
        }

        return cardWidth;
    }
}
