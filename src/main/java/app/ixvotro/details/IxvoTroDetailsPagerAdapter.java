/*
 * Gives a state-saving ViewPager one IxvoTroDetailsFragment per menu id, passing the id in that
 * fragment's arguments. It also tracks which fragments are currently live, in a SparseArray keyed
 * by page position.
 */
package app.ixvotro.details;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * ViewPager adapter that shows a {@link IxvoTroDetailsFragment} per menu id.
 */
public class IxvoTroDetailsPagerAdapter extends FragmentStatePagerAdapter {

    public final List<String> menuIds;
    /**
     * Holds a page only between instantiateItem and destroyItem, so a lookup for a page that is
     * off screen returns null.
     */
    public SparseArray<IxvoTroDetailsFragment> fragments;

    public IxvoTroDetailsPagerAdapter(FragmentManager fm, List<String> menuIds) {
        super(fm);
        this.menuIds = menuIds;

        fragments = new SparseArray<>(menuIds.size());
    }

    @Override
    public Fragment getItem(int position) {
        final String menuId = menuIds.get(position);
        final IxvoTroDetailsFragment fragment = new IxvoTroDetailsFragment();
        final Bundle bundle = new Bundle();
        // This key must match the one IxvoTroDetailsFragment.setupViews reads, or that fragment
        // throws IllegalArgumentException.
        bundle.putString("bundle_mc_menu_details_id", menuId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment restored from saved state without calling
        // getItem. Recording the page here also captures those restored pages.
        IxvoTroDetailsFragment fragment = (IxvoTroDetailsFragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        fragments.remove(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return menuIds == null ? 0 : menuIds.size();
    }
}
