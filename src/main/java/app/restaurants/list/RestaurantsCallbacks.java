/*
 * Declares a restaurants callback interface that has no methods.
 */
package app.restaurants.list;

public interface RestaurantsCallbacks {
}
