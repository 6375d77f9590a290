/*
 * Groups a PromoCodeModel, a ShareModel and a notes string into one value that can pass between
 * Android components as a Parcelable; each nested model is written through its own Parcelable
 * support.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

public class InviteLanmeNexModel implements Parcelable {

    public PromoCodeModel promocode;

    public String notes;

    public ShareModel share;

    public String getNotes() {
        return notes;
    }

    public PromoCodeModel getPromocode() {
        return promocode;
    }

    public ShareModel getShare() {
        return share;
    }

    public static final Creator<InviteLanmeNexModel> CREATOR = new Creator<InviteLanmeNexModel>() {
        @Override
        public InviteLanmeNexModel createFromParcel(Parcel in) {
            return new InviteLanmeNexModel(in);
        }

        @Override
        public InviteLanmeNexModel[] newArray(int size) {
            return new InviteLanmeNexModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is promocode, share, notes, which differs from the field declaration
        // order. The Parcel constructor reads in this order and loads each nested model with its
        // own class loader.
        dest.writeParcelable(this.promocode, flags);
        dest.writeParcelable(this.share, flags);
        dest.writeString(this.notes);
    }

    public InviteLanmeNexModel() {

    }

    public InviteLanmeNexModel(Parcel in) {
        this.promocode = in.readParcelable(PromoCodeModel.class.getClassLoader());
        this.share = in.readParcelable(ShareModel.class.getClassLoader());
        this.notes = in.readString();
    }

}
