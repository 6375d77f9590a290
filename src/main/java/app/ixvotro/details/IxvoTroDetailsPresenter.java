package app.ixvotro.details;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;

import java.util.Iterator;
import java.util.List;

import app.dao.IxvoTroDetailCallback;
import app.dao.MenuDAO;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;
import app.ui.decoration.ListDividerDecoration;
import app.ui.stickyheader.StickyHeaderDecoration;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.R;
import pt.mcdonalds.android.dao.event.IxvoTroDetailEvent;
import pt.mcdonalds.android.dao.model.BaseMenuCategoryResponse;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroCategoryModel;

import retrofit2.Call;

/**
 * Presenter for the menu <b>&quot;details&quot;</b> screen.
 */
public class IxvoTroDetailsPresenter extends BasePresenter<IxvoTroDetailsView> {

    public String menuId;
    public MenuDAO menuService;

    /**
     * Constructor.
     *
     * @param context The context.
     */
    public IxvoTroDetailsPresenter(Context context) {
        super(context);
        menuService = new MenuDAO(context);
    }

    /**
     * Loads a menu details from backend.
     *
     * @param menuId The menu id.
     */
    public void loadMenuDetails(String menuId) {
        // Remembered so onEvent can drop results for other menus.
        this.menuId = menuId;
        MenuDAO menuService = this.menuService;
        String token = SessionDAO.getToken(getContext());
        Call<BaseResponse<BaseMenuCategoryResponse>> call =
                menuService.getApi().getIxvoTroDetails(menuId, 1, token);
        call.enqueue(new IxvoTroDetailCallback(menuService, call, menuId));
        // Registered so destroy's cancelCalls can cancel it if still running.
        menuService.calls.add(call);
    }

    @Override
    public void destroy() {
        super.destroy();
        menuService.cancelCalls();
        // loadMenuDetails must not run after this, since the service is cleared here.
        menuService = null;
    }

    /**
     * Handles the menu details event.
     *
     * @param event The associated event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IxvoTroDetailEvent event) {
        // Every presenter receives every IxvoTroDetailEvent, so each page keeps only the events for
        // its own menu id.
        if (menuId == null || !menuId.equals(event.getId())) {
            // Verify if this event is for this menu.
            return;
        }

        if (event.isSuccess() && event.getIxvoTro() != null) {
            List<IxvoTroCategoryModel> productCategories = event.getIxvoTro()
                    .getCategories();

            // Remove all categories that have no products.
            if (productCategories != null) {
                // Iterator.remove avoids ConcurrentModificationException; the event's list is
                // changed in place, and IxvoTroProductsAdapter relies on every remaining category
                // having products.
                for (Iterator<IxvoTroCategoryModel> iterator =
                     productCategories.iterator(); iterator.hasNext(); ) {
                    IxvoTroCategoryModel category = iterator.next();
                    if (category.getProducts() == null || category.getProducts().isEmpty()) {
                        iterator.remove();
                    }
                }
            }

            if (productCategories != null && !productCategories.isEmpty()) {
                // We have products. Populate the list!

                final boolean removeHeaders = productCategories.size() == 1;
                final IxvoTroDetailsFragment fragment = (IxvoTroDetailsFragment) view;

                // Without an inflated binding nothing is shown and the view state is left
                // unchanged.
                if (fragment.binding != null) {
                    final IxvoTroProductsAdapter adapter =
                            new IxvoTroProductsAdapter(fragment.getContext(), productCategories);
                    adapter.itemClickListener = new IxvoTroProductClickListener(fragment);

                    fragment.binding.recyclerView.setAdapter(adapter);
                    // Old decorations are removed first so repeated events do not add duplicates.
                    fragment.removeDecorations();
                    fragment.dividerDecoration = new ListDividerDecoration(fragment.getContext(),
                            R.drawable.shape_divider_gray, R.dimen.default_padding);
                    fragment.binding.recyclerView.addItemDecoration(fragment.dividerDecoration);

                    if (!removeHeaders) {
                        fragment.stickyHeaderDecoration = new StickyHeaderDecoration(adapter,
                                fragment.getContext(), R.dimen.sticky_header_height, R
                                .dimen.thick_divider_height);
                        fragment.binding.recyclerView.addItemDecoration(fragment.stickyHeaderDecoration);
                    }

                    fragment.setContentState(false);
                }
            } else {
                // We have no products. Show empty page!
                view.showEmptyState();
            }
        } else if (event.isNetworkError()) {
            // We have no connection.
            view.showNetworkError();
        } else {
            // Any other error.
            view.showError(event.getErrorMessage());
        }
    }
}
