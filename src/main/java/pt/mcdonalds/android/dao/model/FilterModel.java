/*
 * Pairs one FilterEnum value with two flags, selected and active, and moves it between Android
 * components as a Parcelable. The copy constructor gives a separate instance whose flags can
 * change without touching the source, while both keep the same enum constant. equals and hashCode
 * both use all three fields, so two models match only when data, selected and active all agree.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import pt.mcdonalds.android.dao.enums.FilterEnum;

public class FilterModel implements Parcelable {

    public FilterEnum data;
    public boolean selected;
    public boolean active;

    public FilterModel(FilterEnum data, boolean selected, boolean active) {
        this.data = data;
        this.selected = selected;
        this.active = active;
    }

    public FilterModel(FilterModel other) {
        this.data = other.data;
        this.selected = other.selected;
        this.active = other.active;
    }

    public FilterEnum getData() {
        return data;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setData(FilterEnum data) {
        this.data = data;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a FilterModel.
        if (obj == null || FilterModel.class != obj.getClass()) {
            return false;
        }

        FilterModel other = (FilterModel) obj;

        if (selected != other.selected) {
            return false;
        }

        if (active != other.active) {
            return false;
        }

        // Enum constants are singletons, so identity comparison is enough; two null data values
        // also count as equal.
        return data == other.data;

    }

    @Override
    public int hashCode() {
        int result = data != null ? data.hashCode() : 0;
        result = 31 * result + (selected ? 1 : 0);
        result = 31 * result + (active ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FilterModel{" +
                "data=" + data +
                ", selected=" + selected +
                ", active=" + active +
                '}';
    }

    public static final Creator<FilterModel> CREATOR = new Creator<FilterModel>() {
        @Override
        public FilterModel createFromParcel(Parcel in) {
            return new FilterModel(in);
        }

        @Override
        public FilterModel[] newArray(int size) {
            return new FilterModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum travels as its ordinal, with -1 standing for null. For example, the third
        // constant goes out as 2 and comes back as FilterEnum.values()[2], so writer and reader
        // need the same constant order.
        dest.writeInt(this.data == null ? -1 : this.data.ordinal());
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.active ? 1 : 0));
    }

    public FilterModel(Parcel in) {
        int tmpData = in.readInt();
        this.data = tmpData == -1 ? null : FilterEnum.values()[tmpData];
        this.selected = in.readByte() != 0;
        this.active = in.readByte() != 0;
    }

}
