/*
 * Wraps a list of IxvoTroHighlightsModel entries held under the name products; the list can be
 * read and replaced.
 */
package pt.mcdonalds.android.dao.model;

import java.util.List;

import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroHighlightsModel;

public class BaseMenuHighlightsResponse {

    public List<IxvoTroHighlightsModel> products;

    public List<IxvoTroHighlightsModel> getProducts() {
        return products;
    }

    public void setProducts(List<IxvoTroHighlightsModel> products) {
        this.products = products;
    }
}
