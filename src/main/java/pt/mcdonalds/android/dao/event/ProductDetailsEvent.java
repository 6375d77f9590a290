/*
 * Holds one IxvoTroProductModel on success, or an error passed to BaseEvent, after which data is
 * null.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroProductModel;

public class ProductDetailsEvent
        extends BaseEvent {

    /**
     * Public, so receivers can read or change it directly as well as through getData.
     */
    public IxvoTroProductModel data;

    public ProductDetailsEvent(IxvoTroProductModel data) {
        this.data = data;
    }

    public ProductDetailsEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    public IxvoTroProductModel getData() {
        return data;
    }
}
