/*
 * Points summary holding the total as a String, the expiring points and a transfer metadata
 * object. It can be mapped from a Firebase Realtime Database snapshot, serialized with Java
 * serialization or passed as a Parcelable, and these routes treat transfer differently. Parceling
 * writes total, expiring and transfer in that order, and the Parcel constructor reads them back
 * the same way.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.io.Serializable;

/**
 * Keys in a Firebase snapshot that match no field are ignored rather than logged as warnings when
 * mapping to this class.
 */
@IgnoreExtraProperties
public class PointsModel implements Parcelable, Serializable {

    public static final long serialVersionUID = 5713622202654548429L;

    public static final Creator<PointsModel> CREATOR = new Creator<PointsModel>() {
        @Override
        public PointsModel createFromParcel(final Parcel source) {
            return new PointsModel(source);
        }

        @Override
        public PointsModel[] newArray(final int size) {
            return new PointsModel[size];
        }
    };

    public String total;

    public ExpiringPointsModel expiring;

    /**
     * Firebase skips transfer when reading or writing this object, so the field stays null after
     * mapping from the database, while writeToParcel still carries it.
     */
    @Exclude
    public TransferPointsMetadataModel transfer;

    public ExpiringPointsModel getExpiring() {
        return expiring;
    }

    public String getTotal() {
        return total;
    }

    public TransferPointsMetadataModel getTransfer() {
        return transfer;
    }

    public void setExpiring(final ExpiringPointsModel expiring) {
        this.expiring = expiring;
    }

    public void setTotal(final String total) {
        this.total = total;
    }

    public void setTransfer(final TransferPointsMetadataModel transfer) {
        this.transfer = transfer;
    }

    @Override
    public String toString() {
        return "PointsModel{" +
                "total=" + total +
                ", expiring=" + expiring +
                ", transfer=" + transfer +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.total);
        dest.writeParcelable(this.expiring, flags);
        dest.writeParcelable(this.transfer, flags);
    }

    public PointsModel() {
    }

    public PointsModel(final Parcel in) {
        this.total = in.readString();
        this.expiring = in.readParcelable(ExpiringPointsModel.class.getClassLoader());
        this.transfer = in.readParcelable(TransferPointsMetadataModel.class.getClassLoader());
    }
}
