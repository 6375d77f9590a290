/*
 * Holds one news item: id, title, body text, a cover and a fullscreen cover image, a date, a
 * scheme string and share data. Gson fills fullscreenCover from the key fullscreen_cover and the
 * other fields from keys matching their names. The class is both Parcelable and Serializable.
 * Parcel transfer writes and reads the eight fields in one fixed order, with nested Cover and
 * ShareModel objects handled as Parcelables.
 */
package pt.mcdonalds.android.dao.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.ShareModel;

public class NewsContentModel implements Parcelable, Serializable {

    public int id;

    public String title;

    public String text;

    public Cover cover;

    @SerializedName("fullscreen_cover")
    public Cover fullscreenCover;

    public String date;

    public String scheme;

    public ShareModel share;

    public NewsContentModel() {
        //Default Constructor
    }

    /**
     * Field order must mirror writeToParcel: id, title, text, cover, fullscreenCover, date,
     * scheme, share. Nested objects are read with their own class's loader. A null written by
     * writeParcelable comes back as null, so absent images or share data survive the round trip.
     */
    public NewsContentModel(Parcel in) {
        id = in.readInt();
        title = in.readString();
        text = in.readString();
        cover = in.readParcelable(Cover.class.getClassLoader());
        fullscreenCover = in.readParcelable(Cover.class.getClassLoader());
        date = in.readString();
        scheme = in.readString();
        share = in.readParcelable(ShareModel.class.getClassLoader());
    }

    public Cover getCover() {
        return cover;
    }

    public String getDate() {
        return date;
    }

    public Cover getFullscreenCover() {
        return fullscreenCover;
    }

    public int getId() {
        return id;
    }

    public String getScheme() {
        return scheme;
    }

    public ShareModel getShare() {
        return share;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Only fullscreenCover and scheme have setters. Other fields are set through the public fields
     * or by Gson.
     */
    public void setFullscreenCover(Cover fullscreenCover) {
        this.fullscreenCover = fullscreenCover;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes; nested objects use their own toString.
        return "NewsContentModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", text='" + text + '\'' +
                ", cover=" + cover +
                ", fullscreenCover=" + fullscreenCover +
                ", date='" + date + '\'' +
                ", scheme='" + scheme + '\'' +
                ", share=" + share +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be repeated in the Parcel constructor, or fields will be
        // read into the wrong slots.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(text);
        dest.writeParcelable(cover, flags);
        dest.writeParcelable(fullscreenCover, flags);
        dest.writeString(date);
        dest.writeString(scheme);
        dest.writeParcelable(share, flags);
    }

    public static final Parcelable.Creator<NewsContentModel> CREATOR = new Parcelable.Creator<NewsContentModel>() {
        @Override
        public NewsContentModel createFromParcel(Parcel in) {
            return new NewsContentModel(in);
        }

        @Override
        public NewsContentModel[] newArray(int size) {
            return new NewsContentModel[size];
        }
    };
}
