/*
 * A ranking message plus its list of winners, which Gson fills from the JSON key vencedores; the
 * parcel holds the message first, then the winners.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RankingModel implements Parcelable {

    public String message;

    @SerializedName("vencedores")
    public List<WinnerModel> winners;

    public String getMessage() {
        return message;
    }

    public List<WinnerModel> getWinners() {
        return winners;
    }

    public void setMessage(final String message) {
        this.message = message;
    }

    public void setWinners(final List<WinnerModel> winners) {
        this.winners = winners;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.message);
        // writeList writes each winner with a type tag ahead of its data, and writes -1 in place
        // of a null list.
        dest.writeList(this.winners);
    }

    public RankingModel() {
    }

    public RankingModel(final Parcel in) {
        this.message = in.readString();
        // The list is created before readList fills it, so a winners list that was null when
        // written comes back empty rather than null, while a list of two winners comes back with
        // two.
        this.winners = new ArrayList<>();
        in.readList(this.winners, WinnerModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<RankingModel> CREATOR = new Parcelable.Creator<RankingModel>() {
        @Override
        public RankingModel createFromParcel(final Parcel source) {
            return new RankingModel(source);
        }

        @Override
        public RankingModel[] newArray(final int size) {
            return new RankingModel[size];
        }
    };
}
