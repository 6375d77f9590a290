package pt.mcdonalds.android.dao.model;

/**
 * The id of a registered mobile number, awaiting its confirmation code.
 */
public class MobileModel {

    public String id;

    public String getId() {
        return id;
    }
}
