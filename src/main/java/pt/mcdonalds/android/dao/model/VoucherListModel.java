/*
 * Wraps a list of VoucherModel objects so the whole list travels as one Parcelable. writeTypedList
 * and createTypedArrayList work as a pair: the list is written with its size and each voucher's
 * own writeToParcel, then rebuilt through VoucherModel.CREATOR, and a null list comes back as
 * null.
 */
package pt.mcdonalds.android.dao.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VoucherListModel implements Parcelable{

    public static final Creator<VoucherListModel> CREATOR = new Creator<VoucherListModel>() {
        @Override
        public VoucherListModel createFromParcel(Parcel in) {
            return new VoucherListModel(in);
        }

        @Override
        public VoucherListModel[] newArray(int size) {
            return new VoucherListModel[size];
        }
    };

    public List<VoucherModel> vouchers;

    public VoucherListModel(Parcel in) {
        vouchers = in.createTypedArrayList(VoucherModel.CREATOR);
    }

    public List<VoucherModel> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<VoucherModel> vouchers) {
        this.vouchers = vouchers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(vouchers);
    }
}
