/*
 * Top-level group read from JSON through Gson, carrying an id, colour, cover image, name,
 * description and a list of sub-category models. Parcelling walks the whole tree: this object
 * writes its categories, each category writes its products, and each product writes its nutrients
 * and allergens. One writeToParcel call therefore copies everything below it.
 */
package pt.mcdonalds.android.dao.model.ixvotro;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pt.mcdonalds.android.dao.model.Cover;

/**
 * Represetantion of json structure
 */
public class IxvoTroModel implements Parcelable
{
    public String                     id;
    public String                     color;
    public Cover                      cover;
    public String                     name;
    public String                     description;
    /**
     * The annotation makes Gson fill this from the JSON key "sub_categories" rather than from the
     * field name.
     */
    @SerializedName("sub_categories")public List<IxvoTroCategoryModel> categories;

    /**
     * @return the categories
     */
    public List<IxvoTroCategoryModel> getCategories()
    {
        return categories;
    }

    /**
     * @return the color in hex
     */
    public String getColor()
    {
        return color;
    }

    /**
     * @return the cover
     */
    public Cover getCover()
    {
        return cover;
    }

    /**
     * @return the description
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * @return the id
     */
    public String getId()
    {
        return id;
    }

    /**
     * @return the name
     */
    public String getName()
    {
        return name;
    }

    /**
     * Gson can build instances through this no-argument constructor; the Parcel constructor is the
     * other way to create one.
     */
    public IxvoTroModel()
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
        // The order id, cover, name, description, color, categories must match IxvoTroModel(Parcel)
        // line for line. A new field has to go in at the same position in both.
        dest.writeString(id);
        // writeParcelable also records the Cover class name, which is why the reader passes
        // Cover's class loader. A null cover comes back as null.
        dest.writeParcelable(cover, flags);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(color);
        // A null list is not the same as an empty one here: null round-trips as null, so callers
        // of getCategories must handle both.
        dest.writeTypedList(categories);
    }

    public IxvoTroModel( Parcel in )
    {
        id = in.readString();
        cover = in.readParcelable(Cover.class.getClassLoader());
        name = in.readString();
        description = in.readString();
        color = in.readString();
        // Each element is rebuilt by IxvoTroCategoryModel.CREATOR, which in turn reads its
        // products through IxvoTroProductModel.CREATOR.
        categories = in.createTypedArrayList(IxvoTroCategoryModel.CREATOR);
    }

    // CHECKSTYLE IGNORE FINAL FOR 6 LINES
    @SuppressWarnings("all")
    public static final Parcelable.Creator<IxvoTroModel> CREATOR =
                                                                new Parcelable.Creator<IxvoTroModel>()
                                                                {
                                                                    @Override
                                                                    public IxvoTroModel createFromParcel( Parcel source )
                                                                    {
                                                                        // Delegates to the Parcel constructor, so a change
                                                                        // to the field order there must be matched in
                                                                        // writeToParcel.
                                                                        return new IxvoTroModel(source);
                                                                    }

                                                                    @Override
                                                                    public IxvoTroModel[] newArray( int size )
                                                                    {
                                                                        return new IxvoTroModel[size];
                                                                    }
                                                                };

}
