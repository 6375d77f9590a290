/*
 * Describes one experience through its id, type, status, points, title, date range, two covers,
 * participant count, notes and periods. Gson fills it from JSON, mapping detail_cover onto
 * detailsCover, and it is passed as a Parcelable. ExclusiveTradeModel extends it and appends its
 * own fields after these. Parceling writes eleven fields in a fixed order that the Parcel
 * constructor reads back identically, so a new field must be added to both at the same position.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.ExperiencePeriodModel;

public class ExperiencesModel implements Parcelable {

    /**
     * PARTICIPANTS_COUNT and TIME_COUNT reuse the numbers 1 and 2 already used by ACTIVE and
     * BLOCKED, so a raw value only has a meaning once you know whether it came from status or from
     * type.
     */
    public static final int ACTIVE = 1;
    public static final int BLOCKED = 2;
    public static final int MAINTENANCE = 3;
    public static final int FINISHED = 4;
    public static final int PARTICIPANTS_COUNT = 1;
    public static final int TIME_COUNT = 2;

    /**
     * StatusType and Type have source retention and list no values, so they vanish at compile time
     * and restrict nothing at runtime; any int from JSON or a parcel is stored as it is.
     */
    @StatusType
    public int status;

    public String id;

    @Type
    public int type;

    public int points;
    public String title;
    public PeriodModel dates;
    public Cover cover;

    @SerializedName("detail_cover")
    public Cover detailsCover;

    public int participants;
    public List<String> notes;
    public List<ExperiencePeriodModel> periods;

    public Cover getCover() {
        return cover;
    }

    public PeriodModel getDates() {
        return dates;
    }

    public Cover getDetailsCover() {
        return detailsCover;
    }

    @StatusType
    public int getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public List<String> getNotes() {
        return notes;
    }

    public int getParticipants() {
        return participants;
    }

    public List<ExperiencePeriodModel> getPeriods() {
        return periods;
    }

    public int getPoints() {
        return points;
    }

    public String getTitle() {
        return title;
    }

    @Type
    public int getType() {
        return type;
    }

    public void setStatus(@StatusType int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ExperiencesModel{" +
                "id='" + id + '\'' +
                ", type=" + type +
                ", points=" + points +
                ", title='" + title + '\'' +
                ", dates=" + dates +
                ", cover=" + cover +
                ", details_cover=" + detailsCover +
                ", status=" + status +
                ", participants=" + participants +
                ", periods=" + periods +
                ", notes=" + notes +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.points);
        dest.writeString(this.title);
        dest.writeParcelable(this.dates, flags);
        dest.writeParcelable(this.cover, flags);
        dest.writeParcelable(this.detailsCover, flags);
        dest.writeInt(this.status);
        dest.writeInt(this.participants);
        // writeTypedList and writeStringList write a count before the items, with -1 for a null
        // list, so createTypedArrayList and createStringArrayList return null for a list that was
        // null and an empty list for one that was empty.
        dest.writeTypedList(this.periods);
        dest.writeStringList(this.notes);
    }

    public ExperiencesModel() {
    }

    public ExperiencesModel(final Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.points = in.readInt();
        this.title = in.readString();
        this.dates = in.readParcelable(PeriodModel.class.getClassLoader());
        this.cover = in.readParcelable(Cover.class.getClassLoader());
        this.detailsCover = in.readParcelable(Cover.class.getClassLoader());
        this.status = in.readInt();
        this.participants = in.readInt();
        this.periods = in.createTypedArrayList(ExperiencePeriodModel.CREATOR);
        this.notes = in.createStringArrayList();
    }

    /**
     * Used by readParcelable and createTypedArrayList to rebuild instances; a subclass that adds
     * fields needs its own CREATOR, as ExclusiveTradeModel has.
     */
    public static final Creator<ExperiencesModel> CREATOR = new Creator<ExperiencesModel>() {
        @Override
        public ExperiencesModel createFromParcel(final Parcel source) {
            return new ExperiencesModel(source);
        }

        @Override
        public ExperiencesModel[] newArray(final int size) {
            return new ExperiencesModel[size];
        }
    };

    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusType {
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
}
