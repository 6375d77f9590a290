/*
 * Describes one opening window as four strings: day, label, open hour and close hour. Gson fills
 * the hours from the snake_case keys open_hour and close_hour. An instance can be parcelled,
 * Java-serialized, or duplicated with the copy constructor. writeToParcel and the Parcel
 * constructor share the order day, label, openHour, closeHour.
 */
package pt.mcdonalds.android.dao.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OpeningPeriod implements android.os.Parcelable, Serializable {
    /**
     * Pinning the id stops Java serialization from deriving one from the class shape, which would
     * reject data written before a field change.
     */
    public static final long serialVersionUID = -2231053150119912449L;
    public String day;
    public String label;
    @SerializedName("open_hour")
    public String openHour;
    @SerializedName("close_hour")
    public String closeHour;

    public static final android.os.Parcelable.Creator<OpeningPeriod> CREATOR = new android.os.Parcelable.Creator<OpeningPeriod>() {
        @Override
        public OpeningPeriod createFromParcel(android.os.Parcel source) {
            return new OpeningPeriod(source);
        }

        @Override
        public OpeningPeriod[] newArray(int size) {
            return new OpeningPeriod[size];
        }
    };

    public OpeningPeriod(String day, String label, String openHour, String closeHour) {
        this.day = day;
        this.label = label;
        this.openHour = openHour;
        this.closeHour = closeHour;
    }

    public String getCloseHour() {
        return closeHour;
    }

    public String getDay() {
        return day;
    }

    public String getLabel() {
        return label;
    }

    public String getOpenHour() {
        return openHour;
    }

    public void setCloseHour(String closeHour) {
        this.closeHour = closeHour;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setOpenHour(String openHour) {
        this.openHour = openHour;
    }

    @Override
    public String toString() {
        return "OpeningPeriod{" +
                "day='" + day + '\'' +
                ", label='" + label + '\'' +
                ", openHour='" + openHour + '\'' +
                ", closeHour='" + closeHour + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.day);
        dest.writeString(this.label);
        dest.writeString(this.openHour);
        dest.writeString(this.closeHour);
    }

    /**
     * Copies the four string references; strings are immutable, so the copy does not track later
     * changes to the source, and a null argument throws NullPointerException.
     */
    public OpeningPeriod(OpeningPeriod period) {
        this.day = period.day;
        this.label = period.label;
        this.openHour = period.openHour;
        this.closeHour = period.closeHour;
    }

    /**
     * Must read day, label, openHour, closeHour in that order to match writeToParcel.
     */
    public OpeningPeriod(android.os.Parcel in) {
        this.day = in.readString();
        this.label = in.readString();
        this.openHour = in.readString();
        this.closeHour = in.readString();
    }
}
