/*
 * Binds a filter list item: a RelativeLayout root that holds two images and a text label. The
 * public constructor maps the inflated tree once into four slots using the views table. It passes
 * the array to the private constructor, which casts each slot to the type the base class expects.
 * After it registers itself on the root, the binding starts pending: executeBindings() clears
 * dirtyFlags, hasPendingBindings() reads it, and invalidateAll() sets it before requesting a
 * rebind.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class FilterItemBinding extends FilterItemBindingBase {

    // region • Layouts

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray views;

    static {
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 holds the
        // root, so these ids start at 1.
        views = new SparseIntArray();
        views.put(R.id.filter_item_restaurant_image, 1);
        views.put(R.id.filter_item_restaurant_image_selection, 2);
        views.put(R.id.filter_item_restaurant_label, 3);
    }

    // endregion

    // region • Properties

    public long dirtyFlags = -1L;

    // endregion

    // region • Constructors

    public FilterItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, views));
    }

    // Receives the views mapped once by the public constructor.
    private FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (ImageView) bindings[1], (ImageView) bindings[2], (TPFontableTextView) bindings[3]);
        // this.root here is the base field filled from slot 0, not the constructor's root
        // parameter used on the next line.
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // endregion

    // region • ViewDataBinding Impl

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves hasPendingBindings() true until executeBindings() clears the flags.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // endregion
}
