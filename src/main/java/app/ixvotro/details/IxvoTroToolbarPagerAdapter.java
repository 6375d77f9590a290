/*
 * Creates one IxvoTroToolbarFragment per menu, passing the menu as a Parcelable argument under the
 * key that fragment reads.
 */
package app.ixvotro.details;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroModel;

/**
 * ViewPager adapter that shows a {@link IxvoTroToolbarFragment} per menu.
 */
public class IxvoTroToolbarPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Not final, and getItem and getCount read it on every call, so the page count follows
     * whatever list this field holds.
     */
    public List<IxvoTroModel> menus;

    public IxvoTroToolbarPagerAdapter(FragmentManager fm, List<IxvoTroModel> menus) {
        super(fm);
        this.menus = menus;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list, or a position outside 0 to size minus one, gives null instead of a
        // fragment.
        if (menus == null || position < 0 || position >= menus.size()) {
            return null;
        }

        IxvoTroModel model = menus.get(position);
        Fragment fragment = new IxvoTroToolbarFragment();

        // Must equal the key IxvoTroToolbarFragment.setupViews reads.
        String bundleKey = "IxvoTroDetailsToolbarFragment";
        Bundle bundle = new Bundle();
        bundle.putParcelable(bundleKey, model);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getCount() {
        return menus.size();
    }
}
