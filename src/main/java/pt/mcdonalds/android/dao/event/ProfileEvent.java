/*
 * Carries a loaded UserModel with a caller-set refresh flag on success, or an error passed to
 * BaseEvent.
 */
package pt.mcdonalds.android.dao.event;

import pt.mcdonalds.android.base.McDonaldsResponseError;
import pt.mcdonalds.android.dao.model.UserModel;

public class ProfileEvent
        extends BaseEvent {

    public UserModel user;
    /**
     * Defaults to false, and error events keep that value because their constructor never sets it;
     * user is null then.
     */
    public boolean isRefresh = false;

    public ProfileEvent(UserModel user, boolean isRefresh) {
        this.user = user;
        this.isRefresh = isRefresh;
    }

    public ProfileEvent(
            McDonaldsResponseError mcDonaldsResponseError) {
        super(mcDonaldsResponseError);
    }

    public UserModel getUser() {
        return user;
    }

    public boolean isRefresh() {
        return isRefresh;
    }
}
