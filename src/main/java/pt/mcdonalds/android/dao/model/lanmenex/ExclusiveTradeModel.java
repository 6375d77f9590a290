/*
 * Extends an experience with trade counts and terms text, filled from JSON by Gson and passed
 * between Android components as a Parcelable. The parent's fields go into the parcel first and
 * this class's three fields follow, so the Parcel constructor must read them back in that same
 * order.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ExclusiveTradeModel extends ExperiencesModel implements Parcelable {

    @SerializedName("trades_made")
    public int tradesMade;

    @SerializedName("max_trades")
    public int maxTrades;

    @SerializedName("terms_and_conditions")
    public String termsAndConditionsText;

    public int getMaxTrades() {
        return maxTrades;
    }

    public String getTermsAndConditionsText() {
        return termsAndConditionsText;
    }

    public int getTradesMade() {
        return tradesMade;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // super.writeToParcel must run first because ExperiencesModel(Parcel) consumes the leading
        // fields; writing tradesMade ahead of it would shift every later read by one field.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.tradesMade);
        dest.writeInt(this.maxTrades);
        dest.writeString(this.termsAndConditionsText);
    }

    public ExclusiveTradeModel() {
    }

    public ExclusiveTradeModel(final Parcel in) {
        super(in);
        this.tradesMade = in.readInt();
        this.maxTrades = in.readInt();
        this.termsAndConditionsText = in.readString();
    }

    /**
     * Hides the parent's CREATOR, so readParcelable on a parcel holding this class rebuilds the
     * subclass with its three extra fields rather than a plain ExperiencesModel.
     */
    public static final Creator<ExclusiveTradeModel> CREATOR = new Creator<ExclusiveTradeModel>() {
        @Override
        public ExclusiveTradeModel createFromParcel(final Parcel source) {
            return new ExclusiveTradeModel(source);
        }

        @Override
        public ExclusiveTradeModel[] newArray(final int size) {
            return new ExclusiveTradeModel[size];
        }
    };
}
