/*
 * Shows one menu's cover image as a page of the toolbar pager. setupViews reads the menu from the
 * arguments, onCreateView inflates the image layout, and onActivityCreated loads the cover. When
 * no view size is stored yet, the load is posted to the image view as a CoverSizeRunnable. That
 * runnable first copies the view's measured height and width into viewHeight and viewWidth, then
 * shows the cover. Both fields start at -1.
 */
package app.ixvotro.details;

import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.PagerImageBinding;
import app.network.callback.BaseFragment;
import app.network.callback.Presenter;
import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroModel;

/**
 * Shows the cover of a menu as a page of the toolbar pager.
 */
public class IxvoTroToolbarFragment extends BaseFragment {

    /**
     * The Parcelable menu read from the arguments. onDestroy clears it together with binding.
     */
    public IxvoTroModel menu;
    public PagerImageBinding binding;
    // Auxiliar fields to store the view's height & width.
    public int viewHeight = -1;
    public int viewWidth = -1;

    @Override
    public void setupViews() {
        final Bundle arguments = getArguments();
        if (arguments == null || arguments.isEmpty()) {
            throw new IllegalArgumentException("Bundle must not be empty!");
        }

        // Must equal the key IxvoTroToolbarPagerAdapter writes.
        final String bundleKey = "IxvoTroDetailsToolbarFragment";
        if (!arguments.containsKey(bundleKey)) {
            throw new IllegalArgumentException("Bundle must have the model to be showed.");
        }

        menu = arguments.getParcelable(bundleKey);
    }

    @Override
    public void setupData() {
        // Nothing to do here.
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    /**
     * Passes 0 for the placeholder and both sizes and null for the crop type to
     * AppUtils.loadImage. It reads binding, so binding must still be set when this is called.
     */
    public final void showCover(Cover cover) {
        AppUtils.loadImage(getContext(), cover, 0, true, false
                , false, 0, 0, null, binding.pagerImage);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // No cover is loaded when the menu is missing or its color is empty, even if the menu has
        // a cover.
        if (menu != null && !TextUtils.isEmpty(menu.getColor())) {
            Cover cover = menu.getCover();
            if (viewHeight > 0 && viewWidth > 0) {
                // Size is already known.
                showCover(cover);
            } else {
                // Size not known yet; read it once the view has been laid out.
                binding.pagerImage.post(new CoverSizeRunnable(this, cover));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ((PagerImageBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_ixvotro_details_toolbar_viewpager_item, container, false));
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        binding = null;
        menu = null;
    }
}
