/*
 * Concrete binding for the phone row. mapBindings fills a three-slot array: the root
 * RelativeLayout in slot 0, imgPhone in slot 1 and txtPhone in slot 2. The private constructor
 * passes them to PhoneItemBinding, registers the binding on the root, and schedules a first rebind
 * that only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class PhoneItemBindingImpl extends PhoneItemBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // imgPhone takes slot 1 and txtPhone takes slot 2, after the root in slot 0.
        viewIdsMap.put(R.id.imgPhone, 1);
        viewIdsMap.put(R.id.txtPhone, 2);
    }

    public PhoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdsMap));
    }
    private PhoneItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in bindings[0] goes in as the rootLayout argument and becomes phoneContainer;
        // bindings[2] becomes phoneText.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (TPFontableTextView) bindings[2]
            );
        // phoneContainer is the root, so this clears the tag mapBindings used on it.
        this.phoneContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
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
