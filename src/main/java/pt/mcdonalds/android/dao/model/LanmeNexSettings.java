/*
 * Settings read under the key "experiences"; showWinners starts false unless "show_winners" sets
 * it.
 */
package pt.mcdonalds.android.dao.model;

import com.google.gson.annotations.SerializedName;

public class LanmeNexSettings {

    public static final String KEY = "experiences";

    @SerializedName("show_winners")
    public Boolean showWinners = false;


}
