/*
 * Wraps a list of opening periods so the list can be passed as a Parcelable or through Java
 * serialization. The list is parcelled as a typed list and rebuilt element by element through
 * OpeningPeriod.CREATOR.
 */
package pt.mcdonalds.android.dao.model;

import java.io.Serializable;
import java.util.List;

public class OpeningHours implements android.os.Parcelable, Serializable {
    public List<OpeningPeriod> periods;

    public static final android.os.Parcelable.Creator<OpeningHours> CREATOR = new android.os.Parcelable.Creator<OpeningHours>() {
        @Override
        public OpeningHours createFromParcel(android.os.Parcel source) {
            return new OpeningHours(source);
        }

        @Override
        public OpeningHours[] newArray(int size) {
            return new OpeningHours[size];
        }
    };

    public OpeningHours(List<OpeningPeriod> opPeriods) {
        this.periods = opPeriods;
    }

    public List<OpeningPeriod> getPeriods() {
        return periods;
    }

    public void setPeriods(List<OpeningPeriod> periods) {
        this.periods = periods;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // writeTypedList stores the count and then each element; a null list is written as -1 and
        // comes back as null from createTypedArrayList.
        dest.writeTypedList(this.periods);
    }

    public OpeningHours(android.os.Parcel in) {
        this.periods = in.createTypedArrayList(OpeningPeriod.CREATOR);
    }
}
