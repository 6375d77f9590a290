/*
 * Extends the session model with an update message that holds a title and a body. When parceled,
 * the inherited session fields go first and the message follows. The parcel constructor reads them
 * back in that same order.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Utility class to obtain the response from a updated user from the server.
 */
public class UpdatedUserModel extends SessionModel implements Parcelable {

    public UpdateInfoModel message;

    public static final Creator<UpdatedUserModel> CREATOR = new Creator<UpdatedUserModel>() {
        @Override
        public UpdatedUserModel createFromParcel(Parcel in) {
            return new UpdatedUserModel(in);
        }

        @Override
        public UpdatedUserModel[] newArray(int size) {
            return new UpdatedUserModel[size];
        }
    };

    public UpdatedUserModel() {
    }

    public UpdatedUserModel(Parcel in) {
        // The superclass reads its fields first because writeToParcel writes them before the
        // message. A different order would misalign every value read after it.
        super(in);
        // The UpdateInfoModel class loader lets the nested parcelable be rebuilt. A null message
        // written by writeParcelable comes back as null.
        message = in.readParcelable(UpdateInfoModel.class.getClassLoader());
    }

    /*
    ------------------------------------------------------------------------------------------------
    Getters
    ------------------------------------------------------------------------------------------------
     */

    public UpdateInfoModel getMessage() {
        return message;
    }

    /*
        ------------------------------------------------------------------------------------------------
        Other methods
        ------------------------------------------------------------------------------------------------
        */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write the super class elements.
        super.writeToParcel(dest, flags);

        // This must stay after the super call so that it matches the read order in the parcel
        // constructor.
        dest.writeParcelable(message, flags);
    }
}
