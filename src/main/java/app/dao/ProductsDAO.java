/*
 * Holds the ProductsService used for product requests, created from the base class's Retrofit on
 * the first getService call, which the constructor makes.
 */
package app.dao;

import android.content.Context;

import pt.mcdonalds.android.dao.base.BaseDAO;
import pt.mcdonalds.android.dao.service.ProductsService;

public class ProductsDAO extends BaseDAO<ProductsService> {


    public ProductsService productsService;

    public ProductsDAO(Context context) {
        super(context);

        getService();
    }

    public ProductsService getService() {
        if (productsService == null) {
            productsService = getRetrofit().create(ProductsService.class);
        }
        return productsService;
    }
}
