/*
 * Marker type for the prize history screen; adds nothing to Reloadable.
 */
package lanmenex.prizehistory;

import app.network.callback.Reloadable;

public interface PrizeHistoryView extends Reloadable {
}
