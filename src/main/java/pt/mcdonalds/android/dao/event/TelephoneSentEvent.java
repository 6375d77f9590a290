/*
 * Reports a sent telephone number with its id, or an error in their place.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;

public class TelephoneSentEvent extends BaseEvent {

    public String mTelephone;
    public String mId;

    /**
     * Success path: both values are set, and nothing is passed to BaseEvent.
     */
    public TelephoneSentEvent(String telephone, String id) {
        super();
        this.mTelephone = telephone;
        this.mId = id;
    }

    /**
     * Telephone and id stay null; only the error reaches BaseEvent.
     */
    public TelephoneSentEvent(McDonaldsResponseError error) {
        super(error);
    }

    public String getId() {
        return mId;
    }

    public String getTelephone() {
        return mTelephone;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public void setTelephone(String telephone) {
        this.mTelephone = telephone;
    }


}
