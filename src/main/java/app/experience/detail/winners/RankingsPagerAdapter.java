/*
 * Pages through experience rankings, one WinnersFragment per ranking, with the ranking title as
 * the tab label. Bounds checks make a null list or an out-of-range position give a null page and
 * title, and getCount reports 0 for a null list.
 */
package app.experience.detail.winners;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentManager;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.List;

import pt.mcdonalds.android.dao.model.lanmenex.ExperienceRankingModel;

public class RankingsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Public and replaceable; as with any PagerAdapter, notifyDataSetChanged is needed after
     * changing it for getCount to be read again.
     */
    public List<ExperienceRankingModel> rankings;

    public RankingsPagerAdapter(Context context, FragmentManager fm, List<ExperienceRankingModel> rankings) {
        super(fm);
        new WeakReference<>(context);
        this.rankings = rankings;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        if (rankings != null && 0 <= position && position < rankings.size()) {
            fragment = WinnersFragment.newInstance(rankings.get(position));
        }

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        CharSequence title = null;
        if (rankings != null && 0 <= position && position < rankings.size()) {
            title = rankings.get(position).getTitle();
        }

        return title;
    }

    @Override
    public int getCount() {
        return rankings == null ? 0 : rankings.size();
    }
}
