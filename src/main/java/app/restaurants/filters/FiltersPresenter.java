package app.restaurants.filters;

/**
 * User Filters presenter
 */
public interface FiltersPresenter {

}
