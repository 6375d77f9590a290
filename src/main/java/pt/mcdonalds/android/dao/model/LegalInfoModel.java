/*
 * Pairs a legal text with a LinkModel and passes both between Android components as a Parcelable.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LegalInfoModel implements Parcelable {
    public String text;
    public LinkModel link;

    /**
     * There is no no-argument constructor, so code builds an instance either from a text and a
     * link here or from a parcel.
     */
    public LegalInfoModel(String text, LinkModel link) {
        this.text = text;
        this.link = link;
    }

    public LinkModel getLink() {
        return link;
    }

    public String getText() {
        return text;
    }

    public void setLink(LinkModel link) {
        this.link = link;
    }

    public void setText(String text) {
        this.text = text;
    }

    public static final Creator<LegalInfoModel> CREATOR = new Creator<LegalInfoModel>() {
        @Override
        public LegalInfoModel createFromParcel(Parcel in) {
            return new LegalInfoModel(in);
        }

        @Override
        public LegalInfoModel[] newArray(int size) {
            return new LegalInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is text, then link. The Parcel constructor reads the string first and then the
        // LinkModel through its class loader, so both sides must change together.
        dest.writeString(this.text);
        dest.writeParcelable(this.link, flags);
    }

    public LegalInfoModel(Parcel in) {
        this.text = in.readString();
        this.link = in.readParcelable(LinkModel.class.getClassLoader());
    }

}
