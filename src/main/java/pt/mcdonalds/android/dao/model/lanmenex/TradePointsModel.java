/*
 * Holds one points-trading entry, with its id, point cost, label and cover image, in public fields
 * that also have plain accessors.
 */
package pt.mcdonalds.android.dao.model.lanmenex;

import pt.mcdonalds.android.dao.model.Cover;

public class TradePointsModel {

    public long id;
    public int points;
    public String label;
    public Cover cover;

    public Cover getCover() {
        return cover;
    }

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getPoints() {
        return points;
    }

    public void setCover(Cover cover) {
        this.cover = cover;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    @Override
    public String toString() {
        // Prints all four fields, with the label wrapped in single quotes. A null label prints as
        // 'null', and the cover is printed through its own toString.
        return "TradePointsModel{" +
                "id=" + id +
                ", points=" + points +
                ", label='" + label + '\'' +
                ", cover=" + cover +
                '}';
    }
}
