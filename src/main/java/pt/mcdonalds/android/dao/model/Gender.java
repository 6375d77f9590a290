/*
 * Gender values; Gson reads and writes MALE and FEMALE as "M" and "F".
 */
package pt.mcdonalds.android.dao.model;

import com.google.gson.annotations.SerializedName;

public enum Gender {
    @SerializedName("M") MALE,
    @SerializedName("F") FEMALE,
    UNDEFINED;

    public static final String MALE_VALUE = "M";
    public static final String FEMALE_VALUE = "F";

    /**
     * Ignores the receiver and indexes values() by pos: 0 gives "M", 1 gives "F", 2 gives null,
     * and any other pos throws ArrayIndexOutOfBoundsException.
     */
    public String getValue(int pos) {
        switch (Gender.values()[pos]) {
            case MALE:
                return MALE_VALUE;
            case FEMALE:
                return FEMALE_VALUE;

            default:
                return null;
        }
    }
}
