/*
 * Adds no members to BaseView; it types the restaurants presenter's view.
 */
package restaurants;

import app.network.callback.BaseView;

public interface RestaurantsFragmentHost extends BaseView {

}
