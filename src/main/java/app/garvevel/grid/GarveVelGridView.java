/*
 * View contract for the grid fragment, adding nothing beyond BaseView.
 */
package app.garvevel.grid;

import app.network.callback.BaseView;

public interface GarveVelGridView extends BaseView {
}
