package pt.mcdonalds.android.dao.model.ixvotro;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represetantion of json structure
 */
public class IxvoTroCategoryModel implements Parcelable
{
    /**
     * id and total stay strings as delivered. Gson fills title from the JSON key "name".
     */
    public String                 id;
    public String                 total;
    @SerializedName("name")public String title;
    public List<IxvoTroProductModel> products;

    /**
     * @return the products
     */
    public List<IxvoTroProductModel> getProducts()
    {
        return products;
    }

    /**
     * @return the total
     */
    public String getTotal()
    {
        return total;
    }

    /**
     * @return the id
     */
    public String getId()
    {
        return id;
    }

    /**
     * @return the title
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * @param products the products to set
     */
    public void setProducts( List<IxvoTroProductModel> products )
    {
        this.products = products;
    }

    /**
     * @param total the total to set
     */
    public void setTotal( String total )
    {
        this.total = total;
    }

    /**
     * @param title the title to set
     */
    public void setTitle( String title )
    {
        this.title = title;
    }

    /**
     * Kept alongside the parcel constructor so an empty instance can be built and then filled by
     * the setters.
     */
    public IxvoTroCategoryModel()
    {

    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /*
     * (non-Javadoc)
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // The order id, title, total, products must stay identical to IxvoTroCategoryModel(Parcel).
        // A null products list is written as a marker and read back as null, not as an empty list.
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(total);
        dest.writeTypedList(products);
    }

    public IxvoTroCategoryModel( Parcel in )
    {
        id = in.readString();
        title = in.readString();
        total = in.readString();
        // Each element is rebuilt through IxvoTroProductModel.CREATOR, so the element type must
        // stay IxvoTroProductModel.
        products = in.createTypedArrayList(IxvoTroProductModel.CREATOR);
    }

    // CHECKSTYLE IGNORE FINAL FOR 6 LINES
    @SuppressWarnings("all")
    public static final Parcelable.Creator<IxvoTroCategoryModel> CREATOR =
                                                                        new Parcelable.Creator<IxvoTroCategoryModel>()
                                                                        {
                                                                            @Override
                                                                            public IxvoTroCategoryModel createFromParcel( Parcel source )
                                                                            {
                                                                                // Android looks up this field by the name CREATOR
                                                                                // when unparceling.
                                                                                return new IxvoTroCategoryModel(
                                                                                                               source);
                                                                            }

                                                                            @Override
                                                                            public IxvoTroCategoryModel[] newArray( int size )
                                                                            {
                                                                                return new IxvoTroCategoryModel[size];
                                                                            }
                                                                        };
}
