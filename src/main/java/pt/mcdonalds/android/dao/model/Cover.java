/*
 * Holds image references for a thumbnail, a full image and a placeholder, all as strings. It can
 * be sent as a Parcelable or stored through Serializable. The parcel path writes the three strings
 * in a fixed order, which the Parcel constructor must repeat.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Cover implements Parcelable, Serializable {

    public String thumb;
    public String image;
    public String placeholder;

    /**
     * Only image is set; thumb and placeholder stay null until their setters are called.
     */
    public Cover(final String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getThumb() {
        return thumb;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.thumb);
        dest.writeString(this.image);
        dest.writeString(this.placeholder);
    }

    /**
     * Reads thumb, image, then placeholder, the same order writeToParcel uses. Reading in any
     * other order would put the strings into the wrong fields.
     */
    public Cover(final Parcel in) {
        this.thumb = in.readString();
        this.image = in.readString();
        this.placeholder = in.readString();
    }

    public static final Parcelable.Creator<Cover> CREATOR = new Parcelable.Creator<Cover>() {
        @Override
        public Cover createFromParcel(final Parcel source) {
            return new Cover(source);
        }

        @Override
        public Cover[] newArray(final int size) {
            return new Cover[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
