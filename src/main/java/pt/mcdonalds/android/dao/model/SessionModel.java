/*
 * Pairs an access token (JSON key token) with the client's user model (JSON key cliente). It can
 * travel as a Parcelable or through Java serialization. The user model is parcelled as a nested
 * Parcelable, and the no-arg constructor serves Gson.
 */
package pt.mcdonalds.android.dao.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SessionModel implements Serializable, android.os.Parcelable {
    @SerializedName("token")
    public String accessToken;
    @SerializedName("cliente")
    public UserModel client;

    public static final android.os.Parcelable.Creator<SessionModel> CREATOR = new android.os.Parcelable.Creator<SessionModel>() {
        @Override
        public SessionModel createFromParcel(android.os.Parcel source) {
            return new SessionModel(source);
        }

        @Override
        public SessionModel[] newArray(int size) {
            return new SessionModel[size];
        }
    };

    public SessionModel(String accessToken, UserModel client) {
        this.accessToken = accessToken;
        this.client = client;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public UserModel getClient() {
        return client;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.accessToken);
        // The user model is written with its class name, so the reader passes UserModel's class
        // loader; the order token, then client, must match the Parcel constructor.
        dest.writeParcelable(this.client, flags);
    }

    public SessionModel() {
    }

    public SessionModel(android.os.Parcel in) {
        this.accessToken = in.readString();
        this.client = in.readParcelable(UserModel.class.getClassLoader());
    }
}
