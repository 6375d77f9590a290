/*
 * Holds a points summary (an integer total and an expiring text) that can be stored through Java
 * serialization or passed between Android components as a Parcelable. The Parcel constructor reads
 * total and then expiring, the order writeToParcel writes them, so the two must change together.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserPointsInfoModel implements Parcelable, Serializable {

    /**
     * Fixed serialization id; changing it makes previously serialized instances unreadable.
     */
    public static final long serialVersionUID = -39206381233036598L;

    public static final Creator<UserPointsInfoModel> CREATOR = new Creator<UserPointsInfoModel>() {
        @Override
        public UserPointsInfoModel createFromParcel(Parcel in) {
            return new UserPointsInfoModel(in);
        }

        @Override
        public UserPointsInfoModel[] newArray(int size) {
            return new UserPointsInfoModel[size];
        }
    };

    public int total;
    public String expiring;

    public UserPointsInfoModel() {
    }

    public UserPointsInfoModel(Parcel in) {
        total = in.readInt();
        expiring = in.readString();
    }

    public String getExpiring() {
        return expiring;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total);
        dest.writeString(expiring);
    }
}
