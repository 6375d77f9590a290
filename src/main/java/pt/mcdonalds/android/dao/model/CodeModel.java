package pt.mcdonalds.android.dao.model;

/**
 * The id of a confirmation code sent by SMS.
 */
public class CodeModel {

    public String id;

    public String getId() {
        return id;
    }
}
