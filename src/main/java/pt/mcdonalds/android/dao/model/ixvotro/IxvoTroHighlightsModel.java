package pt.mcdonalds.android.dao.model.ixvotro;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import pt.mcdonalds.android.dao.model.Cover;

/**
 * Represetantion of json structure
 */
public class IxvoTroHighlightsModel implements Parcelable
{
    /**
     * Gson maps the JSON keys "name", "id_produto" and "update_date" onto title, idProduto and
     * updateDate. The other fields use their own names. updateDate is kept as the raw string, not
     * parsed.
     */
    public Cover  cover;
    public String id;
    public String description;
    @SerializedName("name")public String title;
    @SerializedName("id_produto")public String idProduto;
    @SerializedName("update_date")public String updateDate;

    /**
     * @return the cover
     */
    public Cover getCover()
    {
        return cover;
    }

    /**
     * @return the id_produto
     */
    public String getIdProduto()
    {
        return idProduto;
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
     * @return the title
     */
    public String getTitle()
    {
        return title;
    }

    /**
     * @param cover the cover to set
     */
    public void setCover( Cover cover )
    {
        this.cover = cover;
    }

    /**
     * @param idProduto the idProduto to set
     */
    public void setIdProduto( String idProduto )
    {
        this.idProduto = idProduto;
    }

    /**
     * @param description the description to set
     */
    public void setDescription( String description )
    {
        this.description = description;
    }

    /**
     * @param id the id to set
     */
    public void setId( String id )
    {
        this.id = id;
    }

    /**
     * @param title the title to set
     */
    public void setTitle( String title )
    {
        this.title = title;
    }

    /**
     * @param updateDate the updateDate to set
     */
    public void setUpdateDate( String updateDate )
    {
        this.updateDate = updateDate;
    }

    /**
     * @return the updateDate
     */
    public String getUpdateDate()
    {
        return updateDate;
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
        // The field order here (id, idProduto, title, description, cover, updateDate) differs from
        // the declaration order. It must match the constructor below exactly.
        dest.writeString(id);
        dest.writeString(idProduto);
        dest.writeString(title);
        dest.writeString(description);
        // writeParcelable records the concrete class name. A null cover is written as a null
        // marker and reads back as null.
        dest.writeParcelable(cover, flags);
        dest.writeString(updateDate);
    }

    /**
     * This is the only constructor declared, so the class has no no-arg constructor and new
     * IxvoTroHighlightsModel() does not compile.
     */
    public IxvoTroHighlightsModel( Parcel in )
    {
        id = in.readString();
        idProduto = in.readString();
        title = in.readString();
        description = in.readString();
        // The class loader is needed to resolve the Cover class named in the parcel.
        cover = in.readParcelable(Cover.class.getClassLoader());
        updateDate = in.readString();
    }

    // CHECKSTYLE IGNORE FINAL FOR 6 LINES
    @SuppressWarnings("all")
    public static final Parcelable.Creator<IxvoTroHighlightsModel> CREATOR =
                                                                          new Parcelable.Creator<IxvoTroHighlightsModel>()
                                                                          {
                                                                              @Override
                                                                              public IxvoTroHighlightsModel createFromParcel( Parcel source )
                                                                              {
                                                                                  return new IxvoTroHighlightsModel(
                                                                                                                   source);
                                                                              }

                                                                              @Override
                                                                              public IxvoTroHighlightsModel[] newArray( int size )
                                                                              {
                                                                                  return new IxvoTroHighlightsModel[size];
                                                                              }
                                                                          };
}
