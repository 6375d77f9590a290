/*
 * Holds the live state of one experience: id, participant count, next-hour text, status, type and
 * message. The Firebase database client reads it through @PropertyName and Gson through
 * @SerializedName, both mapped to "participants" and "next_hour". It can also travel as a
 * Parcelable or through Java serialization.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.PropertyName;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FirebaseExperienceModel implements Parcelable, Serializable {

    public static final long serialVersionUID = 1668739757707432790L;

    public Integer id;

    @PropertyName("participants")
    @SerializedName("participants")
    public int nParticipants;

    @PropertyName("next_hour")
    @SerializedName("next_hour")
    public String nextHour;

    public int status;

    public int type;

    public String message;

    /**
     * id is a boxed Integer, so reading it here, or writing it to a parcel, unboxes it and throws
     * NullPointerException while it is still null.
     */
    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getNextHour() {
        return this.nextHour;
    }

    public int getNumberOfParticipants() {
        return this.nParticipants;
    }

    public int getStatus() {
        return this.status;
    }

    public int getType() {
        return this.type;
    }

    public static final Creator<FirebaseExperienceModel> CREATOR = new Creator<FirebaseExperienceModel>() {
        @Override
        public FirebaseExperienceModel createFromParcel(Parcel in) {
            return new FirebaseExperienceModel(in);
        }

        @Override
        public FirebaseExperienceModel[] newArray(int size) {
            return new FirebaseExperienceModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, participants, status, type, message, nextHour, and the Parcel
        // constructor reads in exactly this order.
        dest.writeInt(this.id);
        dest.writeInt(this.nParticipants);
        dest.writeInt(this.status);
        dest.writeInt(this.type);
        dest.writeString(this.message);
        dest.writeString(this.nextHour);
    }

    public FirebaseExperienceModel () {

    }

    public FirebaseExperienceModel(Parcel in) {
        this.id = in.readInt();
        this.nParticipants = in.readInt();
        this.status = in.readInt();
        this.type = in.readInt();
        this.message = in.readString();
        this.nextHour = in.readString();
    }

}
