package app.restaurants.filters;

import app.network.callback.BaseView;

/**
 * Filters list view
 */
public interface FiltersListView extends BaseView {
}
