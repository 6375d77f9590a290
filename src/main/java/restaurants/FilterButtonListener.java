/*
 * Opens the filters screen when the filter button is tapped, entering with a slide-down animation;
 * a tap while the fragment has no activity does nothing.
 */
package restaurants;

import android.app.Activity;
import android.view.View;

import app.social.facebook.AppUtils;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.menu.restaurants.filters.FiltersActivity;

public class FilterButtonListener implements View.OnClickListener {

    public final RestaurantsFragment fragment;

    public FilterButtonListener(final RestaurantsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final Activity activity = fragment.getActivity();

        if (null != activity) {

            // Switches the fragment holder to a software layer before leaving;
            // RestaurantsFragment.onResume sets it back to a hardware layer.
            fragment.binding.fragmentHolder.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            AppUtils.startActivity(activity, FiltersActivity.class, null);
            activity.overridePendingTransition(R.anim.slide_in_down, R.anim.fade_out_anim);
        }
    }

}
