/*
 * Binds a list item with a picture and a name under a relative-layout root. The public constructor
 * maps three slots. The private one passes the name and picture to the superclass, keeps the root
 * as rootLayout with its binding tag cleared, registers on the root and invalidates. With no
 * expressions, the flag methods only move mDirtyFlags between 1 and 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class PictureNameItemBinding extends ListItemAllergenBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsIndex = new SparseIntArray();
    public final RelativeLayout rootLayout;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    static {
        viewsIndex.put(R.id.picture, 1);
        viewsIndex.put(R.id.name, 2);
    }

    public PictureNameItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsIndex));
    }

    private PictureNameItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the name (slot 2) before the picture (slot 1), the reverse of the
        // viewsIndex order.
        super(bindingComponent, root, 0, (TPFontableTextView)bindings[2], (ImageView)bindings[1]);
        this.mDirtyFlags = -1L;
        RelativeLayout layout = (RelativeLayout)bindings[0];
        this.rootLayout = layout;
        layout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // invalidateAll() replaces the -1 set above with 1 and requests a rebind, so a new binding
        // reports pending work until its first executeBindings().
        this.invalidateAll();
    }

    /**
     * Clears all pending flags under the same lock that hasPendingBindings() and invalidateAll() use.
     */
    @Override
    public void executeBindings() {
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
