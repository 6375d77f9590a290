package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * A service of a restaurant, with its own opening periods. Parcelable for passing between
 * components, Serializable for other storage. Both carry the same fields.
 */
public class AvailableService implements Parcelable, Serializable {

    public String id;
    public String label;
    public List<OpeningPeriod> periods;

    public AvailableService(final String id) {
        this.id = id;
    }

    public AvailableService(String id, String label) {
        this.id = id;
        this.label = label;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<OpeningPeriod> getPeriods() {
        return periods;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || AvailableService.class != o.getClass()) {
            return false;
        }

        final AvailableService that = (AvailableService) o;

        // Equality is decided by id alone, and a null id never equals anything but the same
        // instance.
        return id != null ? id.equals(that.id) : false;
    }

    @Override
    public int hashCode() {
        int result = id != null ? id.hashCode() : 0;
        return result;
    }

    public static final Creator<AvailableService> CREATOR = new Parcelable.Creator<AvailableService>() {
        public AvailableService createFromParcel(Parcel in) {
            return new AvailableService(in);
        }

        public AvailableService[] newArray(int size) {
            return new AvailableService[size];
        }
    };

    /**
     * Must read in the same order writeToParcel writes: id, label, then periods. Null strings
     * survive the round trip.
     */
    public AvailableService(Parcel in) {
        this.id = in.readString();
        this.label = in.readString();
        this.periods = in.createTypedArrayList(OpeningPeriod.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        dest.writeString(this.label);
        dest.writeTypedList(this.periods);
    }

}
