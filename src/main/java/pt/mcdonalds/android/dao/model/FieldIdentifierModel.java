/*
 * Names a field and a sub-field, which Gson fills from the JSON keys "campo" and "subcampo";
 * toString quotes both values and prints a missing one as null.
 */
package pt.mcdonalds.android.dao.model;

import com.google.gson.annotations.SerializedName;

public class FieldIdentifierModel {

    @SerializedName("campo")
    public String field;

    @SerializedName("subcampo")
    public String subField;

    public String getField() {
        return field;
    }

    public String getSubField() {
        return subField;
    }

    public void setField(String field) {
        this.field = field;
    }

    public void setSubField(String subField) {
        this.subField = subField;
    }

    @Override
    public String toString() {
        return "FieldIdentifierModel{" +
                "field='" + field + '\'' +
                ", subField='" + subField + '\'' +
                '}';
    }
}
