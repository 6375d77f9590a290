/*
 * Describes a single voucher (texts, barcode, cover image, validity dates, usage conditions and a
 * numeric type), mapped from JSON through Gson names and passed around as a Parcelable or
 * Serializable. The Parcel constructor reads the ten fields in the same order writeToParcel writes
 * them. isExclusive compares the type against the EXCLUSIVE constant to tell exclusive vouchers
 * from regular ones.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class VoucherModel implements Parcelable, Serializable {

    /**
     * Values expected in type; type is an int, and the comparison in isExclusive widens it to
     * long, so 1 matches EXCLUSIVE.
     */
    public static final long REGULAR = 0;
    public static final long EXCLUSIVE = 1;

    /**
     * Source-retention marker placed on type and getType; the compiler drops it, so nothing is
     * checked at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VoucherType {
    }

    public static final Creator<VoucherModel> CREATOR = new Creator<VoucherModel>() {
        @Override
        public VoucherModel createFromParcel(Parcel in) {
            return new VoucherModel(in);
        }

        @Override
        public VoucherModel[] newArray(int size) {
            return new VoucherModel[size];
        }
    };

    public String id;
    public String title;
    public String description;
    public String barcode;
    public Cover cover;

    /**
     * Dates stay as the raw strings from JSON; this class does no date parsing.
     */
    @SerializedName("start_date")
    public String startDate;

    @SerializedName("end_date")
    public String endDate;

    // conditions of use
    @SerializedName("conditions_of_use")
    public String useConditions;

    // general conditions
    @SerializedName("general_conditions")
    public String generalConditions;

    // tipo de voucher 0 -regular 1 exclusivo
    @SerializedName("voucher_type")
    @VoucherType
    public int type;

    public VoucherModel() {
    }

    public VoucherModel(Parcel in) {
        id = in.readString();
        title = in.readString();
        description = in.readString();
        barcode = in.readString();
        // Read with Cover's class loader, and null if null was written.
        cover = in.readParcelable(Cover.class.getClassLoader());
        startDate = in.readString();
        endDate = in.readString();
        useConditions = in.readString();
        generalConditions = in.readString();
        type = in.readInt();
    }

    public String getBarcode() {
        return barcode;
    }

    public Cover getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getGeneralConditions() {
        return generalConditions;
    }

    public String getId() {
        return id;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    @VoucherType
    public int getType() {
        return type;
    }

    public String getUseConditions() {
        return useConditions;
    }

    /**
     * Type 1 gives true; type 0 or any other value gives false.
     */
    public boolean isExclusive() {
        return type == EXCLUSIVE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(barcode);
        dest.writeParcelable(cover, flags);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(useConditions);
        dest.writeString(generalConditions);
        dest.writeInt(type);
    }
}
