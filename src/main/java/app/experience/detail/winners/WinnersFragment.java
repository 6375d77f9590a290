/*
 * Shows one ranking's winners in a list inside the content area of an ErrorHandlerFragment.
 * newInstance stores the ranking as a Parcelable argument, and setupViews reads it back and throws
 * when it is missing. setupData creates the WinnersPresenter, and onActivityCreated builds an
 * empty WinnersAdapter before asking the presenter to show the ranking. The presenter either fills
 * the adapter through showRanking or shows an empty or error state.
 */
package app.experience.detail.winners;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import app.databinding2.WinnersFragmentBinding;
import app.databinding2.WinnersNoContentBaseBinding;
import app.network.callback.ErrorHandlerFragment;
import app.network.callback.Presenter;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.lanmenex.ExperienceRankingModel;
import pt.mcdonalds.android.dao.model.lanmenex.WinnerModel;

public class WinnersFragment extends ErrorHandlerFragment implements WinnersView {

    /**
     * Prefixed with the class name, which keeps it apart from other argument keys.
     */
    private static final String BUNDLE_EXPERIENCE_INFO = "WinnersFragment:BUNDLE_EXPERIENCE_INFO";

    public WinnersFragmentBinding binding;
    public ExperienceRankingModel ranking;
    public WinnersNoContentBaseBinding emptyBinding;
    public WinnersPresenter presenter;
    public WinnersAdapter adapter;

    public static WinnersFragment newInstance(ExperienceRankingModel ranking) {
        final WinnersFragment fragment = new WinnersFragment();

        final Bundle args = new Bundle();
        // A null ranking is stored under the key, so setupViews reads back null and
        // WinnersPresenter.showWinners shows an error.
        args.putParcelable(BUNDLE_EXPERIENCE_INFO, ranking);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {

        Bundle args = getArguments();
        // A missing or empty bundle and a bundle without the key both throw
        // IllegalArgumentException, so the fragment has to be built through newInstance.
        if (args != null && !args.isEmpty()) {
            if (args.containsKey(BUNDLE_EXPERIENCE_INFO)) {
                // Get the experience object from the arguments' bundle
                this.ranking = args.getParcelable(BUNDLE_EXPERIENCE_INFO);
            } else {
                throw new IllegalArgumentException("Bundle must have the information of the experience.");
            }
        } else {
            throw new IllegalArgumentException("Bundle must not be empty!");
        }

    }

    @Override
    public void setupData() {
        presenter = new WinnersPresenter(getContext());
        // attachView must come before showWinners, which reaches this fragment through the
        // presenter's view.
        presenter.attachView(this);

    }

    public void showRanking(ExperienceRankingModel experienceRanking) {
        // Without an experience, winnerType stays 0 and no icon is shown.
        if (experienceRanking.getExperience() != null) {
            adapter.winnerType = experienceRanking.getExperience().getType();
        }

        List<WinnerModel> winners = experienceRanking.getRanking().getWinners();
        // The adapter takes the ranking's own list reference.
        adapter.winners = winners;
        adapter.notifyDataSetChanged();
        // Setting description after notifyDataSetChanged still reaches the header, because
        // RecyclerView rebinds on a later layout pass.
        adapter.description = experienceRanking.getDescription();


        setContentState(false);
    }

    @Override
    public View inflateContent(int layoutResource) {
        // binding is created here from the stub's content, and every later use of binding depends
        // on this having run.
        contentStub.setLayoutResource(layoutResource);
        View contentView = contentStub.inflate();
        binding = WinnersFragmentBinding.bind(contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Relies on binding, presenter and ranking already being set; the adapter starts with a
        // null list, which gives zero rows until showRanking fills it.
        adapter = new WinnersAdapter(getContext(), null);
        binding.winnersList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.winnersList.setAdapter(adapter);
        binding.winnersList.setHasFixedSize(true);
        // Nested scrolling is off, so the list takes no part in a parent's nested scroll.
        binding.winnersList.setNestedScrollingEnabled(false);
        presenter.showWinners(ranking);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Set before the inherited onViewCreated runs, so that call already sees it.
        loadingPending = true;
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.winners_fragment;
    }


}
