/*
 * Wraps a list of IxvoTroModel entries named categories; the list can be read and replaced.
 */
package pt.mcdonalds.android.dao.model;

import java.util.List;

import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroModel;

public class BaseMenuCategoriesResponse {

    public List<IxvoTroModel> categories;

    public List<IxvoTroModel> getCategories() {
        return categories;
    }

    public void setCategories(List<IxvoTroModel> categories) {
        this.categories = categories;
    }
}
