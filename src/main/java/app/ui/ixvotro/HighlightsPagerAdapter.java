package app.ui.ixvotro;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import app.databinding2.IxvoTroHighlightsBinding;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroHighlightsModel;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroProductModel;
import pt.mcdonalds.android.ui.menu.ixvotro.product.ProductDetailsActivity;
import pt.mcdonalds.android.util.ImageUtils;
import pt.mcdonalds.android.util.transformations.RoundedCornersTransformation;

/**
 * Pager of highlight cards. A tap opens product details for the highlight's product id.
 */
public class HighlightsPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    /**
     * Weak so the adapter does not keep the context alive. Page creation returns null once the
     * context is gone.
     */
    public final WeakReference<Context> contextRef;
    public List<IxvoTroHighlightsModel> highlights;
    public HighlightClickListener listener;

    public HighlightsPagerAdapter(Context context, List<IxvoTroHighlightsModel> highlights, HighlightClickListener listener) {

        this.contextRef = new WeakReference<>(context);
        this.highlights = highlights;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // highlights must not be null. showHighlights only passes a non-empty list.
        return this.highlights.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Context context = this.contextRef.get();
        if (context == null)
            return null;

        IxvoTroHighlightsBinding binding = IxvoTroHighlightsBinding.inflate(LayoutInflater.from(context), container, false);
        final IxvoTroHighlightsModel highlight = this.highlights.get(position);

        int radius = context.getResources().getDimensionPixelSize(R.dimen.ixvotro_highlights_card_corner_radius);
        // Only the top corners are rounded, with the default placeholder shown while loading.
        AppUtils.loadCover(context, highlight.getCover(),
                R.drawable.placeholder_image_default, true,
                true, false,
                0, 0, ImageUtils.CROP_TYPE.FIT_CENTER, binding.imageView,
                new RoundedCornersTransformation(context, radius, 0, RoundedCornersTransformation.CornerType.TOP));

        TextView text = binding.subtitleText;
        text.setText(highlight.getTitle());
        // Selected so a marquee ellipsize, if the layout sets one, actually scrolls.
        text.setSelected(true);

        text = binding.titleText;
        text.setText(highlight.getDescription());
        text.setSelected(true);

        View view = binding.d_4;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HighlightClickListener clickListener = HighlightsPagerAdapter.this.listener;
                // Precondition: the listener must be a IxvoTroFragment, or this cast throws.
                IxvoTroFragment fragment = (IxvoTroFragment) clickListener;
                // Only react once the panel has been laid out
                if (fragment.panelHeightSet) {
                    // A hidden panel is brought back to collapsed before the product screen opens.
                    if (fragment.binding.slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.HIDDEN) {
                        fragment.binding.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    }
                    Bundle extras = new Bundle();
                    IxvoTroProductModel product = new IxvoTroProductModel();
                    product.setId(highlight.getIdProduto());
                    extras.putParcelable("bundle_product", product);
                    AppUtils.startActivity(fragment.getActivity(), ProductDetailsActivity.class, extras);
                }
            }
        });
        // The page view is added here and removed in the destroy callback below. The view itself
        // is the page key.
        container.addView(view);

        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated
        return -2;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Page keys are compared by identity with the view returned on creation.
        return view == object;
    }

    public interface HighlightClickListener {
    }
}
