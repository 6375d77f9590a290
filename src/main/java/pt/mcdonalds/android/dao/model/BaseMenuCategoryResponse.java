/*
 * Wraps a single IxvoTroModel named category, with a getter and a setter for it.
 */
package pt.mcdonalds.android.dao.model;

import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroModel;

public class BaseMenuCategoryResponse {

    public IxvoTroModel category;

    public IxvoTroModel getCategory() {
        return category;
    }

    public void setCategory(IxvoTroModel category) {
        this.category = category;
    }

}
