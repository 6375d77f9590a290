/*
 * Holds the number of points due to expire and their date, kept as an unparsed String. It can be
 * passed as a Parcelable, written in the order total then date, and it can also go through Java
 * serialization.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class ExpiringPointsModel implements Parcelable, Serializable {

    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after recompiling,
     * as long as field changes stay compatible.
     */
    public static final long serialVersionUID = -3838980665279521308L;

    public static final Creator<ExpiringPointsModel> CREATOR = new Creator<ExpiringPointsModel>() {
        @Override
        public ExpiringPointsModel createFromParcel(final Parcel source) {
            return new ExpiringPointsModel(source);
        }

        @Override
        public ExpiringPointsModel[] newArray(final int size) {
            return new ExpiringPointsModel[size];
        }
    };

    public int total;
    public String date;

    public String getDate() {
        return date;
    }

    public int getTotal() {
        return total;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public void setTotal(final int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        return "ExpiringPointsModel{" +
                "total=" + total +
                ", date='" + date + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.total);
        dest.writeString(this.date);
    }

    public ExpiringPointsModel() {
    }

    public ExpiringPointsModel(final Parcel in) {
        // Must read total before date, matching writeToParcel; swapping the two would read the int
        // slot as a string.
        this.total = in.readInt();
        this.date = in.readString();
    }
}
