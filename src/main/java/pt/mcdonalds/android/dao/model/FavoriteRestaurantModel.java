/*
 * Carries the favourite restaurant's id and name between components through a Parcel, and can also
 * be serialized. writeToParcel writes id then name as strings, and the Parcel constructor reads
 * them back in that order. A null id or name comes back as null.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * The user's favourite restaurant, as the profile carries it: its id and name.
 */
public class FavoriteRestaurantModel implements Parcelable, Serializable {

    public String id;
    public String name;

    public FavoriteRestaurantModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public FavoriteRestaurantModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static final Creator<FavoriteRestaurantModel> CREATOR = new Creator<FavoriteRestaurantModel>() {
        @Override
        public FavoriteRestaurantModel createFromParcel(Parcel in) {
            return new FavoriteRestaurantModel(in);
        }

        @Override
        public FavoriteRestaurantModel[] newArray(int size) {
            return new FavoriteRestaurantModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order matches the Parcel constructor. A new field must be written and read at the
        // same position on both sides, or every later field is misread.
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    @Override
    public String toString() {
        return "FavoriteRestaurantModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
