/*
 * Connects a screen layout's views to the fields of its abstract parent binding and tracks whether
 * a rebind is pending. The public constructor has mapBindings fill an 18-slot array, with slot 0
 * for the root and slots 1 to 17 from the id table, and the private constructor casts each slot
 * into the parent's positional arguments. Both stub proxies are tied to this binding, and the root
 * view is tagged so the library can find the binding from it. invalidateAll, hasPendingBindings
 * and executeBindings share one dirtyFlags word under the object lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.StickyNestedScrollView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class ExperiencesBinding extends ExperiencesContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot index; for example the warning stub's id maps to 4, so bindings[4] is
     * wrapped as the warningStub proxy.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scroll, 1);
        sViewsWithIds.put(R.id.scroll_layout, 2);
        sViewsWithIds.put(R.id.header_info_layout, 3);
        sViewsWithIds.put(R.id.warningStub, 4);
        sViewsWithIds.put(com.facebook.R.id.title, 5);
        sViewsWithIds.put(R.id.header_info, 6);
        sViewsWithIds.put(R.id.header_info_announcement, 7);
        sViewsWithIds.put(R.id.announcement_title, 8);
        sViewsWithIds.put(R.id.announcement_description, 9);
        sViewsWithIds.put(R.id.space1, 10);
        sViewsWithIds.put(R.id.how_to_layout, 11);
        sViewsWithIds.put(R.id.how_to_label, 12);
        sViewsWithIds.put(R.id.how_to_items, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.notes_items, 15);
        sViewsWithIds.put(R.id.terms_and_conditions, 16);
        sViewsWithIds.put(R.id.winners_list, 17);
    }
    public final RelativeLayout rootLayout;

    // non-zero while bindings are pending
    public long dirtyFlags = 0xffffffffffffffffL;
    /**
     * 18 is the slot count: index 0 for the root plus the 17 ids in the table.
     */
    public ExperiencesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    // the layout's views are mapped once and handed in here
    private ExperiencesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

, ((TPFontableTextView)bindings[9])

, ((TPFontableTextView)bindings[8])

, ((View)bindings[14])

, new ViewStubProxy((ViewStub) bindings[6])

, ((LinearLayout)bindings[7])

, ((RelativeLayout)bindings[3])

, ((LinearLayout)bindings[13])

, ((TPFontableTextView)bindings[12])

, ((RelativeLayout)bindings[11])

, ((LinearLayout)bindings[15])

, ((StickyNestedScrollView)bindings[1])

, ((RelativeLayout)bindings[2])

, ((Space)bindings[10])

, ((TPFontableTextView)bindings[16])

, ((TPFontableTextView)bindings[5])

, new ViewStubProxy((ViewStub) bindings[4])

, ((TPFontableTextView)bindings[17])
        );
        // Each proxy is given its containing binding before inflation, so a binding created when
        // the stub inflates is linked to this one.
        this.headerInfoStub.setContainingBinding(this);
        this.rootLayout = ((RelativeLayout)bindings[0]);
        this.rootLayout.setTag(null);
        this.warningStub.setContainingBinding(this);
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
            // Flags are cleared before any stub work, so an invalidateAll that arrives during the
            // rebind sets them again and is not lost.
            dirtyFlags = 0;
        }
        // getBinding stays null until the stub has been inflated with a binding, so an uninflated
        // stub is skipped.
        if (headerInfoStub.getBinding() != null) {
            executeBindingsOn(headerInfoStub.getBinding());
        }
        if (warningStub.getBinding() != null) {
            executeBindingsOn(warningStub.getBinding());
        }
    }
}
