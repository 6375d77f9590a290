/*
 * Delivers an updated favourite-restaurant model, or an error in its place.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.FavoriteRestaurantModel;

public class UpdatedFavoriteRestaurantEvent extends BaseEvent {

    public FavoriteRestaurantModel mFavoriteRestaurantModel;

    /**
     * The model stays null here, so getFavoriteRestaurantModel returns null on the error path.
     */
    public UpdatedFavoriteRestaurantEvent(McDonaldsResponseError error) {
        super(error);
    }

    public UpdatedFavoriteRestaurantEvent(FavoriteRestaurantModel model) {
        super();
        mFavoriteRestaurantModel = model;
    }

    public FavoriteRestaurantModel getFavoriteRestaurantModel() {
        return mFavoriteRestaurantModel;
    }

    /**
     * The model can be replaced after construction.
     */
    public void setFavoriteRestaurantModel(FavoriteRestaurantModel model) {
        mFavoriteRestaurantModel = model;
    }
}
