/*
 * Holds the list of partnerships, each with id, bundle, name, url and image cover, which Gson
 * fills from the JSON key "partnership".
 */
package pt.mcdonalds.android.dao.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GarveVelSettings {

    @SerializedName("partnership")
    public List<GarveVelPartnership> partnerships;

    public List<GarveVelPartnership> getPartnerships() {
        return partnerships;
    }

    /**
     * A non-static inner class, so every instance is tied to an enclosing GarveVelSettings.
     */
    public class GarveVelPartnership {

        public String id;
        public String bundle;
        public String name;
        public String url;
        public Cover image;

        public String getBundle() {
            return bundle;
        }

        public String getId() {
            return id;
        }

        public Cover getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

    }

}
