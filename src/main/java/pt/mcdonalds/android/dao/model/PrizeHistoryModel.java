/*
 * Models one prize-history entry with an id, message, type code and two timestamp strings. The
 * timestamps are parsed on demand into epoch milliseconds. The entry also has a local order value
 * that starts at -1 and is changed through setOrder. writeToParcel and the Parcel constructor
 * share one field order, and order is not part of it.
 */
package pt.mcdonalds.android.dao.model;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import app.social.facebook.AppUtils;

public class PrizeHistoryModel implements android.os.Parcelable {
    public String id;
    public String message;
    public String date;
    public int type;
    /**
     * Every constructor starts with -1, the Parcel one included, because field initializers run
     * before constructor bodies. A parcelled copy therefore loses any order that was set.
     */
    public int order = -1;
    @SerializedName("update_date")
    public String updateDate;

    public static final android.os.Parcelable.Creator<PrizeHistoryModel> CREATOR = new android.os.Parcelable.Creator<PrizeHistoryModel>() {
        @Override
        public PrizeHistoryModel createFromParcel(android.os.Parcel source) {
            return new PrizeHistoryModel(source);
        }

        @Override
        public PrizeHistoryModel[] newArray(int size) {
            return new PrizeHistoryModel[size];
        }
    };

    public PrizeHistoryModel(String id, String message, String date, int type, String updateDate) {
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
        // Expects the date, a literal T, the time with seconds and a numeric offset; returns 0
        // when the helper returns null.
        final Date endDate = AppUtils.parseDateWithOffset(date, "yyyy-MM-dd'T'HH:mm:ssZ");
        return endDate != null ? endDate.getTime() : 0;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public long getUpdateDateInMilli() {
        // updateDate uses a colon between the date and the hour and has no seconds; returns 0 when
        // parsing gives null.
        final Date endDate = AppUtils.parseDateWithOffset(updateDate, "yyyy-MM-dd:HH:mmZ");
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
     * Sets only updateDate; id, message and date stay null, type stays 0 and order stays -1.
     */
    public PrizeHistoryModel(String updateDate) {
        this.updateDate = updateDate;
    }

    /**
     * Reads id, message, date, type, updateDate in writeToParcel's order; order is not read.
     */
    public PrizeHistoryModel(android.os.Parcel in) {
        this.id = in.readString();
        this.message = in.readString();
        this.date = in.readString();
        this.type = in.readInt();
        this.updateDate = in.readString();
    }

    /**
     * Type codes 1 and 2 defined for the type field; the Parcel carries the raw int unchanged.
     */
    public static final int PRIZE_HISTORY_TYPE_LANMENEX = 1;
    public static final int PRIZE_HISTORY_TYPE_PRIZE = 2;

}
