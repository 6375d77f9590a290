/*
 * Holds one allergen row of a product: a numeric id, a display name, a contains flag, optional obs
 * text and the number that links that obs to the product's numbered list. getResourceId turns the
 * id into a drawable, and getRelatedProductIndex gives the number only when there is obs text to
 * show. writeToParcel and the Parcel constructor must handle the same five fields in the same
 * order, and IxvoTroProductModel rebuilds each list element through CREATOR.
 */
package pt.mcdonalds.android.dao.model.ixvotro;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import pt.mcdonalds.R;

/**
 * Allergen entry of a product. relatedProductIndex is filled in by
 * IxvoTroProductModel.prepareRelatedProducts.
 */
public class AllergenModel implements Parcelable
{

    public int     id;
    public String  name;
    public boolean contains;
    public String  obs;
    /**
     * Stays 0 until setRelatedProductIndex assigns a value; the numbers handed out start at 1, so
     * 0 means not assigned.
     */
    public int relatedProductIndex;

    /**
     * @return the id
     */
    public int getId()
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
     * @return the obs
     */
    public String getObs()
    {
        return obs;
    }

    public String getRelatedProductIndex() {
        // A null or empty obs gives null even if an index was set; otherwise the number comes back
        // as decimal text, e.g. index 2 gives "2". If obs is present but prepareRelatedProducts
        // has not run, this yields "0".
        return TextUtils.isEmpty(obs) ? null : String.valueOf(relatedProductIndex);
    }

    /**
     * @return the resource id
     */
    public int getResourceId()
    {
        // Starts at 0 so an id with no matching case returns 0 rather than a drawable.
        int image = 0;
        switch( getId() )
        {
            case 1:
                image = R.drawable.allergen_gluten;
                break;
            case 2:
                image = R.drawable.allergen_crustaceans;
                break;
            case 3:
                image = R.drawable.allergen_eggs;
                break;
            case 4:
                image = R.drawable.allergen_fish;
                break;
            case 5:
                image = R.drawable.allergen_peanut;
                break;
            case 6:
                image = R.drawable.allergen_soy;
                break;
            case 7:
                image = R.drawable.allergen_milk;
                break;
            case 8:
                image = R.drawable.allergen_nuts;
                break;
            case 9:
                image = R.drawable.allergen_celery;
                break;
            case 10:
                image = R.drawable.allergen_mustard;
                break;
            case 11:
                image = R.drawable.allergen_sesame;
                break;
            case 12:
                image = R.drawable.allergen_sulfur_dioxide;
                break;
            case 13:
                image = R.drawable.allergen_lupine;
                break;
            case 14:
                image = R.drawable.allergen_molluscs;
                break;
            // Ids outside 1 to 14, including the default 0 of a fresh instance, land here and keep
            // image at 0.
            default:
        }
        return image;
    }

    /**
     * @return the contains
     */
    public boolean isContains()
    {
        return contains;
    }

    public void setRelatedProductIndex(int index) {
        relatedProductIndex = index;
    }

    public AllergenModel()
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
        dest.writeInt(id);
        dest.writeString(name);
        // contains travels as one byte, 1 or 0; the constructor treats any non-zero byte as true.
        dest.writeByte((byte) ( contains ? 1 : 0 ));
        dest.writeString(obs);
        dest.writeInt(relatedProductIndex);
    }

    public AllergenModel( Parcel in )
    {
        // Reads in the order writeToParcel wrote: id, name, contains, obs, relatedProductIndex. A
        // mismatch would shift every later value.
        id = in.readInt();
        name = in.readString();
        contains = in.readByte() != 0;
        obs = in.readString();
        relatedProductIndex = in.readInt();
    }

    // CHECKSTYLE IGNORE FINAL FOR 6 LINES
    @SuppressWarnings("all")
    public static final Parcelable.Creator<AllergenModel> CREATOR =
                                                                  new Parcelable.Creator<AllergenModel>()
                                                                  {
                                                                      @Override
                                                                      public AllergenModel createFromParcel( Parcel source )
                                                                      {
                                                                          // IxvoTroProductModel passes this CREATOR to
                                                                          // createTypedArrayList to restore its allergen list.
                                                                          return new AllergenModel(source);
                                                                      }

                                                                      @Override
                                                                      public AllergenModel[] newArray( int size )
                                                                      {
                                                                          return new AllergenModel[size];
                                                                      }
                                                                  };

}
