package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.GarveVelModel;

/**
 * Holds a single GarveVelModel, despite the plural field name. It is null after the error
 * constructor and can be replaced through setHappyMeals.
 */
public class OfflineGarveVelEvent
        extends BaseEvent {

    public GarveVelModel happyMeals;

    public OfflineGarveVelEvent(GarveVelModel garveVelModel) {
        this.happyMeals = garveVelModel;
    }

    public OfflineGarveVelEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    public GarveVelModel getGarveVel() {
        return happyMeals;
    }

    public void setHappyMeals(GarveVelModel mGarveVelModel) {
        this.happyMeals = mGarveVelModel;
    }

    @Override
    public String toString() {
        return "RestaurantsEvent{"
                + "happyMeals=" + happyMeals
                + '}';
    }
}
