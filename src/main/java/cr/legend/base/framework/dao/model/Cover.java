/*
 * Holds image references for an item as Strings: a thumbnail, a full image and a placeholder. It
 * can travel between Android components as a Parcelable or through Java serialization. Each
 * constructor leaves the fields it does not take null.
 */
package cr.legend.base.framework.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Class Cover
 */
public class Cover implements Parcelable, Serializable {

    public String thumb;
    public String image;
    public String placeholder;

    public Cover() {
    }

    public Cover(String thumb, String image, String placeholder) {
        this.thumb = thumb;
        this.image = image;
        this.placeholder = placeholder;
    }

    public Cover(String image) {
        this.image = image;
    }

    public Cover(String thumb, String image) {
        this.thumb = thumb;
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
    public String toString() {
        return "Cover{" +
                "thumb='" + thumb + '\'' +
                ", image='" + image + '\'' +
                ", placeholder='" + placeholder + '\'' +
                '}';
    }

    /**
     * A fixed value, so Java-serialized Covers stay readable after the class is recompiled with
     * compatible changes.
     */
    public static final long serialVersionUID = -7739217502095318794L;

    /**
     * Used by Android to rebuild Covers, and arrays of them, from a Parcel.
     */
    public static final Creator<Cover> CREATOR = new Creator<Cover>() {
        @Override
        public Cover createFromParcel(Parcel source) {
            return new Cover(source);
        }
        @Override
        public Cover[] newArray(int size) {
            return new Cover[size];
        }
    };

    /**
     * Reads thumb, image and placeholder in the order writeToParcel writes them; a field added to
     * one must go at the same place in the other, or the values shift.
     */
    public Cover(Parcel in) {
        this.thumb = in.readString();
        this.image = in.readString();
        this.placeholder = in.readString();

    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thumb);
        dest.writeString(this.image);
        dest.writeString(this.placeholder);

    }
}
