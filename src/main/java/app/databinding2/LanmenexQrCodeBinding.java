/*
 * Maps a layout's views into its parent binding and tracks pending rebinds. The public constructor
 * builds a six-slot array from the id table, slot 0 being the root RelativeLayout, and the private
 * one casts slots 1 to 5 into the parent's arguments. The root is tagged with this binding, and
 * invalidateAll in the constructor leaves a rebind pending; executeBindings only clears the flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

import pt.thingpink.viewsminimal.TPFontableTextView;

public class LanmenexQrCodeBinding extends IconTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The first id comes from the unqualified imported R class, the other four from the fully
     * qualified one; together they fill slots 1 to 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(pt.mcdonalds.R.id.lanmenex_qrcode, 2);
        sViewsWithIds.put(pt.mcdonalds.R.id.refresh_screen, 3);
        sViewsWithIds.put(pt.mcdonalds.R.id.lanmenex_info, 4);
        sViewsWithIds.put(pt.mcdonalds.R.id.lanmenex_login, 5);
    }
    public final RelativeLayout rootLayout;
    // non-zero while bindings are pending
    public long dirtyFlags = 0xffffffffffffffffL;
    public LanmenexQrCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    // the layout's views are mapped once and handed in here
    private LanmenexQrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: slot 4 goes first and
        // slot 1, the text id, goes last.
        super(bindingComponent, root, 0

, ((ImageView)bindings[4])

, ((TPFontableTextView)bindings[5])

, ((ImageView)bindings[2])

, ((TPFontableTextView)bindings[3])

, ((TPFontableTextView)bindings[1])
        );
        this.rootLayout = ((RelativeLayout)bindings[0]);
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
