/*
 * Serving size of a product as text fields for amount, unit and an observation, parsed from JSON
 * and parcelled in the order amount, measurement, obs. getPrettyAmount builds a display string
 * only when both amount and unit are present. obs is left to callers through getObs.
 */
package pt.mcdonalds.android.dao.model.ixvotro;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Represetantion of json structure
 */
public class ServingModel implements Parcelable
{
    public String amount;
    public String measurement;
    public String obs;

    /**
     * @return the amount
     */
    public String getAmount()
    {
        return amount;
    }

    /**
     * @return the measurement
     */
    public String getMeasurement()
    {
        return measurement;
    }

    /**
     * @return the obs
     */
    public String getObs()
    {
        return obs;
    }
    public String getPrettyAmount() {
        // A missing or empty part yields null rather than half a string, e.g. amount "150" with no
        // unit returns null.
        if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(measurement)) {
            return null;
        }
        // Joins with one space, e.g. "150" and "g" give "150 g".
        return amount.concat(" ").concat(measurement);
    }

    public ServingModel()
    {

    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        dest.writeString(amount);
        dest.writeString(measurement);
        dest.writeString(obs);
    }

    /**
     * Reads in the order writeToParcel wrote: amount, measurement, obs. IxvoTroProductModel
     * restores this object through readParcelable with this class's loader.
     */
    public ServingModel( Parcel in )
    {
        amount = in.readString();
        measurement = in.readString();
        obs = in.readString();
    }

    // CHECKSTYLE IGNORE FINAL FOR 6 LINES
    @SuppressWarnings("all")
    public static final Parcelable.Creator<ServingModel> CREATOR =
                                                                 new Parcelable.Creator<ServingModel>()
                                                                 {
                                                                     @Override
                                                                     public ServingModel createFromParcel( Parcel source )
                                                                     {
                                                                         return new ServingModel(source);
                                                                     }

                                                                     @Override
                                                                     public ServingModel[] newArray( int size )
                                                                     {
                                                                         return new ServingModel[size];
                                                                     }
                                                                 };
}
