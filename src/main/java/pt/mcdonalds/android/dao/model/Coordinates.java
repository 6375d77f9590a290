/*
 * Parcels a restaurant's position as two doubles, latitude first and then longitude. The Parcel
 * constructor reads them in the same order, so the writer and reader must change together. The
 * class can also go through Java serialization.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Latitude and longitude of a restaurant.
 */
public class Coordinates implements Parcelable, Serializable {

    public double latitude;
    public double longitude;

    public Coordinates(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public static final Creator<Coordinates> CREATOR = new Creator<Coordinates>() {
        @Override
        public Coordinates createFromParcel(Parcel in) {
            return new Coordinates(in);
        }

        @Override
        public Coordinates[] newArray(int size) {
            return new Coordinates[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the constructor's reads. Swapping the two writes would silently
        // exchange latitude and longitude on the receiving side.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }
}
