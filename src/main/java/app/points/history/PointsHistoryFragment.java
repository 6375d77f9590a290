/*
 * Shows a paged list of points transactions. setupData creates the presenter and attaches this
 * fragment as its view, and inflateContent creates the binding. Both must run before
 * onActivityCreated and trackScreen, which use presenter and binding. onActivityCreated sets up
 * the list with dividers and a scroll listener that asks for further pages, then requests page
 * one. Results come back through showTransactions, which creates the adapter for a first page and
 * appends to it for later pages.
 */
package app.points.history;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding2.ListFragmentBinding;
import app.network.callback.ErrorHandlerFragment;
import app.network.callback.Presenter;
import app.social.facebook.EndlessScrollListener;
import app.ui.decoration.ListDividerDecoration;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.model.PointsTransactionModel;

public class PointsHistoryFragment extends ErrorHandlerFragment implements PointsHistoryView {

    public ListDividerDecoration itemDecoration;
    public EndlessScrollListener scrollListener;
    /**
     * Created in setupData and cleared in onDestroy. The scroll listener reads it through this
     * public field on each load-more.
     */
    public PointsHistoryPresenter presenter;
    /**
     * Set in inflateContent and null before that, which onActivityCreated checks for.
     */
    public ListFragmentBinding binding;

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {

    }

    @Override
    public void setupData() {
        presenter = new PointsHistoryPresenter(getContext());
        // Attaching the fragment as the view is how presenter results reach showTransactions,
        // reload and stop.
        presenter.attachView(this);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    public void trackScreen() {
        super.trackScreen();

        showLoading();
        // A retry loads the first page again, so the rows already shown are dropped first.
        binding.recyclerView.setAdapter(null);
        presenter.loadFirstPage();
    }

    public void showTransactions(List<PointsTransactionModel> transactions) {
        if (binding.recyclerView == null) return;
        // The cast holds because only a PointsHistoryAdapter, or null, is ever set on this list.
        PointsHistoryAdapter adapter = (PointsHistoryAdapter) binding.recyclerView.getAdapter();
        // No adapter means this is a first page, either the initial load or one after trackScreen
        // cleared the adapter. The incoming list then becomes the adapter's own list, and later
        // pages are added into that same object.
        if (adapter == null) {
            binding.recyclerView.setAdapter(new PointsHistoryAdapter(transactions));
        } else {
            if (transactions != null) {
                // Appends after the current rows. For example, with 10 rows shown and a page of 10
                // arriving, positionStart is 10 and itemCount is 10, so rows 10 to 19 are
                // inserted.
                int positionStart = adapter.transactions.size();
                adapter.transactions.addAll(transactions);
                int itemCount = transactions.size();
                adapter.notifyItemRangeInserted(positionStart, itemCount);
            }
            // Runs even when transactions is null, rebinding every visible row.
            adapter.notifyDataSetChanged();
        }

        setContentState(false);
    }

    @Override
    public View inflateContent(int layoutId) {
        // set layout
        contentStub.setLayoutResource(layoutId);
        // A ViewStub can be inflated only once, because it removes itself from its parent, so this
        // must run once per fragment view.
        View view = contentStub.inflate();

        // bind views
        binding = ListFragmentBinding.bindView(view);

        return view;
    }

    @Override
    public void reload() {
        // The presenter calls reload when pagination reports no next page. Removing the listener
        // ends onLoadMore calls, so no further page is requested.
        if (binding.recyclerView != null && scrollListener != null) {
            binding.recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (binding != null) {

            // set content layout manager
            final RecyclerView transactions = binding.recyclerView;
            final LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
            transactions.setLayoutManager(layout);
            // Row changes do not change the RecyclerView's own size, so it can skip remeasuring
            // itself on inserts.
            transactions.setHasFixedSize(true);

            // add dividers
            itemDecoration = new ListDividerDecoration(getContext(), R.drawable.shape_divider_gray_notifications, R.dimen.notifications_item_margin_left);
            transactions.addItemDecoration(itemDecoration);

            // add scroll listener
            scrollListener = new PointsHistoryScrollListener(this, layout);
            transactions.addOnScrollListener(scrollListener);
        }

        // load the first page to show something
        presenter.loadFirstPage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        final RecyclerView transactions = binding.recyclerView;
        if (transactions != null) {
            // Detaching the listener stops onLoadMore from reaching the presenter after it is set
            // to null below.
            transactions.removeItemDecoration(itemDecoration);
            transactions.removeOnScrollListener(scrollListener);
        }

        if (presenter != null) {
            presenter = null;
        }

        if (scrollListener != null) {
            scrollListener = null;
        }

    }
}
