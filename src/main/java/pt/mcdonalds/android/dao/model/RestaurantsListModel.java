/*
 * Wraps a list of store models so the whole list can travel as one Parcelable. It is written as a
 * typed list and rebuilt through StoreModel.CREATOR; the only constructor takes a Parcel.
 */
package pt.mcdonalds.android.dao.model;

import java.util.List;

public class RestaurantsListModel implements android.os.Parcelable {

    public List<StoreModel> stores;

    public static final android.os.Parcelable.Creator<RestaurantsListModel> CREATOR = new android.os.Parcelable.Creator<RestaurantsListModel>() {
        @Override
        public RestaurantsListModel createFromParcel(android.os.Parcel source) {
            return new RestaurantsListModel(source);
        }

        @Override
        public RestaurantsListModel[] newArray(int size) {
            return new RestaurantsListModel[size];
        }
    };

    public List<StoreModel> getStores() {
        return stores;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // A null list is written as count -1 and comes back as null rather than as an empty list.
        dest.writeTypedList(this.stores);
    }

    public RestaurantsListModel(android.os.Parcel in) {
        this.stores = in.createTypedArrayList(StoreModel.CREATOR);
    }
}
