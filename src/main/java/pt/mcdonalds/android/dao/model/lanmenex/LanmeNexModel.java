/*
 * Top-level response model that gathers the points summary, experiences, trade options, earn
 * options, exclusive trades and a minimum-points flag. Gson maps points_trade and points_earn onto
 * tradePoints and earnPoints, and the other fields use their own names as JSON keys. It is not
 * Parcelable.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LanmeNexModel {

    public PointsModel points;
    public List<ExperiencesModel> experiences;

    @SerializedName("points_trade")
    public List<TradePointsModel> tradePoints;

    @SerializedName("points_earn")
    public List<EarnPointsModel> earnPoints;

    /**
     * Has no SerializedName, so Gson reads a JSON key named hasMinimumPoints, and a missing key
     * leaves it false; its getter is hasMinimumPoints() rather than a get-style name.
     */
    public boolean hasMinimumPoints;
    public List<ExclusiveTradeModel> trades;

    public List<EarnPointsModel> getEarnPoints() {
        return earnPoints;
    }

    public List<ExperiencesModel> getExperiences() {
        return experiences;
    }

    public PointsModel getPoints() {
        return points;
    }

    public List<TradePointsModel> getTradePoints() {
        return tradePoints;
    }

    public List<ExclusiveTradeModel> getTrades() {
        return trades;
    }

    public boolean hasMinimumPoints() {
        return hasMinimumPoints;
    }

    public void setEarnPoints(final List<EarnPointsModel> earnPoints) {
        this.earnPoints = earnPoints;
    }

    public void setExperiences(final List<ExperiencesModel> experiences) {
        this.experiences = experiences;
    }

    public void setHasMinimumPoints(boolean hasMinimumPoints) {
        this.hasMinimumPoints = hasMinimumPoints;
    }

    public void setPoints(final PointsModel points) {
        this.points = points;
    }

    public void setTradePoints(final List<TradePointsModel> tradePoints) {
        this.tradePoints = tradePoints;
    }

    public void setTrades(final List<ExclusiveTradeModel> trades) {
        this.trades = trades;
    }

    @Override
    public String toString() {
        // The string covers points, experiences, tradePoints, earnPoints and hasMinimumPoints;
        // trades is not included.
        return "LanmeNexModel{" +
                "points=" + points +
                ", experiences=" + experiences +
                ", tradePoints=" + tradePoints +
                ", earnPoints=" + earnPoints +
                ", hasMinimumPoints=" + hasMinimumPoints +
                '}';
    }
}
