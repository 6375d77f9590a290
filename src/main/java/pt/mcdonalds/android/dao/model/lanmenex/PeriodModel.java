/*
 * Start and end of an experience's date range, kept as the raw strings from the JSON keys
 * date_start and date_end, with no parsing and no check that start comes before end. They are
 * parcelled as start then end and read back in that order; a null survives the round trip because
 * writeString and readString carry null.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PeriodModel implements Parcelable {

    @SerializedName("date_start")
    public String startDate;

    @SerializedName("date_end")
    public String endDate;

    public String getEndDate() {
        return endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setEndDate(final String endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(final String startDate) {
        this.startDate = startDate;
    }

    @Override
    public String toString() {
        return "PeriodModel{" +
                "startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }

    public PeriodModel() {
    }

    public PeriodModel(final Parcel in) {
        this.startDate = in.readString();
        this.endDate = in.readString();
    }

    /**
     * Found by readParcelable when ExperiencesModel rebuilds its dates field from a parcel.
     */
    public static final Parcelable.Creator<PeriodModel> CREATOR = new Parcelable.Creator<PeriodModel>() {
        @Override
        public PeriodModel createFromParcel(final Parcel source) {
            return new PeriodModel(source);
        }

        @Override
        public PeriodModel[] newArray(final int size) {
            return new PeriodModel[size];
        }
    };
}
