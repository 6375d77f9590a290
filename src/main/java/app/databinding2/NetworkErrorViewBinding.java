/*
 * Maps an error layout's six views into its parent binding and tracks pending rebinds under the
 * object lock. Slot 0 is the root LinearLayout, which the parent stores as rootLayout; slots 1 to
 * 5 come from the id table in the order logo, text container, title, description, reload. The
 * constructor tags the root with this binding and calls invalidateAll, so hasPendingBindings is
 * true until executeBindings clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class NetworkErrorViewBinding extends NetworkErrorContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.network_error_text_container, 2);
        sViewsWithIds.put(com.facebook.R.id.title, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.reload, 5);
    }
    // non-zero while bindings are pending
    public long dirtyFlags = 0xffffffffffffffffL;
    public NetworkErrorViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    // the layout's views are mapped once and handed in here
    private NetworkErrorViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

, ((TPFontableTextView)bindings[4])

, ((ImageView)bindings[1])

, ((LinearLayout)bindings[0])

, ((LinearLayout)bindings[2])

, ((TPFontableTextView)bindings[5])

, ((TPFontableTextView)bindings[3])
        );
        // rootLayout is readable here because the parent constructor has already stored slot 0 in
        // it; this resets the root's plain tag to null.
        this.rootLayout.setTag(null);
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
