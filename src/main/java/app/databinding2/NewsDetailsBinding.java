/*
 * Binds the news details layout: a coordinator root, an app bar, a collapsing toolbar that holds
 * an included toolbar layout, an image, scroll views, and the date, title, description and
 * see-more views. The public constructor maps fifteen slots. The private one casts them into
 * NewsDetailsBaseBinding, clears the binding tags on the root and the collapsing toolbar,
 * registers on the root and invalidates. Its flag methods also drive the toolbar include, and
 * hasPendingBindings() asks the include once this binding's flag is zero.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.BlockingCoordinatorLayout;
import pt.mcdonalds.android.widget.PullZoomScrollView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class NewsDetailsBinding extends NewsDetailsBaseBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(15);
    public static final SparseIntArray viewsIndex;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    static {
        // The common_toolbar include inside slot 1, the collapsing toolbar, becomes binding slot
        // 2. The ids then fill slots 3 to 14, so IncludedLayouts(15) and the count of 15 given to
        // mapBindings cover the same range.
        includes.setIncludes(1, new String[]{"common_toolbar"}, new int[]{2}, new int[]{R.layout.common_toolbar});
        viewsIndex = new SparseIntArray();
        viewsIndex.put(R.id.news_details_appbar, 3);
        viewsIndex.put(R.id.news_details_image, 4);
        viewsIndex.put(R.id.toolbar_background_shadow, 5);
        viewsIndex.put(R.id.scroll, 6);
        viewsIndex.put(R.id.news_details_nested_scrollview, 7);
        viewsIndex.put(R.id.news_details_scroll_content, 8);
        viewsIndex.put(R.id.news_details_content_date, 9);
        viewsIndex.put(R.id.news_details_content_title, 10);
        viewsIndex.put(R.id.news_details_content_description, 11);
        viewsIndex.put(R.id.news_details_see_more_group, 12);
        viewsIndex.put(R.id.divider, 13);
        viewsIndex.put(R.id.news_details_see_more, 14);
    }

    public NewsDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsIndex));
    }

    private NewsDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9, 11 and 10 go to dateText, descriptionText and titleText in that order, so the
        // title (slot 10) and description (slot 11) are swapped relative to slot order to fit the
        // base parameter list.
        super(bindingComponent, root, 1, (ToolbarBaseBinding)bindings[2], (View)bindings[13], (AppBarLayout)bindings[3], (CollapsingToolbarLayout)bindings[1], (TPFontableTextView)bindings[9], (TPFontableTextView)bindings[11], (TPFontableTextView)bindings[10], (BlockingCoordinatorLayout)bindings[0], (ImageView)bindings[4], (PullZoomScrollView)bindings[7], (RelativeLayout)bindings[8], (TPFontableTextView)bindings[14], (RelativeLayout)bindings[12], (NestedScrollView)bindings[6], (View)bindings[5]);
        this.mDirtyFlags = -1L;
        // Slots 0 and 1 are the only mapped views not listed in viewsIndex; their binding tags are
        // cleared after mapping.
        collapsingToolbar.setTag(null);
        coordinatorLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Clears its own flags, then calls executePendingBindings() on the toolbar include outside the lock.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(super.includedLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also pending while the included layout is
        return super.includedLayout.hasPendingBindings();
    }

    /**
     * Sets 2 rather than 1; hasPendingBindings() only checks for non-zero. The include is marked before requestRebind() runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        super.includedLayout.invalidateAll();
        this.requestRebind();
    }
}
