/*
 * Holds an API error's message list and its failure kind. writeToParcel stores the kind as the
 * enum's name, or as null. The Parcel constructor reads that same single string back, so the two
 * sides must change together.
 */
package cr.legend.base.framework.error;

import android.os.Parcel;
import android.os.Parcelable;

import cr.legend.base.framework.dao.model.ErrorAPI;

import java.util.List;

/**
 * An API error body (its messages) and the kind of failure. Gson builds it through the no-argument
 * constructor. Only the error type is written to the Parcel; the messages are not.
 */
public class ResponseError implements Parcelable {

    public List<ErrorAPI> messages;
    public ErrorType errorType;

    public ResponseError() {
    }

    public ResponseError(ErrorType errorType) {
        this.errorType = errorType;
    }

    public ResponseError(Parcel in) {
        String type = in.readString();
        // A null string maps back to a null type. A name that is not an ErrorType constant makes
        // valueOf throw IllegalArgumentException.
        this.errorType = type != null ? ErrorType.valueOf(type) : null;
    }

    public List<ErrorAPI> getMessages() {
        return messages;
    }

    public void setErrorType(ErrorType errorType) {
        this.errorType = errorType;
    }

    @Override public String toString() {
        return "ResponseError{" +
            "messages=" + messages +
            ", errorType=" + errorType +
            '}';
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // Writing name() rather than the ordinal keeps the round trip correct even if ErrorType
        // constants are reordered.
        dest.writeString(errorType != null ? errorType.name() : null);
    }

    public static final Parcelable.Creator<ResponseError> CREATOR =
        new Parcelable.Creator<ResponseError>() {
            @Override public ResponseError createFromParcel(Parcel source) {
                return new ResponseError(source);
            }

            @Override public ResponseError[] newArray(int size) {
                return new ResponseError[size];
            }
        };
}
