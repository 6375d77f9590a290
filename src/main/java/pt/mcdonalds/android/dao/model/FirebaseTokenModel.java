/*
 * Wraps the Firebase token string, which Gson maps to the JSON key "token_firebase", and passes it
 * between Android components as a Parcelable.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FirebaseTokenModel implements Parcelable {

    @SerializedName("token_firebase")
    public String token;

    public String getToken() {
        return this.token;
    }

    public static final Creator<FirebaseTokenModel> CREATOR = new Creator<FirebaseTokenModel>() {
        @Override
        public FirebaseTokenModel createFromParcel(Parcel in) {
            return new FirebaseTokenModel(in);
        }

        @Override
        public FirebaseTokenModel[] newArray(int size) {
            return new FirebaseTokenModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The token is the only value written, so the Parcel constructor reads just one string; a
        // null token is written and read back as null.
        dest.writeString(this.token);
    }

    public FirebaseTokenModel () {

    }

    public FirebaseTokenModel(Parcel in) {
        this.token = in.readString();
    }

}
