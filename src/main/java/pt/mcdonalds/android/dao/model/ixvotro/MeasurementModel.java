/*
 * Holds one nutrient quantity as two strings, an amount and an optional unit, and turns them into
 * display text through toString. NutrientModel joins a list of these with " / ". Both fields are
 * parcelled in the order amount, then measurement.
 */
package pt.mcdonalds.android.dao.model.ixvotro;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Represetantion of json structure
 */
public class MeasurementModel implements Parcelable
{
    /**
     * Both fields are kept as text, so no number parsing or unit conversion happens here.
     */
    public String amount;
    public String measurement;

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

    @Override
    public String toString() {
        // Builds "amount unit", e.g. "250" and "kcal" give "250 kcal". An empty or null unit gives
        // just "250", with no trailing space, and a null amount is appended as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(amount);
        if (!TextUtils.isEmpty(measurement)) {
            sb.append(" ");
            sb.append(measurement);
        }
        return sb.toString();
    }

    public MeasurementModel()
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
        // The order amount, measurement must stay the same as in the Parcel constructor below.
        dest.writeString(amount);
        dest.writeString(measurement);
    }

    public MeasurementModel( Parcel in )
    {
        amount = in.readString();
        measurement = in.readString();
    }

    // CHECKSTYLE IGNORE FINAL FOR 6 LINES
    @SuppressWarnings("all")
    public static final Parcelable.Creator<MeasurementModel> CREATOR =
                                                                     new Parcelable.Creator<MeasurementModel>()
                                                                     {
                                                                         @Override
                                                                         public MeasurementModel createFromParcel( Parcel source )
                                                                         {
                                                                             // NutrientModel passes this CREATOR to
                                                                             // createTypedArrayList to restore its values list.
                                                                             return new MeasurementModel(source);
                                                                         }

                                                                         @Override
                                                                         public MeasurementModel[] newArray( int size )
                                                                         {
                                                                             return new MeasurementModel[size];
                                                                         }
                                                                     };
}
