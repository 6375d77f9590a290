/*
 * Holds a voucher summary made of a count and a label, Serializable and writable to a Parcel.
 * writeToParcel writes count and then label, and the Parcel constructor reads them back in that
 * order, so a change to one must be mirrored in the other.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class UserVouchersInfoModel implements Parcelable, Serializable{

    public static final Creator<UserVouchersInfoModel> CREATOR = new Creator<UserVouchersInfoModel>() {
        @Override
        public UserVouchersInfoModel createFromParcel(Parcel in) {
            return new UserVouchersInfoModel(in);
        }

        @Override
        public UserVouchersInfoModel[] newArray(int size) {
            return new UserVouchersInfoModel[size];
        }
    };

    /**
     * Defaults to 0, and label to null, when the no-argument constructor is used.
     */
    public int count;
    public String label;

    public UserVouchersInfoModel() {
    }

    public UserVouchersInfoModel(Parcel in) {
        count = in.readInt();
        label = in.readString();
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(count);
        dest.writeString(label);
    }
}
