/*
 * Empty marker event that carries no data, so receivers react to its type alone.
 */
package pt.mcdonalds.android.dao.event;

public class ForcePasswordChangeLogoutEvent {

    public ForcePasswordChangeLogoutEvent() {
    }
}
