package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Gson wrapper around the Happy Meal payload, also passed between components as a Parcelable.
 */
public class BaseGarveVelResponse implements Parcelable {

    /**
     * Maps the JSON key "garvevel" onto this camel-case field.
     */
    @SerializedName(value = "garvevel")
    public GarveVelModel garveVel;

    public BaseGarveVelResponse() {
    }

    public GarveVelModel getGarveVel() {
        return garveVel;
    }

    @Override
    public String toString() {
        return "BaseGarveVelResponse{" +
                "garveVel=" + garveVel +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeParcelable(this.garveVel, flags);
    }

    /**
     * The class loader lets the nested Parcelable be rebuilt. A null garveVel is written and read
     * back as null.
     */
    public BaseGarveVelResponse(final Parcel in) {
        this.garveVel = in.readParcelable(GarveVelModel.class.getClassLoader());
    }

    public static final Creator<BaseGarveVelResponse> CREATOR = new Creator<BaseGarveVelResponse>() {
        public BaseGarveVelResponse createFromParcel(Parcel source) {
            return new BaseGarveVelResponse(source);
        }

        public BaseGarveVelResponse[] newArray(int size) {
            return new BaseGarveVelResponse[size];
        }
    };

}
