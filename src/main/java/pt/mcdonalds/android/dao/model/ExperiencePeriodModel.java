/*
 * Describes a period with an id, title, description, prize count and a start/end date pair, and
 * can render the title with its date range appended. The prize count is read from the JSON key
 * num_prizes. The object travels as a Parcelable whose write and read orders match field by field.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import pt.mcdonalds.android.dao.model.lanmenex.PeriodModel;

public class ExperiencePeriodModel implements Parcelable {

    public static final String DIVIDER_SPACE = " ";
    public static final String DIVIDER_HIFEN = " - ";
    public static final String PARENTHESIS_OPEN = "(";
    public static final String PARENTHESIS_CLOSE = ")";
    /**
     * The nested period may be null, which getFormattedTitleRange allows for.
     */
    public PeriodModel dates;
    public String description;
    public String id;
    @SerializedName(value = "num_prizes")
    public int prizes;
    public String title;

    public ExperiencePeriodModel() {
        //Default Constructor
    }

    public PeriodModel getDates() {
        return dates;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Appends " (start - end)" to the title only when dates exists and both ends are non-empty;
     * otherwise it returns the bare title. For example, title Summer with start 1 and end 2 gives
     * "Summer (1 - 2)". title must not be null, since the StringBuilder constructor rejects a null
     * string.
     */
    public CharSequence getFormattedTitleRange() {
        StringBuilder stringBuilder = new StringBuilder(title);
        if (dates != null && !TextUtils.isEmpty(dates.getStartDate()) && !TextUtils.isEmpty(dates.getEndDate())) {
            final String start = formatDate(dates.getStartDate());
            final String end = formatDate(dates.getEndDate());
            stringBuilder.append(DIVIDER_SPACE);
            stringBuilder.append(PARENTHESIS_OPEN);
            stringBuilder.append(start);
            stringBuilder.append(DIVIDER_HIFEN);
            stringBuilder.append(end);
            stringBuilder.append(PARENTHESIS_CLOSE);
        }
        // Returns the builder itself as a CharSequence, not a String.
        return stringBuilder;
    }

    /**
     * Returns its input unchanged, so the range shows the raw date strings.
     */
    private String formatDate(String timestamp) {
        return timestamp;
    }

    public String getId() {
        return id;
    }

    public int getPrizes() {
        return prizes;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "ExperiencePeriodModel{" +
                "id='" + id + '\'' +
                ", prizes=" + prizes +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", dates=" + dates +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, prizes, title, description, then dates; the Parcel constructor must read in
     * exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.prizes);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeParcelable(this.dates, flags);
    }

    public ExperiencePeriodModel(Parcel in) {
        this.id = in.readString();
        this.prizes = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        // The class loader lets the nested PeriodModel be rebuilt; null dates come back as null.
        this.dates = in.readParcelable(PeriodModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ExperiencePeriodModel> CREATOR = new Parcelable.Creator<ExperiencePeriodModel>() {
        @Override
        public ExperiencePeriodModel createFromParcel(Parcel source) {
            return new ExperiencePeriodModel(source);
        }

        @Override
        public ExperiencePeriodModel[] newArray(int size) {
            return new ExperiencePeriodModel[size];
        }
    };

}
