/*
 * Carries one experience submission (code, title, cover, winner flag and message) and moves part
 * of it between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * keep the same field order: winner byte, then message, then cover.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExperienceSubmissionModel implements Parcelable {

    public String code;
    public String title;
    public Cover cover;
    public boolean winner;
    public String message;

    public String getCode() {
        return code;
    }

    public Cover getCover() {
        return cover;
    }

    public String getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public boolean isWinner() {
        return winner;
    }

    public static final Creator<ExperienceSubmissionModel> CREATOR = new Creator<ExperienceSubmissionModel>() {
        @Override
        public ExperienceSubmissionModel createFromParcel(Parcel in) {
            return new ExperienceSubmissionModel(in);
        }

        @Override
        public ExperienceSubmissionModel[] newArray(int size) {
            return new ExperienceSubmissionModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes out as one byte, 1 for true and 0 for false, and the constructor reads
        // any non-zero byte back as true. code and title are not written here, so a copy rebuilt
        // from a parcel has both null.
        dest.writeByte((byte) (this.winner ? 1 : 0));
        dest.writeString(this.message);
        dest.writeParcelable(this.cover, flags);
    }

    public ExperienceSubmissionModel() {

    }

    public ExperienceSubmissionModel(Parcel in) {
        this.winner = in.readByte() != 0;
        this.message = in.readString();
        this.cover = in.readParcelable(Cover.class.getClassLoader());
    }

}
