/*
 * Screen contract that receives a fully prepared product from the presenter for display.
 */
package app.menu.product.details;

import app.network.callback.BaseView;

import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroProductModel;

public interface ProductDetailsView extends BaseView {

    void showProduct(IxvoTroProductModel product);
}
