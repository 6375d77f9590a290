/*
 * Completes a product details request tracked by a ProductsDAO. Each outcome first removes the
 * call from the DAO's calls collection, then posts a ProductDetailsEvent holding either the
 * product or the error. A 304 reply falls to the base class's empty onNotModified and posts
 * nothing.
 */
package app.dao;

import app.network.callback.BaseResponseApiCallback;
import org.greenrobot.eventbus.EventBus;
import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.event.ProductDetailsEvent;
import pt.mcdonalds.android.dao.model.BaseProductResponse;

import retrofit2.Call;

public class ProductDetailsCallback extends BaseResponseApiCallback<BaseProductResponse> {
    public final ProductsDAO productsDao;
    public final Call call;

    public ProductDetailsCallback(ProductsDAO productsDao, Call call) {
        this.productsDao = productsDao;
        this.call = call;
    }

    @Override
    public void onSuccess(BaseProductResponse data) {
        productsDao.calls.remove(call);

        EventBus.getDefault().post(new ProductDetailsEvent(data.getProduct()));
    }

    @Override
    public void onError(McDonaldsResponseError error) {
        productsDao.calls.remove(call);
        EventBus.getDefault().post(new ProductDetailsEvent(error));
    }
}
