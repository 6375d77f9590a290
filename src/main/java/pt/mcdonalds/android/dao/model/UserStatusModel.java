/*
 * Carries an account status code and a message, passed between components as a Parcelable or
 * stored through Java serialization. The id is compared against the STATUS_ constants, and the
 * Parcel constructor reads id and then message in the order writeToParcel writes them.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserStatusModel implements Parcelable, Serializable {

    /**
     * Known values for id; any other number, including the default 0 of an instance made with the
     * empty constructor, matches none of them.
     */
    public static final int STATUS_LOCK = 1;
    public static final int STATUS_EDIT = 2;
    public static final int STATUS_WARNING = 3;

    public static final Creator<UserStatusModel> CREATOR = new Creator<UserStatusModel>() {
        @Override
        public UserStatusModel createFromParcel(Parcel in) {
            return new UserStatusModel(in);
        }

        @Override
        public UserStatusModel[] newArray(int size) {
            return new UserStatusModel[size];
        }
    };

    // 1 - bloqueio, 2 - editar
    public int id;
    public String message;

    public UserStatusModel() {
    }

    public UserStatusModel(Parcel in) {
        id = in.readInt();
        message = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(message);
    }

}
