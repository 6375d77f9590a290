/*
 * Holds the pieces of shareable content: a cover, title, description, hashtags (JSON key hashtags)
 * and a URL. getShareContent joins the non-empty text parts into one shareable string. The object
 * can travel as a Parcelable or through Java serialization.
 */
package pt.mcdonalds.android.dao.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShareModel implements android.os.Parcelable, Serializable {
    public Cover cover;
    public String title;
    public String description;
    @SerializedName("hashtags")
    public String hashTags;
    public String url;

    public static final android.os.Parcelable.Creator<ShareModel> CREATOR = new android.os.Parcelable.Creator<ShareModel>() {
        @Override
        public ShareModel createFromParcel(android.os.Parcel source) {
            return new ShareModel(source);
        }

        @Override
        public ShareModel[] newArray(int size) {
            return new ShareModel[size];
        }
    };

    public Cover getCover() {
        return cover;
    }

    public String getDescription() {
        return description;
    }

    public String getHashTags() {
        return hashTags;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty. Title, description and url are each
     * followed by a newline, and hashtags are appended last with none. For example, title "A", no
     * description, url "u" and hashtags "#x" give "A\nu\n#x". Without hashtags the result ends in
     * a newline, and with every part empty it is "".
     */
    public String getShareContent() {
        final StringBuilder sb = new StringBuilder();

        if (!TextUtils.isEmpty(title)) {
            sb.append(title).append("\n");
        }

        if (!TextUtils.isEmpty(description)) {
            sb.append(description).append("\n");
        }

        if (!TextUtils.isEmpty(url)) {
            sb.append(url).append("\n");
        }

        if (!TextUtils.isEmpty(hashTags)) {
            sb.append(hashTags);
        }

        return sb.toString();
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // The parcel order (title, description, hashTags, url, then cover) differs from the field
        // declaration order; the Parcel constructor must follow this one.
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.hashTags);
        dest.writeString(this.url);
        dest.writeParcelable(this.cover, flags);
    }

    public ShareModel() {
    }

    public ShareModel(android.os.Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.hashTags = in.readString();
        this.url = in.readString();
        this.cover = in.readParcelable(Cover.class.getClassLoader());
    }
}
