/*
 * Presenter that requests a product's details over the network and turns the result into a view
 * update. loadProduct enqueues a Retrofit call with a ProductDetailsCallback and records it in the
 * DAO, and onEvent receives the ProductDetailsEvent on the main thread. A successful product has
 * its related products prepared and nutrients without a percentage removed before it reaches the
 * view. destroy cancels the recorded calls and clears the DAO, so loadProduct cannot run
 * afterwards.
 */
package app.menu.product.details;

import android.content.Context;

import org.greenrobot.eventbus.Subscribe;

import java.util.Iterator;
import java.util.List;

import app.dao.ProductDetailsCallback;
import app.dao.ProductsDAO;
import app.dao.SessionDAO;
import app.network.callback.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;

import pt.mcdonalds.android.dao.event.ProductDetailsEvent;
import pt.mcdonalds.android.dao.model.BaseProductResponse;
import pt.mcdonalds.android.dao.model.BaseResponse;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroProductModel;
import pt.mcdonalds.android.dao.model.ixvotro.NutrientModel;

import retrofit2.Call;

public class ProductDetailsPresenter extends BasePresenter<ProductDetailsView> {

    public ProductsDAO api;

    public ProductDetailsPresenter(Context context) {
        super(context);
        this.api = new ProductsDAO(context);
    }

    public void loadProduct(String itemId) {
        ProductsDAO dao = api;
        String accessToken = SessionDAO.getAccessToken(getContext());
        Call<BaseResponse<BaseProductResponse>> call = dao.getService().getProduct(itemId, 1, accessToken);
        call.enqueue(new ProductDetailsCallback(dao, call));
        // Recording the call in dao.calls lets cancelCalls in destroy abort it if the screen goes
        // away first.
        dao.calls.add(call);
    }

    @Override
    public void destroy() {
        super.destroy();
        api.cancelCalls();
        api = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProductDetailsEvent event) {
        if (event.isSuccess()) {
            IxvoTroProductModel product = event.getData();

            // A successful event carrying no product stops the view instead of showing an empty
            // product.
            if (product == null) {
                view.stop();
                return;
            }

            product.prepareRelatedProducts();

            // Remove nutrients without a percentage value
            List<NutrientModel> nutrients = product.getNutrients();
            if (nutrients != null && !nutrients.isEmpty()) {
                Iterator<NutrientModel> iterator = nutrients.iterator();
                while (iterator.hasNext()) {
                    NutrientModel nutrientModel = iterator.next();
                    // Null entries are kept; only non-null nutrients whose percentage is null are
                    // removed, in place on the product's own list.
                    if (nutrientModel != null && nutrientModel.getPercentage() == null) {
                        iterator.remove();
                    }
                }
            }

            view.showProduct(product);
        } else {
            // Failures go to the base presenter's shared error handling.
            handleError(event.getError());
        }
    }

}
