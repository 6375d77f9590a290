/*
 * Describes a collection by id, name and cover, together with the GarveVelToyModel items it holds,
 * and moves it between Android components as a Parcelable. Items are parceled with each toy's own
 * CREATOR, so every toy field, including its marked flag, travels with the collection.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class GarveVelModel implements Parcelable, Serializable {

    public String id;
    public String name;
    public Cover cover;
    public List<GarveVelToyModel> items;

    /**
     * This is the only constructor, so code can build an instance only from a parcel. Reads must
     * follow writeToParcel's order: id, name, cover, then the item list.
     */
    public GarveVelModel(Parcel in) {
        id = in.readString();
        name = in.readString();
        cover = in.readParcelable(Cover.class.getClassLoader());
        items = in.createTypedArrayList(GarveVelToyModel.CREATOR);
    }

    public static final Creator<GarveVelModel> CREATOR = new Creator<GarveVelModel>() {
        @Override
        public GarveVelModel createFromParcel(Parcel in) {
            return new GarveVelModel(in);
        }

        @Override
        public GarveVelModel[] newArray(int size) {
            return new GarveVelModel[size];
        }
    };

    public Cover getCover() {
        return cover;
    }

    public String getId() {
        return id;
    }

    public List<GarveVelToyModel> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "GarveVelModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", cover=" + cover +
                ", items=" + items +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeParcelable(cover, flags);
        // writeTypedList writes a null list as a -1 count, and createTypedArrayList turns that
        // back into null.
        dest.writeTypedList(items);
    }

}
