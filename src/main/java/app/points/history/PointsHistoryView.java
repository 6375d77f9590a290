/*
 * Marks the history screen's view type, adding nothing to Reloadable.
 */
package app.points.history;

import app.network.callback.Reloadable;

public interface PointsHistoryView extends Reloadable {
}
