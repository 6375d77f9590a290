package pt.mcdonalds.android.dao.event;

import java.util.List;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroHighlightsModel;

/**
 * Carries the menu highlights list from a successful load. The error constructor leaves
 * ixvoTroHighlights null, so getIxvoTroHighlights returns null then.
 */
public class IxvoTroHighlightsEvent
        extends BaseEvent {

    public List<IxvoTroHighlightsModel> ixvoTroHighlights;

    public IxvoTroHighlightsEvent(List<IxvoTroHighlightsModel> ixvoTroHighlights) {
        this.ixvoTroHighlights = ixvoTroHighlights;
    }

    public IxvoTroHighlightsEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    public List<IxvoTroHighlightsModel> getIxvoTroHighlights() {
        return ixvoTroHighlights;
    }

    @Override
    public String toString() {
        return "NewsEvent{"
                + "news=" + ixvoTroHighlights
                + '}';
    }
}
