/*
 * Carries the UserModel from registration, or an error passed to BaseEvent that leaves it null.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.UserModel;

public class RegisterEvent
        extends BaseEvent {

    public UserModel mClientModel;

    public RegisterEvent(UserModel mClientModel) {
        this.mClientModel = mClientModel;
    }

    public RegisterEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    public UserModel getClientModel() {
        return mClientModel;
    }

    /**
     * Lets a receiver replace the stored user after construction; the public field can also be
     * assigned directly.
     */
    public void setClientModel(
            UserModel mClientModel) {
        this.mClientModel = mClientModel;
    }
}
