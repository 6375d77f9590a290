/*
 * View contract for the pager; it declares nothing beyond BaseView.
 */
package garvevel.pager;

import app.network.callback.BaseView;

public interface GarveVelPagerView extends BaseView {
}
