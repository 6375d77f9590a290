/*
 * Carries either an HtmlModel from a successful load or an error passed to BaseEvent; the model
 * sits in a field named termsModel, which getHtmlModel and toString both read.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.HtmlModel;

public class HtmlEvent
        extends BaseEvent {

    public HtmlModel termsModel;

    public HtmlEvent(HtmlModel termsModel) {
        this.termsModel = termsModel;
    }

    public HtmlEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    /**
     * Returns null for events built from an error.
     */
    public HtmlModel getHtmlModel() {
        return termsModel;
    }

    @Override
    public String toString() {
        return "HtmlEvent{"
                + "termsModel=" + termsModel
                + '}';
    }
}
