/*
 * Parcels a single url string: writeToParcel writes it, and the Parcel constructor reads it back.
 * CREATOR builds single instances and arrays for the platform.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A link sent with a restaurant or its legal information.
 */
public class LinkModel implements Parcelable, Serializable {

    public String url;

    public LinkModel(Parcel in) {
        this.url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public static final Creator<LinkModel> CREATOR = new Creator<LinkModel>() {
        @Override
        public LinkModel createFromParcel(Parcel in) {
            return new LinkModel(in);
        }

        @Override
        public LinkModel[] newArray(int size) {
            return new LinkModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null url is written as null and read back as null.
        dest.writeString(this.url);
    }
}
