/*
 * Wraps a list of HolidayModel entries so the whole list can pass between Android components as
 * one Parcelable, with each entry written through its own CREATOR.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HolidayListModel implements Parcelable {

    public List<HolidayModel> holidays;

    public List<HolidayModel> getHolidays() {
        return holidays;
    }

    public void setHolidays(List<HolidayModel> holidays) {
        this.holidays = holidays;
    }

    @Override
    public String toString() {
        return "HolidayListModel{" +
                "holidays=" + holidays +
                '}';
    }

    public static final Creator<HolidayListModel> CREATOR = new Creator<HolidayListModel>() {
        @Override
        public HolidayListModel createFromParcel(Parcel in) {
            return new HolidayListModel(in);
        }

        @Override
        public HolidayListModel[] newArray(int size) {
            return new HolidayListModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 count, and createTypedArrayList in the Parcel constructor
        // turns it back into null; an empty list comes back as an empty ArrayList.
        dest.writeTypedList(this.holidays);
    }

    public HolidayListModel() {

    }

    public HolidayListModel(Parcel in) {
        this.holidays = in.createTypedArrayList(HolidayModel.CREATOR);
    }

}
