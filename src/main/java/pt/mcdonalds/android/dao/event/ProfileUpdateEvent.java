/*
 * Holds the UpdatedUserModel from a profile update, or an error passed to BaseEvent that leaves it
 * null.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.UpdatedUserModel;
import pt.mcdonalds.android.dao.model.UserModel;

public class ProfileUpdateEvent
        extends BaseEvent {

    public UpdatedUserModel updatedUser;

    public ProfileUpdateEvent(UpdatedUserModel updatedUser) {
        this.updatedUser = updatedUser;
    }

    public ProfileUpdateEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    /**
     * Dereferences updatedUser, so calling this on an error event throws NullPointerException,
     * whereas getUpdatedUser returns null.
     */
    public UserModel getClient() {
        return updatedUser.getClient();
    }

    public UpdatedUserModel getUpdatedUser() {
        return updatedUser;
    }
}
