/*
 * Holds a restaurant info block: the included schedule binding, registered as a child, plus the
 * container view and the opening-info text.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class RestaurantInfoLayoutBinding extends ViewDataBinding {

  @NonNull
  public final ScheduleItemBinding restaurantInfo;

  @NonNull
  public final RelativeLayout detailsButton;
  
  @NonNull
  public final TPFontableTextView openingInfoText;

  public RestaurantInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ScheduleItemBinding restaurantInfo, RelativeLayout root, TPFontableTextView txtOpeningInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.restaurantInfo = restaurantInfo;
    // Registering the include ties it to this binding as its container.
    setContainedBinding(this.restaurantInfo);
    // The root argument is published as detailsButton.
    this.detailsButton = root;
    this.openingInfoText = txtOpeningInfo;
  }
}
