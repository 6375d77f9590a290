/*
 * Maps a five-slot error layout into the base class: a root container with a logo, a text
 * container, a title and a description. One dirty flag tracks pending work, and executeBindings
 * just clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class RestaurantsNoDataErrorBindingImpl extends RestaurantsNoDataErrorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * -1 until the invalidateAll() call at the end of construction sets it to 1. executeBindings() clears it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        // Slot 0 is the root, and the ids below fill slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.empty_error_text_container, 2);
        // The title id is read from a library's R class rather than from the app's own.
        sViewsWithIds.put(com.facebook.R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
    }

    public RestaurantsNoDataErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    // the view tree is mapped once and its views handed to the base class
    private RestaurantsNoDataErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed as description (4), root container (0), text container (2), logo (1)
        // and title (3), matching the base constructor's parameter order.
        super(bindingComponent, view, 0, (TPFontableTextView) bindings[4], (LinearLayout) bindings[0], (LinearLayout) bindings[2], (ImageView) bindings[1], (TPFontableTextView) bindings[3]);
        // emptyErrorContainer is the root, so this clears the root's mapping tag.
        this.emptyErrorContainer.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
