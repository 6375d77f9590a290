/*
 * Wraps a single IxvoTroProductModel named product, with a getter and a setter.
 */
package pt.mcdonalds.android.dao.model;

import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroProductModel;

public class BaseProductResponse {

    public IxvoTroProductModel product;

    public IxvoTroProductModel getProduct() {
        return product;
    }

    public void setProduct(IxvoTroProductModel product) {
        this.product = product;
    }
}
