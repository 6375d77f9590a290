/*
 * Drag callback that stops users from dragging an AppBarLayout: canDrag returns false for every
 * layout.
 */
package ui.menu.restaurants.details;

import com.google.android.material.appbar.AppBarLayout;

import pt.mcdonalds.android.ui.menu.restaurants.details.RestaurantDetailsActivity;

public class NonDraggableAppBarCallback extends AppBarLayout.Behavior.DragCallback {

  public NonDraggableAppBarCallback(RestaurantDetailsActivity activity) {}

  @Override
  public boolean canDrag(AppBarLayout appBarLayout) {
    return false;
  }
}
