/*
 * Maps a five-slot layout, a root RelativeLayout plus name, progress bar, info and percentage
 * views, into its parent binding and tracks pending rebinds. The constructor casts each slot into
 * the parent's arguments, clears the tag on the parent's container view, tags the root with this
 * binding and calls invalidateAll, so a rebind stays pending until executeBindings clears the
 * flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class ProgressItemBinding extends NutritionalInfoItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the table: name 1, progress 2, info 3, percentage 4; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(com.facebook.R.id.info, 3);
        sViewsWithIds.put(R.id.percentage, 4);
    }
    // non-zero while bindings are pending
    public long dirtyFlags = 0xffffffffffffffffL;
    public ProgressItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    // the layout's views are mapped once and handed in here
    private ProgressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's order, so slot 3 comes first and the root, slot 0, third.
        super(bindingComponent, root, 0

, ((TPFontableTextView)bindings[3])

, ((TPFontableTextView)bindings[1])

, ((RelativeLayout)bindings[0])

, ((TPFontableTextView)bindings[4])

, ((ProgressBar)bindings[2])
        );
        this.container.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
}
