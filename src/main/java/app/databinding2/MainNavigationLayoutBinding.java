/*
 * Base binding for the main navigation layout that keeps the frame below the bar as
 * partnershipBanner, along with the bottom navigation view. Subclasses supply all four views by
 * position.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

public abstract class MainNavigationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout partnershipBanner;

  @NonNull
  public final AHBottomNavigation bottomNavigation;

  public MainNavigationLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FrameLayout frameBelowBarContent, FrameLayout frameContent,
      AHBottomNavigation navigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnershipBanner = frameBelowBarContent;
    this.bottomNavigation = navigation;
  }
}
