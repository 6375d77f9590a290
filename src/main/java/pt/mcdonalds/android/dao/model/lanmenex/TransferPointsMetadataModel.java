/*
 * Carries three integer bounds, min, max and interval, and can be passed between Android
 * components as a Parcelable or through Java serialization. Parcel writing and reading use the
 * same fixed field order. Neither the setters nor the Parcel constructor check that min ≤ max or
 * that interval is positive.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class TransferPointsMetadataModel implements Parcelable, Serializable {

    /**
     * A fixed stream version id, so Java serialization keeps accepting stored forms after
     * compatible changes to the class.
     */
    public static final long serialVersionUID = 7876984383885042122L;

    public int min;
    public int max;
    public int interval;

    public TransferPointsMetadataModel() {
        //Default Constructor
    }

    /**
     * Reads min, max and interval in that order. This must match writeToParcel exactly, because
     * Parcel values carry no names; swapping two reads would swap their values.
     */
    public TransferPointsMetadataModel(Parcel in) {
        min = in.readInt();
        max = in.readInt();
        interval = in.readInt();
    }

    public static final Parcelable.Creator<TransferPointsMetadataModel> CREATOR = new Parcelable.Creator<TransferPointsMetadataModel>() {
        @Override
        public TransferPointsMetadataModel createFromParcel(Parcel in) {
            return new TransferPointsMetadataModel(in);
        }

        @Override
        public TransferPointsMetadataModel[] newArray(int size) {
            return new TransferPointsMetadataModel[size];
        }
    };

    public int getInterval() {
        return interval;
    }

    public int getMax() {
        return max;
    }

    public int getMin() {
        return min;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setMin(int min) {
        this.min = min;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public String toString() {
        return "TransferPointsMetadataModel{" +
                "min=" + min +
                ", max=" + max +
                ", interval=" + interval +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor relies on.
        dest.writeInt(min);
        dest.writeInt(max);
        dest.writeInt(interval);
    }
}
