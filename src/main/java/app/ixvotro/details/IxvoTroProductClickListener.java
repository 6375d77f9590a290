/*
 * Handles a click on a product row. It takes the adapter currently set on the fragment's list,
 * turns the clicked position into a product, and starts ProductDetailsActivity with that product
 * in the bundle under bundle_product.
 */
package app.ixvotro.details;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import app.network.callback.ViewBinder;
import app.social.facebook.AppUtils;

import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroProductModel;
import pt.mcdonalds.android.ui.menu.ixvotro.product.ProductDetailsActivity;

/**
 * Opens {@link ProductDetailsActivity} for the clicked product.
 */
public class IxvoTroProductClickListener implements ViewBinder {

    public final IxvoTroDetailsFragment fragment;

    public IxvoTroProductClickListener(IxvoTroDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bind(View view, ViewGroup parent, int position) {
        // The adapter is read again on each click, so the lookup uses whichever list the presenter
        // set last. If there is no adapter, or the position has no product, the click starts
        // nothing.
        IxvoTroProductsAdapter adapter = (IxvoTroProductsAdapter) fragment.binding.recyclerView.getAdapter();
        if (adapter == null) {
            return;
        }

        final IxvoTroProductModel product = adapter.getProductAt(position);
        if (product == null) {
            return;
        }

        new StringBuilder()
                .append("Opening details of ").append(product.getName())
                .toString();

        final Bundle bundle = new Bundle();
        bundle.putParcelable("bundle_product", product);
        AppUtils.startActivityWithTransition(fragment.getActivity(), ProductDetailsActivity.class,
                bundle);
    }
}
