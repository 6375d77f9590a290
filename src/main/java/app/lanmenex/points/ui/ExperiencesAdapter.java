/*
 * Pager adapter for experience cards. It fills each page of the points_experiences_item layout
 * with a cover image with rounded top corners, a title, a date range and a points status. It
 * shares the layout and binding steps with the exclusive trade cards, but leaves the title size,
 * points size and trade image as the layout defines them.
 */
package app.lanmenex.points.ui;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ContentLayoutBinding;
import app.network.callback.PagerListAdapter;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.lanmenex.ExperiencesModel;
import pt.mcdonalds.android.dao.model.lanmenex.PeriodModel;
import pt.mcdonalds.android.util.ImageUtils;
import pt.mcdonalds.android.util.transformations.RoundedCornersTransformation;

public class ExperiencesAdapter
        extends PagerListAdapter<Object> {

    // region Constructors

    public ExperiencesAdapter(final Context context) {
        super(context, null);
    }

    // endregion

    // region PagerListAdapter Implementation

    @Override
    public int getItemPosition(final Object o) {
        // POSITION_NONE makes the pager drop and recreate every page on each data change, so pages
        // never show stale models.
        return POSITION_NONE;
    }

    @Override
    public int getLayoutId() {
        return R.layout.points_experiences_item;
    }

    @Override
    public void bindItem(final ViewGroup container,
                            final ViewDataBinding binding,
                            final int position,
                            final Object object) {
        // Items must be ExperiencesModel, and any other type fails the cast.
        ExperiencesModel experiences = (ExperiencesModel) object;
        Context context = contextRef.get();

        // Pages inflated with another binding type are left empty.
        if (binding instanceof ContentLayoutBinding) {
            ContentLayoutBinding b = (ContentLayoutBinding) binding;
            int cornerRadius = context.getResources().getDimensionPixelSize(R.dimen.ixvotro_card_corner_radius);

            // The placeholder is shown while the cover loads. Center crop runs before rounding, so
            // only the top corners of the cropped image are rounded.
            AppUtils.loadCoverImage(context,
                    experiences.getCover(),
                    R.drawable.placeholder_image_default,
                    true, true, false,
                    0, 0, ImageUtils.CROP_TYPE.CENTER_CROP,
                    b.cover,
                    new CenterCrop(context),
                    new RoundedCornersTransformation(context, cornerRadius, 0, RoundedCornersTransformation.CornerType.TOP));

            b.title.setText(experiences.getTitle());

            // Without a period, the dates view keeps the text from the inflated layout.
            PeriodModel period = experiences.getDates();
            if (period != null) {
                String fromDate = period.getStartDate();
                String toDate = period.getEndDate();
                String dates = contextRef.get().getResources().getString(R.string.points_experiences_item_date, fromDate, toDate);

                b.dates.setText(dates);
            }

            AppUtils.applyPointsStatus(contextRef.get(), experiences.getStatus(), experiences.getPoints(),
                    b.bottomStatus, false, false);
        }
    }

    // endregion

}
