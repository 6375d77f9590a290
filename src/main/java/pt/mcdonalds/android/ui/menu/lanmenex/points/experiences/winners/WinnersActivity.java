/*
 * Shows the rankings of one experience as tabbed pages. `launch` puts the experience id into the
 * extras bundle, and `setupViews` reads it back into `experienceId`. `setupData` creates the
 * presenter and attaches this activity as its view. `onCreate` connects an initially empty pager
 * adapter to the bound view pager and tabs, then asks the presenter for that experience's
 * rankings. The presenter answers through `showRankings`, which hands the list to the adapter.
 * `binding`, `presenter` and `experienceId` are all dereferenced after `super.onCreate` returns,
 * so they must already be set by then.
 */
package pt.mcdonalds.android.ui.menu.lanmenex.points.experiences.winners;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import app.network.callback.ErrorHandlerActivity;
import app.network.callback.Presenter;
import app.databinding2.WinnersActivityBinding;
import app.experience.detail.winners.RankingsPagerAdapter;
import app.experience.detail.winners.RankingsPresenter;
import app.experience.detail.winners.RankingsView;
import app.social.facebook.AppUtils;
import app.social.facebook.FacebookHelper;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.lanmenex.ExperienceRankingModel;

public class WinnersActivity extends ErrorHandlerActivity implements RankingsView {
    /**
     * Extras key written by `launch` and read by `setupViews`; both sides must use this same
     * constant.
     */
    private static final String BUNDLE_EXPERIENCE_ID = "WinnersActivity:BUNDLE_EXPERIENCE_ID";

    public RankingsPresenter presenter;

    public WinnersActivityBinding binding;

    public RankingsPagerAdapter pagerAdapter;

    /**
     * Filled from the launch extras in `setupViews` and passed to every rankings fetch.
     */
    @NonNull
    public String experienceId;

    /**
     * Starts this screen for one experience; the id travels in the extras bundle under
     * `BUNDLE_EXPERIENCE_ID`.
     */
    public static void launch(@NonNull final Activity activity, @NonNull final String experienceId) {
        final Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_EXPERIENCE_ID, experienceId);
        AppUtils.startActivity(activity, WinnersActivity.class, bundle);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {
        final Bundle bundle = getIntent().getExtras();
        // Fails fast with `IllegalArgumentException` when there are no extras, or when the bundle
        // is empty, so the screen never loads without an id.
        if (bundle == null || bundle.isEmpty()) {
            throw new IllegalArgumentException("Bundle must not be empty!");
        }
        // A non-empty bundle can still lack the id, for example when other extras are passed, so
        // the key is checked separately.
        if (!bundle.containsKey(BUNDLE_EXPERIENCE_ID)) {
            throw new IllegalArgumentException("Bundle must have the id of the experience.");
        }
        experienceId = bundle.getString(BUNDLE_EXPERIENCE_ID);
    }

    @Override
    public void setupToolbar(@NonNull final Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_action_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                onBackPressed();
            }
        });
        final String text = FacebookHelper.getI18nManager(this).getLocalizedString(R.string.winners_title, R.string.i18n_winners_title);
        setToolbarTitle(text);
    }

    @Override
    public void setupData() {
        presenter = new RankingsPresenter(this);
        presenter.attachView(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.winners_activity;
    }

    @Override
    public void logScreenName() {
        super.logScreenName();
        presenter.fetchRankings(experienceId);
    }

    @Override
    public void showRankings(final List<ExperienceRankingModel> rankings) {
        // Replaces the adapter's whole list, then notifies it so the pager rebuilds its pages;
        // `hideContent` pairs with the `showLoading` call in `onCreate`.
        pagerAdapter.rankings = rankings;
        pagerAdapter.notifyDataSetChanged();
        hideContent();
    }

    @Override
    public View inflateContent(int resourceId) {
        // The stub view is bound here, and the resulting `binding` is the one `onCreate` and
        // `showRankings` rely on.
        contentStub.setLayoutResource(resourceId);
        final View stubView = contentStub.inflate();
        binding = WinnersActivityBinding.bind(stubView);
        return binding.getRoot();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackgroundColorRes(R.color.gray);
        showLoading();
        // The adapter starts with a null list; real data arrives later through `showRankings`.
        pagerAdapter = new RankingsPagerAdapter(this, getSupportFragmentManager(), null);
        binding.viewPager.setAdapter(pagerAdapter);
        // The tab strip is attached after the pager has its adapter, so the tabs can be built from
        // the adapter's pages.
        binding.tabs.setViewPager(binding.viewPager);
        presenter.fetchRankings(experienceId);
    }

}
