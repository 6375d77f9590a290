/*
 * Parcelable holder for one UpdateInfoModel message, written and read back as a single nested
 * Parcelable.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CodeRedeemModel implements Parcelable {

    public UpdateInfoModel message;

    public CodeRedeemModel() {
    }

    public UpdateInfoModel getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(this.message, flags);
    }

    /**
     * Reads what writeToParcel wrote. The class loader of UpdateInfoModel lets the nested object
     * be rebuilt, and a null message comes back as null.
     */
    public CodeRedeemModel(final Parcel in) {
        this.message = in.readParcelable(UpdateInfoModel.class.getClassLoader());
    }

    public static final Creator<CodeRedeemModel> CREATOR = new Creator<CodeRedeemModel>() {
        public CodeRedeemModel createFromParcel(Parcel source) {
            return new CodeRedeemModel(source);
        }

        public CodeRedeemModel[] newArray(int size) {
            return new CodeRedeemModel[size];
        }
    };

}
