package app.restaurants.filters;

import app.network.callback.BaseView;

/**
 * User Filters View
 */
public interface FiltersView extends BaseView {
}
