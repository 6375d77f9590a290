/*
 * Carries the result of loading one IxvoTroModel by id. Both constructors record the id, so a
 * receiver can match success and error events to the request it made, while mData is set only on
 * success.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.ixvotro.IxvoTroModel;

public class IxvoTroDetailEvent
        extends BaseEvent {

    public IxvoTroModel mData;
    public String id;

    public IxvoTroDetailEvent(String id, IxvoTroModel ixvoTro) {
        this.mData = ixvoTro;
        this.id = id;
    }

    public IxvoTroDetailEvent(String id,
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public IxvoTroModel getIxvoTro() {
        return mData;
    }

    /**
     * Prints only mData; the id is left out.
     */
    @Override
    public String toString() {
        return "IxvoTroDetailEvent{"
                + "mData=" + mData
                + '}';
    }
}
