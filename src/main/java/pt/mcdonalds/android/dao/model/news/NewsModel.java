/*
 * Groups a user's voucher info, one highlighted news item and a list of further news items, for
 * passing as a Parcelable or through Java serialization. Parcel transfer writes and reads
 * vouchers, highlight and items in that order.
 */
package pt.mcdonalds.android.dao.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

import pt.mcdonalds.android.dao.model.UserVouchersInfoModel;

public class NewsModel implements Parcelable, Serializable {

  public static final long serialVersionUID = 6280042242836630810L;

  public UserVouchersInfoModel vouchers;
  public NewsContentModel highlight;
  public List<NewsContentModel> items;

  public NewsModel() {
  }

  public NewsContentModel getHighlight() {
    return highlight;
  }

  public List<NewsContentModel> getItems() {
    return items;
  }

  public UserVouchersInfoModel getVouchers() {
    return vouchers;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.vouchers, flags);
    dest.writeParcelable(this.highlight, flags);
    // Each element is written through NewsContentModel's own writeToParcel. A null list is
    // recorded as such, and createTypedArrayList reads it back as null.
    dest.writeTypedList(this.items);
  }

  /**
   * Reads in writeToParcel order. The list is rebuilt element by element with
   * NewsContentModel.CREATOR, giving a new ArrayList.
   */
  public NewsModel(Parcel in) {
    this.vouchers = in.readParcelable(UserVouchersInfoModel.class.getClassLoader());
    this.highlight = in.readParcelable(NewsContentModel.class.getClassLoader());
    this.items = in.createTypedArrayList(NewsContentModel.CREATOR);
  }

  public static final Creator<NewsModel> CREATOR = new Creator<NewsModel>() {
    @Override
    public NewsModel createFromParcel(Parcel source) {
      return new NewsModel(source);
    }

    @Override
    public NewsModel[] newArray(int size) {
      return new NewsModel[size];
    }
  };
}
