/*
 * Describes one toy by id, name, description, cover and a marked flag, and passes it between
 * Android components as a Parcelable. GarveVelModel parcels lists of these through CREATOR, and
 * setMarked is the only setter here.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GarveVelToyModel implements Parcelable, Serializable {

    public String id;
    public String name;
    /**
     * Gson fills description from the JSON key "text".
     */
    @SerializedName("text")
    public String description;
    public Cover cover;
    /**
     * With no annotation, Gson looks for the key "isMarked" under its default naming; when that
     * key is absent, the flag stays false.
     */
    public boolean isMarked;

    public Cover getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isMarked() {
        return isMarked;
    }

    public void setMarked(boolean marked) {
        isMarked = marked;
    }

    @Override
    public String toString() {
        return "GarveVelToyModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", cover=" + cover +
                ", isMarked=" + isMarked +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, name, description, cover, then the marked byte. The Parcel constructor
        // reads in the same order, and any non-zero byte reads back as marked.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeParcelable(cover, flags);
        dest.writeByte((byte) (isMarked ? 1 : 0));
    }

    public GarveVelToyModel() {

    }

    public GarveVelToyModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        cover = in.readParcelable(Cover.class.getClassLoader());
        isMarked = in.readByte() != 0;
    }

    public static final Creator<GarveVelToyModel> CREATOR = new Creator<GarveVelToyModel>() {
        @Override
        public GarveVelToyModel createFromParcel(Parcel in) {
            return new GarveVelToyModel(in);
        }

        @Override
        public GarveVelToyModel[] newArray(int size) {
            return new GarveVelToyModel[size];
        }
    };

}
