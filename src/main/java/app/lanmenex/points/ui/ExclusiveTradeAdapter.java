/*
 * Pager adapter for exclusive trade cards. It fills each page of the points_experiences_item
 * layout with a cover image with rounded top corners, a title, a date range and a points status.
 * Page width is a fraction of the pager width, computed once from a fixed card dimension and the
 * screen width minus side padding, then cached in cardWidth. Returning POSITION_NONE from
 * getItemPosition makes the pager recreate every page on each data change instead of reusing
 * existing ones.
 */
package app.lanmenex.points.ui;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ContentLayoutBinding;
import app.network.callback.PagerListAdapter;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.lanmenex.ExclusiveTradeModel;
import pt.mcdonalds.android.dao.model.lanmenex.ExperiencesModel;
import pt.mcdonalds.android.dao.model.lanmenex.PeriodModel;
import pt.mcdonalds.android.util.ImageUtils;
import pt.mcdonalds.android.util.transformations.RoundedCornersTransformation;

public class ExclusiveTradeAdapter
        extends PagerListAdapter<Object> {

    // region Variables

    public float cardWidth;

    // endregion

    // region Constructors

    public ExclusiveTradeAdapter(final Context context) {
        super(context, null);
    }

    // endregion

    // region PagerListAdapter Implementation

    @Override
    public void bindItem(final ViewGroup container,
                            final ViewDataBinding binding,
                            final int position,
                            final Object object) {
        // Items must be ExclusiveTradeModel, and any other type fails the cast. The result is held
        // as ExperiencesModel, so the same getters as the experiences cards apply.
        ExperiencesModel exclusiveTrade = (ExclusiveTradeModel) object;
        Context context = contextRef.get();

        // Any other binding type leaves the page unfilled.
        if (binding instanceof ContentLayoutBinding) {
            ContentLayoutBinding b = (ContentLayoutBinding) binding;
            int cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.ixvotro_card_corner_radius);

            AppUtils.loadCoverImage(context,
                    exclusiveTrade.getCover(),
                    R.drawable.placeholder_image_default,
                    true, true, false,
                    0, 0, ImageUtils.CROP_TYPE.CENTER_CROP,
                    b.cover,
                    new CenterCrop(context),
                    new RoundedCornersTransformation(context, cornerRadius, 0, RoundedCornersTransformation.CornerType.TOP));

            b.title.setText(exclusiveTrade.getTitle());
            // COMPLEX_UNIT_PX is needed because getDimension already returns pixels, so the
            // dimension is not scaled twice.
            b.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.points_exclusive_trade_title_text_size));

            PeriodModel period = exclusiveTrade.getDates();
            // Without a period, the dates view keeps the text from the inflated layout.
            if (period != null) {
                String fromDate = period.getStartDate();
                String toDate = period.getEndDate();
                String dates = contextRef.get().getResources().getString(R.string.points_experiences_item_date, fromDate, toDate);

                b.dates.setText(dates);
            }

            AppUtils.applyPointsStatus(contextRef.get(), exclusiveTrade.getStatus(), exclusiveTrade.getPoints(),
                    b.bottomStatus, false, false);

            // Makes the points figure match the title size. The trade image is hidden on these
            // cards.
            b.bottomStatus.pointsView.setMainTextSize(R.dimen.points_exclusive_trade_title_text_size);

            b.bottomStatus.tradeImage.setVisibility(View.GONE);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.points_experiences_item;
    }

    @Override
    public float getPageWidth(int position) {
        return computeItemWidth();
    }

    public final synchronized float computeItemWidth() {
        // cardWidth is 0 until the first call, so the division runs once and later calls return
        // the cached fraction. For example, a 1080-pixel screen, 48-pixel padding (96 for both
        // sides) and an 800-pixel card give 800 / 984, about 0.81 of the pager width. The method
        // is synchronized, so concurrent callers see one computation.
        if (cardWidth <= 0) {
            Context context = contextRef.get();

            float screenWidth = AppUtils.getScreenWidth(context);
            float paddingHorizontal = 2 * context.getResources().getDimensionPixelSize(R.dimen.default_padding);
            float itemWidth = (float) context.getResources().getDimensionPixelSize(R.dimen.trade_item_card_width);
            cardWidth = itemWidth / (screenWidth - paddingHorizontal);
        }

        return cardWidth;
    }

    @Override
    public int getItemPosition(final Object object) {
        return POSITION_NONE;
    }

    // endregion

}
