/*
 * Concrete binding for an empty-state view with an image, a title and a text container, extending
 * WinnersNoContentBaseBinding, whose fields receive the mapped views. Three ids fill slots 1 to 3
 * of a four-slot array, and slot 0 is the root ConstraintLayout. A dirty flag records pending
 * rebinds, and executeBindings clears it without binding anything.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class WinnersNoContentBinding extends WinnersNoContentBaseBinding  {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    
    public long dirtyFlags = -1;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.winners_no_content_image, 1);
        VIEW_IDS.put(R.id.winners_no_content_title, 2);
        VIEW_IDS.put(R.id.empty_error_text_container, 3);
    }
    
    public WinnersNoContentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in VIEW_IDS.
    private WinnersNoContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 0, 3, 1, 2. The empty_error_text_container view in slot 3
        // must be a TPFontableTextView for its cast to succeed.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TPFontableTextView) bindings[3]
                , (ImageView) bindings[1]
                , (TPFontableTextView) bindings[2]
        );
        // Uses the inherited constraintRoot, which is only available once the super call has
        // returned.
        this.constraintRoot.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Leaves the flag at 1 with a rebind requested, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
