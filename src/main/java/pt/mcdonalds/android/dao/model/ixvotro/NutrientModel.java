/*
 * One nutrient row with an id, a name, a list of measured values and an optional percentage.
 * getDescription renders the values as one line through MeasurementModel.toString, and
 * getDDRPercentage scales the stored percentage by MAX_DDR_PERCENTAGE. The nested values are
 * parcelled through MeasurementModel.CREATOR, and the nullable percentage is written so that null
 * survives the round trip.
 */
package pt.mcdonalds.android.dao.model.ixvotro;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

/**
 * Represetantion of json structure
 */
public class NutrientModel implements Parcelable
{
    public static final String DESCRIPTION_DELIMITER = " / ";
    public static final int MAX_DDR_PERCENTAGE = 100;

    public String                id;
    public String                name;
    public List<MeasurementModel> values;
    /**
     * Boxed so it can be null when the data has no value; getDDRPercentage unboxes it.
     */
    public Integer percentage;

    /**
     * @return the id
     */
    public String getId()
    {
        return id;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * @return the percentage
     */
    public Integer getPercentage()
    {
        return percentage;
    }

    /**
     * @return the values
     */
    public List<MeasurementModel> getValues()
    {
        return values;
    }

    public boolean isHighlight() {
        // True only when id is exactly the string "1"; a null id throws NullPointerException.
        return id.equals("1");
    }

    public String getDescription() {
        if (values != null && !values.isEmpty()) {
            // TextUtils.join calls toString on each MeasurementModel, e.g. "250 kcal" and "1046
            // kJ" give "250 kcal / 1046 kJ". Null or empty values give null, not "".
            return TextUtils.join(DESCRIPTION_DELIMITER, values);
        } else {
            return null;
        }
    }

    public int getDDRPercentage() {
        // Multiplies by 100, e.g. a stored 3 gives 300; unboxing a null percentage throws
        // NullPointerException.
        return percentage * MAX_DDR_PERCENTAGE;
    }

    public NutrientModel()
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
        dest.writeString(id);
        dest.writeString(name);
        dest.writeTypedList(values);
        // writeValue tags the value with its type, and readValue below returns the same Integer or
        // null.
        dest.writeValue(percentage);
    }

    public NutrientModel( Parcel in )
    {
        id = in.readString();
        name = in.readString();
        values = in.createTypedArrayList(MeasurementModel.CREATOR);
        // The cast is needed because readValue returns Object.
        percentage = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    // CHECKSTYLE IGNORE FINAL FOR 6 LINES
    @SuppressWarnings("all")
    public static final Parcelable.Creator<NutrientModel> CREATOR =
                                                                  new Parcelable.Creator<NutrientModel>()
                                                                  {
                                                                      @Override
                                                                      public NutrientModel createFromParcel( Parcel source )
                                                                      {
                                                                          return new NutrientModel(source);
                                                                      }

                                                                      @Override
                                                                      public NutrientModel[] newArray( int size )
                                                                      {
                                                                          return new NutrientModel[size];
                                                                      }
                                                                  };
}
