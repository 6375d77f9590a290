/*
 * Wraps a single text string with a getter and a setter, and passes it between Android components
 * as a Parcelable.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class HtmlModel implements Parcelable {

    public String text;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // text is the only value written, so the Parcel constructor reads one string back, and a
        // null text stays null.
        dest.writeString(this.text);
    }

    public HtmlModel() {

    }

    public HtmlModel(Parcel in) {
        this.text = in.readString();
    }

    public static final Creator<HtmlModel> CREATOR = new Creator<HtmlModel>() {
        @Override
        public HtmlModel createFromParcel(Parcel source) {
            return new HtmlModel(source);
        }

        @Override
        public HtmlModel[] newArray(int size) {
            return new HtmlModel[size];
        }
    };
}
