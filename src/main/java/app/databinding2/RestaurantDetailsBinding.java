/*
 * Typed holder for the restaurant details screen: a coordinator and an app bar with a collapsing
 * toolbar, a scroll view with a map image and name and schedule texts, four included info
 * sections, dividers, and a services list with its label. A subclass passes every view from its
 * mapped tree. The constructor stores most of them in fields and registers each non-null included
 * binding as contained, so the toolbar and the four info sections rebind under this binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import pt.mcdonalds.android.widget.BlockingCoordinatorLayout;
import pt.mcdonalds.android.widget.PullZoomScrollView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class RestaurantDetailsBinding extends ViewDataBinding {

    /**
     * Root of the layout, which is slot 0 in the subclass's mapping.
     */
    public final BlockingCoordinatorLayout coordinator;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    /**
     * Included toolbar binding. Like the four info bindings below, it becomes contained in this
     * binding once the constructor registers it.
     */
    public final ToolbarBaseBinding toolbar;
    public final FloatingActionButton navigationFab;
    public final View fifthDivider;
    public final View firstDivider;
    public final View fourthDivider;
    public final PullZoomScrollView scrollView;
    public final AddressBaseBinding addressInfo;
    public final LinkTextBinding legalInfo;
    public final ScheduleLayoutBinding openingHoursInfo;
    public final PhoneItemBinding phoneInfo;
    public final ImageView mapImage;
    public final LinearLayout infoContainer;
    public final View secondDivider;
    public final TPFontableTextView servicesLabel;
    public final RecyclerView servicesRecycler;
    public final View thirdDivider;
    public final View toolbarShadow;
    public final TPFontableTextView nameText;
    public final TPFontableTextView scheduleText;

    /**
     * Fields are assigned by parameter name, so a subclass must pass views in exactly this order.
     * Same-typed arguments, such as the five dividers or the name and schedule texts, would be
     * swapped without any error.
     */
    public RestaurantDetailsBinding(Object obj, View view, int i, BlockingCoordinatorLayout coordinator, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar, ToolbarBaseBinding toolbar, FloatingActionButton navigationFab, View fifthDivider, View firstDivider, View fourthDivider, PullZoomScrollView scrollView, AddressBaseBinding addressInfo, LinkTextBinding legalInfo, ScheduleLayoutBinding openingHoursInfo, PhoneItemBinding phoneInfo, ImageView mapPlaceholder, FrameLayout mapFragmentHolder, ImageView mapImage, RelativeLayout nameContainer, LinearLayout infoContainer, View secondDivider, TPFontableTextView servicesLabel, RecyclerView servicesRecycler, View thirdDivider, View toolbarShadow, TPFontableTextView nameText, TPFontableTextView scheduleText) {
        super(obj, view, i);
        this.coordinator = coordinator;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        // make this binding the parent of each included one
        ViewDataBinding toolbarBinding = this.toolbar;
        // Each include is checked for null before it is registered. Registering makes its rebind
        // requests go through this binding.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        this.navigationFab = navigationFab;
        this.fifthDivider = fifthDivider;
        this.firstDivider = firstDivider;
        this.fourthDivider = fourthDivider;
        this.scrollView = scrollView;
        this.addressInfo = addressInfo;
        ViewDataBinding addressBinding = this.addressInfo;
        if (addressBinding != null) {
            setContainedBinding(addressBinding);
        }
        this.legalInfo = legalInfo;
        ViewDataBinding legalInfoBinding = this.legalInfo;
        if (legalInfoBinding != null) {
            setContainedBinding(legalInfoBinding);
        }
        this.openingHoursInfo = openingHoursInfo;
        ViewDataBinding openingHoursBinding = this.openingHoursInfo;
        // Registration order here does not set the rebind order. The subclass's executeBindings
        // does.
        if (openingHoursBinding != null) {
            setContainedBinding(openingHoursBinding);
        }
        this.phoneInfo = phoneInfo;
        ViewDataBinding phoneBinding = this.phoneInfo;
        if (phoneBinding != null) {
            setContainedBinding(phoneBinding);
        }
        this.mapImage = mapImage;
        this.infoContainer = infoContainer;
        this.secondDivider = secondDivider;
        this.servicesLabel = servicesLabel;
        this.servicesRecycler = servicesRecycler;
        this.thirdDivider = thirdDivider;
        this.toolbarShadow = toolbarShadow;
        this.nameText = nameText;
        this.scheduleText = scheduleText;
    }
}
