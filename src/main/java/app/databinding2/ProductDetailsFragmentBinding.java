/*
 * Maps a product details layout into its parent binding and tracks whether a rebind is pending.
 * The public constructor has mapBindings fill a sixteen-slot array, slot 0 with the root scroll
 * view and slots 1 to 15 from the id table, and the private constructor casts each slot into the
 * parent's positional arguments. The constructor then resets the root's tag, tags the root with
 * this binding and calls invalidateAll. The three overrides share dirtyFlags under the object
 * lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.PullZoomScrollView;
import pt.mcdonalds.android.widget.StickyNestedScrollView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class ProductDetailsFragmentBinding extends ProductDetailsContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a slot; for example the allergens id maps to 11, and bindings[11] is cast to
     * RecyclerView and passed first to the parent.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.product_details_pullzoom_scrollview, 1);
        sViewsWithIds.put(com.facebook.R.id.title, 2);
        sViewsWithIds.put(R.id.description, 3);
        sViewsWithIds.put(R.id.space1, 4);
        sViewsWithIds.put(R.id.nutritional_info_label, 5);
        sViewsWithIds.put(R.id.nutritional_consumption_info_label, 6);
        sViewsWithIds.put(R.id.nutritional_info_notes_label, 7);
        sViewsWithIds.put(R.id.space2, 8);
        sViewsWithIds.put(R.id.allergens_layout, 9);
        sViewsWithIds.put(R.id.allergens_label, 10);
        sViewsWithIds.put(R.id.allergens, 11);
        sViewsWithIds.put(R.id.contains_allergens_label, 12);
        sViewsWithIds.put(R.id.may_contains_allergens_label, 13);
        sViewsWithIds.put(R.id.related_products, 14);
        sViewsWithIds.put(R.id.nutritional_info_layout, 15);
    }

    // non-zero while bindings are pending
    public long dirtyFlags = 0xffffffffffffffffL;
    public ProductDetailsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 16 is the root slot plus the fifteen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    // the layout's views are mapped once and handed in here
    private ProductDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

, ((RecyclerView)bindings[11])

, ((TPFontableTextView)bindings[10])

, ((RelativeLayout)bindings[9])

, ((TPFontableTextView)bindings[12])

, ((TPFontableTextView)bindings[3])

, ((TPFontableTextView)bindings[13])

, ((TPFontableTextView)bindings[6])

, ((TPFontableTextView)bindings[5])

, ((LinearLayout)bindings[15])

, ((TPFontableTextView)bindings[7])

, ((PullZoomScrollView)bindings[1])

, ((TPFontableTextView)bindings[14])

, ((StickyNestedScrollView)bindings[0])

, ((Space)bindings[4])

, ((Space)bindings[8])

, ((TPFontableTextView)bindings[2])
        );
        // scrollView is the parent field that received slot 0, the root, so this resets the root's
        // plain tag.
        this.scrollView.setTag(null);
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
            // Only the flags are cleared; no view value is written during a rebind.
            dirtyFlags = 0;
        }
    }
}
