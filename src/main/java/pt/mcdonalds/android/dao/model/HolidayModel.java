/*
 * Describes one holiday by id, name, eve date, date and update date. Gson fills it from JSON, and
 * it can pass between Android components as a Parcelable. The dates stay as strings: nothing here
 * parses or checks their format, so any conversion or comparison happens outside this class.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HolidayModel implements Parcelable {

    public String id;

    public String name;

    /**
     * eveDate and updateDate come from the snake_case keys "eve_date" and "update_date", while id,
     * name and date use their own names.
     */
    @SerializedName("eve_date")
    public String eveDate;

    public String date;

    @SerializedName("update_date")
    public String updateDate;

    public String getDate() {
        return date;
    }

    public String getEveDate() {
        return eveDate;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEveDate(String eveDate) {
        this.eveDate = eveDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    @Override
    public String toString() {
        return "HolidayModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", eveDate='" + eveDate + '\'' +
                ", date='" + date + '\'' +
                ", updateDate='" + updateDate + '\'' +
                '}';
    }

    public static final Creator<HolidayModel> CREATOR = new Creator<HolidayModel>() {
        @Override
        public HolidayModel createFromParcel(Parcel in) {
            return new HolidayModel(in);
        }

        @Override
        public HolidayModel[] newArray(int size) {
            return new HolidayModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All five values are strings, written in the order id, name, eveDate, date, updateDate.
        // The Parcel constructor must read them in the same order, because swapping two reads
        // would silently exchange their values.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.eveDate);
        dest.writeString(this.date);
        dest.writeString(this.updateDate);
    }

    public HolidayModel() {

    }

    public HolidayModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.eveDate = in.readString();
        this.date = in.readString();
        this.updateDate = in.readString();
    }

}
