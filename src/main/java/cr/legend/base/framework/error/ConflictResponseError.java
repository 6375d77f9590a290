/*
 * Carries a typed data payload alongside a ResponseError for conflict responses. Parceling goes
 * through ResponseError: writeToParcel and the Parcel constructor both call the superclass, and
 * CREATOR rebuilds instances from a Parcel through that constructor.
 */
package cr.legend.base.framework.error;

import android.os.Parcel;
import android.os.Parcelable;

public class ConflictResponseError<T> extends ResponseError {

    public T data;

    public ConflictResponseError() {
    }

    public T getData() {
        return data;
    }

    @Override public String toString() {
        return "ConflictResponseError{" +
            "data=" + data +
            '}';
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    public ConflictResponseError(Parcel in) {
        super(in);
    }

    /**
     * The raw type is used because a static field cannot refer to the class parameter T.
     */
    public static final Parcelable.Creator<ConflictResponseError> CREATOR =
        new Parcelable.Creator<ConflictResponseError>() {
            @Override public ConflictResponseError createFromParcel(Parcel source) {
                return new ConflictResponseError<>(source);
            }

            @Override public ConflictResponseError[] newArray(int size) {
                return new ConflictResponseError[size];
            }
        };
}
