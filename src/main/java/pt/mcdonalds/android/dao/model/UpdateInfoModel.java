package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * It contains the information of the update of the application to the user.
 */
public class UpdateInfoModel implements Parcelable {

    /**
     * The headline of the new version available.
     */
    public String title;
    /**
     * The description of the new features that are available on this new version.
     */
    public String body;

    public static final Creator<UpdateInfoModel> CREATOR = new Creator<UpdateInfoModel>() {
        @Override
        public UpdateInfoModel createFromParcel(Parcel in) {
            return new UpdateInfoModel(in);
        }

        @Override
        public UpdateInfoModel[] newArray(int size) {
            return new UpdateInfoModel[size];
        }
    };

    /**
     * Leaves title and body null until they are set.
     */
    public UpdateInfoModel() {
    }

    /**
     * Reads title then body, the same order writeToParcel writes them. Swapping one side would put
     * the body into the title. Either may be null.
     */
    public UpdateInfoModel(Parcel in) {
        title = in.readString();
        body = in.readString();
    }

    /*
    ------------------------------------------------------------------------------------------------
    Getters
    ------------------------------------------------------------------------------------------------
     */

    public String getBody() {
        return body;
    }

    public String getTitle() {
        return title;
    }

    /*
    ------------------------------------------------------------------------------------------------
    Other methods
    ------------------------------------------------------------------------------------------------
     */

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "UpdateInfoModel{" +
                "title='" + title + '\'' +
                ", body='" + body + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(body);
    }
}
