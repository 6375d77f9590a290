/*
 * Dictionary snapshot with its creation time in epoch milliseconds, stored as Gson JSON by
 * DictionaryLoader and also passable through a Parcel.
 */
package localization.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class DictionaryData implements Parcelable {
    public long timestamp;
    public HashMap<String, String> dictionary = new HashMap<String, String>();

    public DictionaryData() {
        timestamp = System.currentTimeMillis();
    }

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order must match the Parcel constructor: timestamp first, then the map as a
        // Serializable.
        dest.writeLong(timestamp);
        dest.writeSerializable(dictionary);
    }


    public DictionaryData(Parcel source) {
        timestamp = source.readLong();
        dictionary = (HashMap<String, String>) source.readSerializable();
    }
    public static final Parcelable.Creator<DictionaryData> CREATOR = new Parcelable.Creator<DictionaryData>() {
        @Override
        public DictionaryData createFromParcel(Parcel source) {
            return new DictionaryData(source);
        }

        @Override
        public DictionaryData[] newArray(int size) {
            return new DictionaryData[size];
        }
    };

}
