/*
 * Binds a card layout made of a picture, a check button, a name and a counter. The public
 * constructor has mapBindings fill a five-slot view array, and the private one casts each slot
 * into the superclass fields. It then registers itself on the root so
 * DataBindingUtil.getBinding(root) can find it, and marks itself dirty. With no expressions to
 * evaluate, executeBindings() only clears the flag that invalidateAll() sets and
 * hasPendingBindings() reads, all under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.CheckableImageButton;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class CheckableItemBinding extends PagerItemGarveVelBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsIndex = new SparseIntArray();
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    static {
        // Each id picks a slot in the array from mapBindings: the view with R.id.picture lands in
        // slot 1 and is cast to ImageView, while slot 0 is the root card.
        viewsIndex.put(R.id.picture, 1);
        viewsIndex.put(R.id.check, 2);
        viewsIndex.put(R.id.name, 3);
        viewsIndex.put(R.id.counter, 4);
    }

    public CheckableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsIndex));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CardView)bindings[0], (CheckableImageButton)bindings[2], (TPFontableTextView)bindings[4], (TPFontableTextView)bindings[3], (ImageView)bindings[1]);
        this.mDirtyFlags = -1L;
        card.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * Reads the flags under the lock so that a concurrent invalidateAll() or executeBindings() is seen consistently.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
