/*
 * Represents one winner entry, filled by Gson from the JSON keys named in the SerializedName
 * annotations and passed between Android components as a Parcelable. position has no annotation,
 * so with Gson's default naming it binds to a key literally called position. writeToParcel and the
 * Parcel constructor must stay in step: position, name, profileImg, date, moment, then the boolean
 * as a byte.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import pt.mcdonalds.android.dao.model.Cover;

public class WinnerModel implements Parcelable {

    @SerializedName("nome")
    public String name;
    @SerializedName("img_perfil")
    public Cover profileImg;
    @SerializedName("data")
    public String date;
    @SerializedName("momento")
    public String moment;
    /**
     * Bound to the JSON key utilizador_actual; the field name does not match the key.
     */
    @SerializedName("utilizador_actual")
    public boolean showThings;
    public int position;

    public WinnerModel() {
        //Default Constructor
    }

    /**
     * Reads in the same order writeToParcel writes. profileImg is read with Cover's class loader
     * so the nested Parcelable can be rebuilt. Any non-zero byte becomes true for showThings.
     */
    public WinnerModel(Parcel in) {
        position = in.readInt();
        name = in.readString();
        profileImg = in.readParcelable(Cover.class.getClassLoader());
        date = in.readString();
        moment = in.readString();
        showThings = in.readByte() != 0;
    }

    public String getDate() {
        return date;
    }

    public String getMoment() {
        return moment;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    public Cover getProfileImg() {
        return profileImg;
    }

    public boolean isShowThings() {
        return showThings;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMoment(String moment) {
        this.moment = moment;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProfileImg(Cover profileImg) {
        this.profileImg = profileImg;
    }

    public void setShowThings(boolean showThings) {
        this.showThings = showThings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(name);
        // A null profileImg is allowed here; Parcel records the null and readParcelable returns
        // null on the other side.
        dest.writeParcelable(profileImg, flags);
        dest.writeString(date);
        dest.writeString(moment);
        // Parcel has no boolean writer here, so the flag is stored as 1 or 0 and decoded in the
        // constructor.
        dest.writeByte((byte) (showThings ? 1 : 0));
    }

    public static final Parcelable.Creator<WinnerModel> CREATOR = new Parcelable.Creator<WinnerModel>() {
        @Override
        public WinnerModel createFromParcel(Parcel in) {
            return new WinnerModel(in);
        }

        @Override
        public WinnerModel[] newArray(int size) {
            return new WinnerModel[size];
        }
    };
}
