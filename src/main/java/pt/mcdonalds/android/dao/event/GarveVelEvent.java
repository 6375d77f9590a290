/*
 * Event for GarveVel data that holds a model, an error, or just a cache flag with no model.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.GarveVelModel;

public class GarveVelEvent extends BaseEvent {

    public GarveVelModel garveVel;

    /**
     * Leaves garveVel null; only the cache flag is passed up.
     */
    public GarveVelEvent(boolean useCache) {
        super(useCache);
    }

    public GarveVelEvent(GarveVelModel garveVel) {
        this.garveVel = garveVel;
    }

    /**
     * The error path also leaves garveVel null, so a null model alone doesn't tell the cache case
     * from an error.
     */
    public GarveVelEvent(McDonaldsResponseError error) {
        super(error);
    }

    public GarveVelModel getGarveVel() {
        return garveVel;
    }
}
