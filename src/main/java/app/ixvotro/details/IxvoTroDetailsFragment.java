/*
 * Shows one menu's products as a vertical list inside a page of the details pager. setupViews
 * reads the menu id from the fragment arguments, and setupData then creates
 * IxvoTroDetailsPresenter and attaches this fragment to it. The presenter requests the details
 * when the screen is tracked and when the activity is created. It then fills binding.recyclerView
 * with an adapter and decorations, which this fragment's fields keep so they can be removed later.
 * Each loading, error or empty state stretches its state view to the screen height and turns off
 * app bar scrolling, but only when the host is IxvoTroDetailsActivity.
 */
package app.ixvotro.details;

import androidx.fragment.app.FragmentActivity;
import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.RecyclerBindingBase;
import app.network.callback.ErrorHandlerFragment;
import app.network.callback.Presenter;
import app.ui.decoration.ListDividerDecoration;
import app.ui.stickyheader.StickyHeaderDecoration;

import pt.mcdonalds.R;
import pt.mcdonalds.android.ui.menu.ixvotro.details.IxvoTroDetailsActivity;

/**
 * Shows the details of a specific menu in the structure of {@link Presenter view} - {@link
 * IxvoTroDetailsPresenter presenter}, according to its id.
 */
public class IxvoTroDetailsFragment extends ErrorHandlerFragment implements IxvoTroDetailsView {

    /**
     * Null until setupData runs, so trackScreen and onActivityCreated depend on setupData having
     * run before them.
     */
    public IxvoTroDetailsPresenter presenter;
    /**
     * Set by inflateContent and null until the content is inflated. removeDecorations,
     * onActivityCreated, onDestroy and the presenter each check for that before touching the list.
     */
    public RecyclerBindingBase binding;
    public String menuId;
    /**
     * Kept, together with the sticky header below, so removeDecorations can take them off the list
     * again. The presenter replaces them each time it fills the list.
     */
    public ListDividerDecoration dividerDecoration;
    public StickyHeaderDecoration stickyHeaderDecoration;

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_ixvotro_details_list;
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setupViews() {
        final Bundle arguments = getArguments();
        // Arguments are set by IxvoTroDetailsPagerAdapter; a fragment created any other way without
        // them fails here.
        if (arguments == null || arguments.isEmpty()) {
            throw new IllegalArgumentException("Bundle must not be empty!");
        }

        if (!arguments.containsKey("bundle_mc_menu_details_id")) {
            throw new IllegalArgumentException("Bundle must have the menu's Id.");
        }

        menuId = arguments.getString("bundle_mc_menu_details_id");
    }

    @Override
    public void setupData() {
        presenter = new IxvoTroDetailsPresenter(getContext());
        presenter.attachView(this);
    }

    /**
     * App bar scrolling is turned on only while content is shown. The loading, error and empty
     * states turn it off.
     */
    @Override
    public void onStateChanged() {
        if (!getUserVisibleHint()) {
            // We want to adjust toolbar only if this fragment is shown on the screen.
            return;
        }

        setToolbarVisible(isContentShown());
    }

    /**
     * Switches to the loading state before requesting, so the presenter's result event replaces
     * that state with content, empty or error.
     */
    @Override
    public void trackScreen() {
        super.trackScreen();
        showLoading();
        presenter.loadMenuDetails(menuId);
    }

    /**
     * Called by the presenter before it adds new decorations, so repeated loads don't stack them,
     * and also from onDestroy. Each null check covers a decoration that was never added, for
     * example the sticky header when a menu has only one category.
     */
    public final void removeDecorations() {
        if (binding == null) {
            return;
        }

        if (stickyHeaderDecoration != null) {
            binding.recyclerView.removeItemDecoration(stickyHeaderDecoration);
        }
        if (dividerDecoration != null) {
            binding.recyclerView.removeItemDecoration(dividerDecoration);
        }
    }

    /**
     * Inflates the given layout into contentStub and keeps its data binding cast to
     * RecyclerBindingBase, so the layout must produce that binding type, as the one from
     * getContentLayoutId does.
     */
    @Override
    public View inflateContent(int layoutId) {
        contentStub.setLayoutResource(layoutId);
        View inflated = contentStub.inflate();
        binding = (RecyclerBindingBase) DataBindingUtil.bind(inflated);
        return inflated;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                    LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // Tells RecyclerView that the list's own size does not depend on its contents, so
            // changing the adapter does not re-measure the list.
            recyclerView.setHasFixedSize(true);

            setBackgroundColorRes(R.color.gray);
        }

        // The result comes back as an event that the presenter accepts only when its id matches
        // menuId.
        presenter.loadMenuDetails(menuId);
    }

    /**
     * Adjust the view to match the screen's height.
     */
    public final void adjustHeightToScreen(View view) {
        // Only inside IxvoTroDetailsActivity is the state view stretched; in other hosts its size
        // is left alone.
        if (!(getActivity() instanceof IxvoTroDetailsActivity)) {
            return;
        }

        final ViewGroup.LayoutParams params = view.getLayoutParams();
        final Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);

        // Example: a display 1920 pixels tall with an app bar 168 pixels high gives a state view
        // 1752 pixels tall.
        int height = size.y - getResources().getDimensionPixelSize(R.dimen
                .common_appbar_layout_height_default);

        params.height = height;
        view.setLayoutParams(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is detached before the decorations are removed. Binding is null when the
        // content was never inflated.
        if (binding != null) {
            binding.recyclerView.setAdapter(null);
        }
        removeDecorations();
    }

    @Override
    public void showNetworkError() {
        // Child 2 of the flipper is the network error view.
        adjustHeightToScreen(flipper.getChildAt(2));

        if (getUserVisibleHint()) {
            setToolbarVisible(false);
        }

        updateNetworkError(true);
    }

    @Override
    public void showError(String errorMsg) {
        // Child 3 of the flipper is the generic error view.
        adjustHeightToScreen(flipper.getChildAt(3));

        if (getUserVisibleHint()) {
            setToolbarVisible(false);
        }

        updateGenericError(errorMsg, true);
    }

    @Override
    public void showLoading() {
        // Child 0 of the flipper is the loading view.
        adjustHeightToScreen(flipper.getChildAt(0));

        if (getUserVisibleHint()) {
            setToolbarVisible(false);
        }

        super.showLoading();
    }

    @Override
    public void showEmptyState() {
        adjustHeightToScreen(getEmptyErrorView());

        if (getUserVisibleHint()) {
            setToolbarVisible(false);
        }

        updateEmptyError(true);
    }

    /**
     * Does nothing unless hosted by IxvoTroDetailsActivity.
     */
    public final void setToolbarVisible(boolean visible) {
        // The flag turns app bar scrolling on or off in the host activity; it does not hide or
        // show the toolbar itself.
        final FragmentActivity activity = getActivity();
        if (!(activity instanceof IxvoTroDetailsActivity)) {
            return;
        }

        IxvoTroDetailsActivity detailsActivity = (IxvoTroDetailsActivity) activity;
        detailsActivity.setAppBarScrollEnabled(visible);
    }
}
