/*
 * Abstract binding for a news details screen. It stores the included toolbar binding and the views
 * for the app bar, collapsing toolbar, image, scroll areas, date, title, description, see-more
 * group and toolbar shadow. The subclass constructor passes all of them in. Every field is final
 * and is set only in this constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import pt.mcdonalds.android.widget.BlockingCoordinatorLayout;
import pt.mcdonalds.android.widget.PullZoomScrollView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class NewsDetailsBaseBinding extends ViewDataBinding {
    /**
     * Binding of the toolbar include; NewsDetailsBinding runs, checks and invalidates it along
     * with its own flag.
     */
    public final ToolbarBaseBinding includedLayout;
    public final View divider;
    public final AppBarLayout appBarLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TPFontableTextView dateText;
    public final TPFontableTextView descriptionText;
    public final TPFontableTextView titleText;
    /**
     * Filled from slot 0 of the subclass's mapped array, the layout root.
     */
    public final BlockingCoordinatorLayout coordinatorLayout;
    public final ImageView imageView;
    public final PullZoomScrollView scrollView;
    public final TPFontableTextView seeMoreText;
    public final RelativeLayout seeMoreGroup;
    public final NestedScrollView nestedScrollView;
    public final View toolbarBackgroundShadow;

    /**
     * Parameters follow this signature, not slot order: NewsDetailsBinding passes slot 2 (the
     * toolbar include) first, then slot 13 as divider and slot 3 as appBarLayout.
     */
    public NewsDetailsBaseBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBaseBinding includedLayout, View divider, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar, TPFontableTextView dateText, TPFontableTextView descriptionText, TPFontableTextView titleText, BlockingCoordinatorLayout coordinatorLayout, ImageView imageView, PullZoomScrollView scrollView, RelativeLayout scrollContent, TPFontableTextView seeMoreText, RelativeLayout seeMoreGroup, NestedScrollView nestedScrollView, View toolbarBackgroundShadow) {
        super(bindingComponent, root, localFieldCount);
        this.includedLayout = includedLayout;
        // Link the included layout back to this binding
        if (includedLayout != null) {
            setContainedBinding(includedLayout);
        }

        this.divider = divider;
        this.appBarLayout = appBarLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.dateText = dateText;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.coordinatorLayout = coordinatorLayout;
        this.imageView = imageView;
        this.scrollView = scrollView;
        this.seeMoreText = seeMoreText;
        this.seeMoreGroup = seeMoreGroup;
        this.nestedScrollView = nestedScrollView;
        this.toolbarBackgroundShadow = toolbarBackgroundShadow;
    }
}
