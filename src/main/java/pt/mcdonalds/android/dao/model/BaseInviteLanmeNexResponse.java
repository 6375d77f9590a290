/*
 * Holds one InviteLanmeNexModel under the field name promocodes.
 */
package pt.mcdonalds.android.dao.model;

public class BaseInviteLanmeNexResponse {

    public InviteLanmeNexModel promocodes;

    public InviteLanmeNexModel getPromocodes() {
        return promocodes;
    }

}
