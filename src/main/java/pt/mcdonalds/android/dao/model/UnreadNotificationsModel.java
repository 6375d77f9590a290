/*
 * Carries one flag, filled by Gson from the "unread_notifications" key, that says whether unread
 * notifications exist. It passes that flag between Android components as a single byte in a
 * parcel.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class UnreadNotificationsModel implements Parcelable {

    @SerializedName("unread_notifications")
    public boolean unreadNotificationsAvailable;

    public static final Creator<UnreadNotificationsModel> CREATOR = new Creator<UnreadNotificationsModel>() {
        @Override
        public UnreadNotificationsModel createFromParcel(Parcel in) {
            return new UnreadNotificationsModel(in);
        }

        @Override
        public UnreadNotificationsModel[] newArray(int size) {
            return new UnreadNotificationsModel[size];
        }
    };

    public UnreadNotificationsModel() {
    }

    public UnreadNotificationsModel(Parcel in) {
        // Any nonzero byte reads back as true, so the 1 or 0 written by writeToParcel gives back
        // the original flag.
        unreadNotificationsAvailable = in.readByte() != 0;
    }

    public boolean isUnreadNotificationAvailable() {
        return unreadNotificationsAvailable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A boolean is written as one byte here: 1 for true, 0 for false. The parcel constructor
        // must read exactly one byte to stay in step.
        dest.writeByte((byte) (unreadNotificationsAvailable ? 1 : 0));
    }
}
