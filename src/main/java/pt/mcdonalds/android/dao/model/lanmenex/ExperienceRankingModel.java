/*
 * One ranking entry for an experience, holding a title, a description, a prize count, the
 * experience itself and its ranking with winners. Gson fills it from JSON and maps num_prizes onto
 * prizes. It travels as a Parcelable whose nested experience and ranking are written and read by
 * their own parcel code, so writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExperienceRankingModel implements Parcelable {

    public String id;
    public String title;

    @SerializedName("num_prizes")
    public int prizes;

    public String description;
    public ExperiencesModel experience;
    public RankingModel ranking;

    public String getDescription() {
        return description;
    }

    public ExperiencesModel getExperience() {
        return experience;
    }

    public String getId() {
        return id;
    }

    public int getPrizes() {
        return prizes;
    }

    public RankingModel getRanking() {
        return ranking;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setExperience(final ExperiencesModel experience) {
        this.experience = experience;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setPrizes(final int prizes) {
        this.prizes = prizes;
    }

    public void setRanking(final RankingModel ranking) {
        this.ranking = ranking;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeInt(this.prizes);
        dest.writeString(this.description);
        // writeParcelable stores the runtime class name, so an ExclusiveTradeModel held in
        // experience comes back as that subclass; a null experience or ranking is written as null
        // and read back as null.
        dest.writeParcelable(this.experience, flags);
        dest.writeParcelable(this.ranking, flags);
    }

    public ExperienceRankingModel() {
    }

    public ExperienceRankingModel(final Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.prizes = in.readInt();
        this.description = in.readString();
        // Reads in exactly the order written (id, title, prizes, description, experience,
        // ranking); the class loader lets the nested types be found while unparcelling.
        this.experience = in.readParcelable(ExperiencesModel.class.getClassLoader());
        this.ranking = in.readParcelable(RankingModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ExperienceRankingModel> CREATOR = new Parcelable.Creator<ExperienceRankingModel>() {
        @Override
        public ExperienceRankingModel createFromParcel(final Parcel source) {
            return new ExperienceRankingModel(source);
        }

        @Override
        public ExperienceRankingModel[] newArray(final int size) {
            return new ExperienceRankingModel[size];
        }
    };
}
