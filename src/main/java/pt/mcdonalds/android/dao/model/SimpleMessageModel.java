/*
 * Wraps a single update-info model under the field message so it can be passed as a Parcelable. It
 * is written as a nested Parcelable and read back with UpdateInfoModel's class loader.
 */
package pt.mcdonalds.android.dao.model;

public class SimpleMessageModel implements android.os.Parcelable {

    public UpdateInfoModel message;

    public static final android.os.Parcelable.Creator<SimpleMessageModel> CREATOR = new android.os.Parcelable.Creator<SimpleMessageModel>() {
        @Override
        public SimpleMessageModel createFromParcel(android.os.Parcel source) {
            return new SimpleMessageModel(source);
        }

        @Override
        public SimpleMessageModel[] newArray(int size) {
            return new SimpleMessageModel[size];
        }
    };

    public SimpleMessageModel(UpdateInfoModel data) {
        this.message = data;
    }

    public UpdateInfoModel getMessage() {
        return message;
    }

    public void setMessage(UpdateInfoModel message) {
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        // Writes the wrapped model with its class name; a null message is read back as null.
        dest.writeParcelable(this.message, flags);
    }

    public SimpleMessageModel(android.os.Parcel in) {
        this.message = in.readParcelable(UpdateInfoModel.class.getClassLoader());
    }
}
