/*
 * Plain holder for one way of earning points, with a numeric id, the points it gives and a display
 * label; it has getters, setters and a toString for logging, and is not Parcelable, so it cannot
 * go into a Bundle or Intent as it stands.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

public class EarnPointsModel {

    public long id;
    public int points;
    public String label;

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getPoints() {
        return points;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setPoints(final int points) {
        this.points = points;
    }

    @Override
    public String toString() {
        return "EarnPointsModel{" +
                "id=" + id +
                ", points=" + points +
                ", label='" + label + '\'' +
                '}';
    }
}
