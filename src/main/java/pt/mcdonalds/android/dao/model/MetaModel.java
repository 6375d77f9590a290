/*
 * Carries an error code, an error message and per-field errors, which Gson fills from
 * "error_code", "error_message" and "fields". Part of it can pass between Android components as a
 * Parcelable.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MetaModel implements Parcelable {

    @SerializedName("error_code")
    public int errorCode;

    @SerializedName("error_message")
    public String errorMessage;

    public List<FieldErrorModel> fields;

    /**
     * This is the only constructor, and it reads from a parcel in the order writeToParcel writes:
     * the code, then the message.
     */
    public MetaModel(Parcel in) {
        this.errorCode = in.readInt();
        this.errorMessage = in.readString();
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<FieldErrorModel> getFields() {
        return fields;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFields(List<FieldErrorModel> fields) {
        this.fields = fields;
    }

    public static final Creator<MetaModel> CREATOR = new Creator<MetaModel>() {
        @Override
        public MetaModel createFromParcel(Parcel in) {
            return new MetaModel(in);
        }

        @Override
        public MetaModel[] newArray(int size) {
            return new MetaModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // fields is not written, so a MetaModel rebuilt from a parcel has a null field-error list
        // even when the source had entries.
        dest.writeInt(this.errorCode);
        dest.writeString(this.errorMessage);
    }
}
