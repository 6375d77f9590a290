package pt.mcdonalds.android.dao.event;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroModel;

/**
 * Carries the full menu list on success. ixvoTro stays null when the event is built from an error.
 */
public class McMenusEvent
        extends BaseEvent {

    public List<IxvoTroModel> ixvoTro;

    public McMenusEvent(List<IxvoTroModel> ixvoTro) {
        this.ixvoTro = ixvoTro;
    }

    public McMenusEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    public List<IxvoTroModel> getIxvoTro() {
        return ixvoTro;
    }

    @Override
    public String toString() {
        return "NewsEvent{"
                + "news=" + ixvoTro
                + '}';
    }
}
