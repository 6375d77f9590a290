/*
 * Binds a range item made of a title and a description under a relative-layout root. The public
 * constructor maps three slots by id. The private one passes the description and title to the
 * superclass, keeps the root with its binding tag cleared, registers on the root and invalidates.
 * executeBindings() has nothing to evaluate and only clears the flag that hasPendingBindings()
 * reads.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class RangeItemBinding extends ExperiencePeriodItemBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsIndex = new SparseIntArray();
    public final RelativeLayout rootLayout;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    static {
        viewsIndex.put(R.id.title_range, 1);
        viewsIndex.put(R.id.description, 2);
    }

    public RangeItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsIndex));
    }

    private RangeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (R.id.description) is passed before slot 1 (R.id.title_range), matching the
        // superclass parameter order rather than viewsIndex order.
        super(bindingComponent, root, 0, (TPFontableTextView)bindings[2], (TPFontableTextView)bindings[1]);
        this.mDirtyFlags = -1L;
        RelativeLayout layout = (RelativeLayout)bindings[0];
        this.rootLayout = layout;
        layout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Because clearing happens under the same lock that invalidateAll() uses, an invalidation
        // that sets the flag after this point leaves it non-zero.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Marks the binding pending, then calls requestRebind() after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
