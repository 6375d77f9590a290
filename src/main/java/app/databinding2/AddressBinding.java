/*
 * Concrete binding for an address layout. A static table maps three view ids to slots in the array
 * that mapBindings fills, and the constructor casts those slots into the base fields. A dirty-flag
 * field records whether a rebind is pending: invalidateAll sets it and schedules a rebind,
 * hasPendingBindings reads it, and executeBindings only clears it without setting any view value.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class AddressBinding extends AddressBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Maps each view id to its slot in the mapped array; slot 0 is left for the layout's root,
     * which the constructor treats as the address container.
     */
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.imgNavigate, 1);
        VIEW_IDS.put(R.id.txtAddress, 2);
        VIEW_IDS.put(R.id.txtZipCode, 3);
    }

    // The layout's views are mapped once and handed to the constructor below.
    public AddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, INCLUDES, VIEW_IDS));
    }

    /**
     * Argument order follows the base constructor, not slot order: slot 1, the navigate image,
     * comes first and slot 0, the root, second.
     */
    private AddressBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (ImageView) /* imgNavigate_0 */objects[1], (RelativeLayout) /* addressRoot_1 */objects[0], (TPFontableTextView) /* addressText_2 */objects[2], (TPFontableTextView) /* zipCodeText_3 */objects[3]);
        // -1 sets every bit, so the binding already counts as pending before invalidateAll runs.
        this.dirtyFlags = -1;
        // Clears the root's plain tag once mapping has located it.
        this.addressContainer.setTag(null);
        // Stores this binding under the library's dataBinding tag id so the library can find it
        // again from the root view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings() report true until executeBindings() sets it back to 0.
                this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flag is reset; this class holds no bound values to push into its views.
            this.dirtyFlags = 0;
        }
    }
}
