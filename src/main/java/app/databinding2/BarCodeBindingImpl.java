/*
 * Concrete binding for the barcode layout. The public constructor has mapBindings walk the
 * inflated tree into an array, and the private constructor hands the array's slots to
 * BarCodeBinding. The instance then registers itself on the root and schedules a first rebind.
 * dirtyFlags, guarded by the instance lock, records whether a rebind is pending, and a rebind sets
 * no view values here, so it only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class BarCodeBindingImpl extends BarCodeBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slot 0 of the bindings array is reserved for the root, so bar_code_image fills bindings[1]
     * and user_number fills bindings[2].
     */
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        viewIdsMap.put(R.id.bar_code_image, 1);
        viewIdsMap.put(R.id.user_number, 2);
    }

    public final LinearLayout rootLayout;

    public BarCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots cover the root plus the two mapped ids, and the private constructor reads
        // exactly those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdsMap));
    }
    private BarCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TPFontableTextView) bindings[2]
            );
        // The root comes back in slot 0 and must be a LinearLayout, or this cast throws
        // ClassCastException.
        this.rootLayout = (LinearLayout) bindings[0];
        // mapBindings has already located this view, so its tag is reset to null.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key, where DataBindingUtil looks
        // it up for that view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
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
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
