/*
 * Describes one product as parsed from JSON: cover, texts, serving size, nutrient and allergen
 * lists and share data. After the allergens are loaded, prepareRelatedProducts must run to give
 * each distinct non-empty allergen obs a number from 1 upward. It stores that number on the
 * allergen and keeps the number-to-text map in relatedProducts. getRelatedProducts and
 * getRelatedProductsIndexes read that map and return null until it has entries. The map is
 * parcelled with the lists, so a product rebuilt from a Parcel keeps its numbering without
 * preparing again.
 */
package pt.mcdonalds.android.dao.model.ixvotro;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import pt.mcdonalds.android.dao.model.Cover;
import pt.mcdonalds.android.dao.model.ShareModel;

/**
 * Represetantion of json structure
 */
public class IxvoTroProductModel implements Parcelable
{
    /**
     * Placed between entries only, so the text from getRelatedProducts has no trailing line break.
     */
    public static final String RELATED_PRODUCTS_DIVIDER = "\n";

    public String                 id;
    public Cover                  cover;
    public String                 description;
    public String                 name;
    @SerializedName("serving_size")public ServingModel          servingSize;
    public List<NutrientModel>    nutrients;
    public List<AllergenModel>    allergens;
    public ShareModel             share;
    /**
     * Keys are the numbers from 1 upward handed out by prepareRelatedProducts; values are the
     * matching obs texts.
     */
    public SparseArray<String> relatedProducts;

    /**
     * @return the allergens
     */
    public List<AllergenModel> getAllergens()
    {
        return allergens;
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
     * @return the nutrients
     */
    public List<NutrientModel> getNutrients()
    {
        return nutrients;
    }

    /**
     * @return the servingSize
     */
    public ServingModel getServingSize()
    {
        return servingSize;
    }

    public String getRelatedProducts() {
        // Null covers both a map that was never prepared and one with no obs text, so a non-null
        // result always has at least one line.
        if (relatedProducts == null || relatedProducts.size() == 0) {
            return null;
        }

        int size = relatedProducts.size();

        StringBuilder builder = new StringBuilder();
        int key;
        String description;
        // SparseArray keeps keys sorted, so lines come out in ascending number order; e.g. {1:"A",
        // 2:"B"} gives "1  A\n2  B", with two spaces between number and text.
        for (int i = 0; i < size; i++) {
            key = relatedProducts.keyAt(i);
            description = relatedProducts.get(key);
            builder.append(key);
            builder.append("  ");
            builder.append(description);
            if (i != size - 1) {
                builder.append(RELATED_PRODUCTS_DIVIDER);
            }
        }
        builder.trimToSize();

        return builder.toString();
    }

    public int[] getRelatedProductsIndexes() {
        if (relatedProducts == null || relatedProducts.size() == 0) {
            return null;
        }

        int size = relatedProducts.size();

        // Keys come in ascending order, matching the line order of getRelatedProducts, e.g. {1, 2}
        // for two texts.
        int[] indexes = new int[size];
        for (int i = 0; i < size; i++) {
            indexes[i] = relatedProducts.keyAt(i);
        }
        return indexes;
    }

    public ShareModel getShare()
    {
        return share;
    }

    public void prepareRelatedProducts() {
        // With no allergens the method returns without touching relatedProducts, so a map from an
        // earlier call or from a Parcel is kept.
        if (allergens == null || allergens.isEmpty()) {
            return;
        }
        // Each call builds a fresh map, so calling again renumbers from 1 instead of adding to old
        // entries.
        relatedProducts = new SparseArray<>(allergens.size());
        int index;
        String obs;
        for (AllergenModel allergen:allergens) {
            obs = allergen.getObs();
            // Allergens with an empty obs get no index. An obs already stored, as found by
            // comparing text with equals, is not added a second time; the allergen gets its key.
            if (TextUtils.isEmpty(obs)) {
                continue;
            }
            index = indexOfObs(relatedProducts, obs);
            if (index >= 0) {
                // indexOfObs returns a position in the array, so keyAt converts it to the number
                // stored under that text.
                allergen.setRelatedProductIndex(relatedProducts.keyAt(index));
                continue;
            }
            // Keys are always 1..n with no gaps, so size+1 is the next free number; e.g. obs "X",
            // "Y", "X" give X→1, Y→2 and the third allergen 1 again.
            index = relatedProducts.size() + 1;
            allergen.setRelatedProductIndex(index);
            relatedProducts.put(index, obs);
        }
    }

    /**
     * Linear scan by value, returning the array position or -1. obs is never null here because
     * empty texts are skipped before the call.
     */
    private static int indexOfObs(SparseArray<String> array, String obs) {
        for (int i = 0; i < array.size(); i++) {
            if (obs.equals(array.valueAt(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * @param id
     */
    public void setId( String id )
    {
        this.id = id;
    }

    public IxvoTroProductModel()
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
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeParcelable(cover, flags);
        dest.writeParcelable(servingSize, flags);
        dest.writeTypedList(nutrients);
        dest.writeTypedList(allergens);
        dest.writeParcelable(share, flags);
        // writeSparseArray writes each value with its type and readSparseArray restores it; a null
        // map comes back as null.
        dest.writeSparseArray(relatedProducts);
    }

    public IxvoTroProductModel( Parcel in )
    {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        cover = in.readParcelable(Cover.class.getClassLoader());
        servingSize = in.readParcelable(ServingModel.class.getClassLoader());
        nutrients = in.createTypedArrayList(NutrientModel.CREATOR);
        allergens = in.createTypedArrayList(AllergenModel.CREATOR);
        share = in.readParcelable(ShareModel.class.getClassLoader());
        relatedProducts = in.readSparseArray(String.class.getClassLoader());

    }

    // CHECKSTYLE IGNORE FINAL FOR 6 LINES
    @SuppressWarnings("all")
    public static final Parcelable.Creator<IxvoTroProductModel> CREATOR =
                                                                       new Parcelable.Creator<IxvoTroProductModel>()
                                                                       {
                                                                           @Override
                                                                           public IxvoTroProductModel createFromParcel( Parcel source )
                                                                           {
                                                                               return new IxvoTroProductModel(
                                                                                                             source);
                                                                           }

                                                                           @Override
                                                                           public IxvoTroProductModel[] newArray( int size )
                                                                           {
                                                                               return new IxvoTroProductModel[size];
                                                                           }
                                                                       };

}
