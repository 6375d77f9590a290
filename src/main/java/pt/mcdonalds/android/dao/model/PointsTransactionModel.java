/*
 * Models one points transaction: id, message, an int type code and two timestamp strings. The
 * timestamps are turned into epoch milliseconds on demand by AppUtils.parseDateWithOffset. The two
 * strings use different patterns, so each getter passes its own. Instances come from Gson, either
 * constructor, or a Parcel, and writeToParcel and the Parcel constructor share one field order.
 */
package pt.mcdonalds.android.dao.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import app.social.facebook.AppUtils;

public class PointsTransactionModel implements android.os.Parcelable {
    public String id;
    public String message;
    public String date;
    public int type;
    @SerializedName("update_date")
    public String updateDate;

    public static final android.os.Parcelable.Creator<PointsTransactionModel> CREATOR = new android.os.Parcelable.Creator<PointsTransactionModel>() {
        @Override
        public PointsTransactionModel createFromParcel(android.os.Parcel source) {
            return new PointsTransactionModel(source);
        }

        @Override
        public PointsTransactionModel[] newArray(int size) {
            return new PointsTransactionModel[size];
        }
    };

    public PointsTransactionModel(String id, String message, String date, int type, String updateDate) {
        this.id = id;
        this.message = message;
        this.date = date;
        this.type = type;
        this.updateDate = updateDate;
    }

    public String getDate() {
        return date;
    }

    public long getDateInMilli() {
        // The pattern is the date, a literal T, the time with seconds and a numeric offset; the
        // method returns 0 when the helper gives back null.
        Date endDate = AppUtils.parseDateWithOffset(date, "yyyy-MM-dd'T'HH:mm:ssZ");
        return endDate != null ? endDate.getTime() : 0;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public long getUpdateDateInMilli() {
        // Unlike date, updateDate has a colon between the date and the hour and no seconds; 0
        // again when parsing yields null.
        Date endDate = AppUtils.parseDateWithOffset(updateDate, "yyyy-MM-dd:HH:mmZ");
        return endDate != null ? endDate.getTime() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "NotificationModel{" +
                "id='" + id + '\'' +
                ", message='" + message + '\'' +
                ", date='" + date + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", type=" + type +
                '}';
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.message);
        dest.writeString(this.date);
        dest.writeInt(this.type);
        dest.writeString(this.updateDate);
    }

    /**
     * Only updateDate is set; id, message and date stay null and type stays 0.
     */
    public PointsTransactionModel(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Order id, message, date, type, updateDate must match writeToParcel.
     */
    public PointsTransactionModel(android.os.Parcel in) {
        this.id = in.readString();
        this.message = in.readString();
        this.date = in.readString();
        this.type = in.readInt();
        this.updateDate = in.readString();
    }

    /**
     * Codes 1 to 5 defined alongside the type field; the Parcel carries the raw int, so any other
     * value passes through unchanged.
     */
    public static final int TRANSACTION_TYPE_ADDED = 1;
    public static final int TRANSACTION_TYPE_FOOD = 2;
    public static final int TRANSACTION_TYPE_EXPERIENCE = 3;
    public static final int TRANSACTION_TYPE_TRANSFER = 4;
    public static final int TRANSACTION_TYPE_EXPIRE = 5;
}
