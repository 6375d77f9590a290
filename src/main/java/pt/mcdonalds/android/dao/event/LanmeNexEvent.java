package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.lanmenex.LanmeNexModel;

/**
 * Wraps the LanmeNex model. It is null when built from an error, and setLanmeNexModel lets it be
 * replaced after construction.
 */
public class LanmeNexEvent
        extends BaseEvent {

    public LanmeNexModel lanmeNexModel;

    public LanmeNexEvent(LanmeNexModel lanmeNexModel) {
        this.lanmeNexModel = lanmeNexModel;
    }

    public LanmeNexEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    public LanmeNexModel getLanmeNexModel() {
        return lanmeNexModel;
    }

    public void setLanmeNexModel(
            LanmeNexModel lanmeNexModel) {
        this.lanmeNexModel = lanmeNexModel;
    }
}
