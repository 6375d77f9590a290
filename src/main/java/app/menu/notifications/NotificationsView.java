/*
 * View contract for the notifications screen, which only needs reload from Reloadable.
 */
package app.menu.notifications;

import app.network.callback.Reloadable;

public interface NotificationsView extends Reloadable {

}
