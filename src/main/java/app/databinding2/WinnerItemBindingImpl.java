/*
 * Maps an item layout whose root is a ConstraintLayout into its parent binding and tracks pending
 * rebinds. mapBindings fills eleven slots, the root at 0 and the ten table ids at 1 to 10; the
 * private constructor casts slots 1 to 10 into the parent's arguments and keeps slot 0 as
 * rootLayout. After tagging the root with this binding it calls invalidateAll, so
 * hasPendingBindings reports true until executeBindings clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class WinnerItemBindingImpl extends WinnerItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_content, 1);
        sViewsWithIds.put(R.id.left_thing_space, 2);
        sViewsWithIds.put(R.id.right_thing_space, 3);
        sViewsWithIds.put(R.id.winner_picture, 4);
        sViewsWithIds.put(R.id.thing_red, 5);
        sViewsWithIds.put(R.id.thing_green, 6);
        sViewsWithIds.put(R.id.winner_name, 7);
        sViewsWithIds.put(R.id.winner_date, 8);
        sViewsWithIds.put(R.id.winner_type_info, 9);
        sViewsWithIds.put(R.id.bottom_space, 10);
    }
    public final ConstraintLayout rootLayout;
    // non-zero while bindings are pending
    public long dirtyFlags = 0xffffffffffffffffL;
    public WinnerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    // the layout's views are mapped once and handed in here
    private WinnerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own order, not slot order: the bottom space, slot 10,
        // comes first and the type info text, slot 9, last.
        super(bindingComponent, root, 0

, ((Space)bindings[10])

, ((ConstraintLayout)bindings[1])

, ((Space)bindings[2])

, ((Space)bindings[3])

, ((ImageView)bindings[6])

, ((ImageView)bindings[5])

, ((TPFontableTextView)bindings[8])

, ((TPFontableTextView)bindings[7])

, ((ImageView)bindings[4])

, ((TPFontableTextView)bindings[9])
        );
        // The root is not a parent argument, so this class keeps it in its own field before
        // clearing its plain tag.
        this.rootLayout = ((ConstraintLayout)bindings[0]);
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
