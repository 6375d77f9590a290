/*
 * Holds a promo code's reference, the points it awards per redemption and its redemption counts,
 * read by Gson from the keys ref, points, redeemed and max. The earned and maximum points are
 * derived by multiplying the per-redemption points by a count. The no-arg constructor serves Gson,
 * and the Parcel constructor mirrors writeToParcel's order.
 */
package pt.mcdonalds.android.dao.model;

import com.google.gson.annotations.SerializedName;

public class PromoCodeModel implements android.os.Parcelable {
    @SerializedName("ref")
    public String code;
    public int points;
    @SerializedName("redeemed")
    public int redeemCount;
    @SerializedName("max")
    public int maxRedeems;

    public static final android.os.Parcelable.Creator<PromoCodeModel> CREATOR = new android.os.Parcelable.Creator<PromoCodeModel>() {
        @Override
        public PromoCodeModel createFromParcel(android.os.Parcel source) {
            return new PromoCodeModel(source);
        }

        @Override
        public PromoCodeModel[] newArray(int size) {
            return new PromoCodeModel[size];
        }
    };

    public String getCode() {
        return code;
    }

    public int getEarnedPoints() {
        // Multiplies redemptions by points per redemption: 3 redemptions of a 50-point code give
        // 150, in int arithmetic that wraps past Integer.MAX_VALUE.
        return redeemCount * points;
    }

    public int getMaxEarnedPoints() {
        // Same rule with the cap: 10 allowed redemptions at 50 points give 500.
        return maxRedeems * points;
    }

    public int getMaxRedeems() {
        return maxRedeems;
    }

    public int getPoints() {
        return points;
    }

    public int getRedeemCount() {
        return redeemCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeInt(this.points);
        dest.writeInt(this.redeemCount);
        dest.writeInt(this.maxRedeems);
    }

    public PromoCodeModel() {
    }

    /**
     * Reads code, points, redeemCount, maxRedeems in the order writeToParcel wrote them.
     */
    public PromoCodeModel(android.os.Parcel in) {
        this.code = in.readString();
        this.points = in.readInt();
        this.redeemCount = in.readInt();
        this.maxRedeems = in.readInt();
    }
}
