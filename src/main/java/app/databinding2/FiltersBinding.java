/*
 * Concrete binding for the filters layout. A static table assigns nine view ids to slots 1 to 9,
 * and the constructor casts the array that mapBindings fills into the base fields plus its own
 * root field. dirtyFlags tracks pending work: invalidateAll marks it and asks for a rebind,
 * hasPendingBindings tests it, and executeBindings resets it without touching any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class FiltersBinding extends FiltersBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Slot numbers are indexes into the array that mapBindings returns, so each must stay below
     * the count of 10 passed in the constructor.
     */
    public static final SparseIntArray VIEW_IDS;
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.filters_open_until_group, 1);
        VIEW_IDS.put(R.id.filters_open_until_time_label, 2);
        VIEW_IDS.put(R.id.filters_open_until_time_24_hours_text, 3);
        VIEW_IDS.put(R.id.filters_open_until_time_text, 4);
        VIEW_IDS.put(R.id.filters_services_group, 5);
        VIEW_IDS.put(R.id.filters_services_label, 6);
        VIEW_IDS.put(R.id.filters_services_recycler, 7);
        VIEW_IDS.put(R.id.filters_services_save_group, 8);
        VIEW_IDS.put(R.id.filters_services_save_button, 9);
    }

    // The layout's views are mapped once and handed to the constructor below.
    public FiltersBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, INCLUDES, VIEW_IDS));
    }

    private FiltersBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Casts follow the base parameter order: for example, the 24-hour text at slot 3 is the
        // second argument, and the save button at slot 9 is passed before the save group at slot
        // 8.
        super(bindingComponent, view, 0, (RelativeLayout) /* openUntilGroup_0 */objects[1], (TPFontableTextView) /* openUntilTime24HoursText_1 */objects[3], (TPFontableTextView) /* openUntilTimeLabel_2 */objects[2], (TPFontableTextView) /* openUntilTimeText_3 */objects[4], (RelativeLayout) /* servicesGroup_4 */objects[5], (TPFontableTextView) /* servicesLabel_5 */objects[6], (RecyclerView) /* servicesRecycler_6 */objects[7], (TPFontableTextView) /* servicesSaveButton_7 */objects[9], (RelativeLayout) /* servicesSaveGroup_8 */objects[8]);
        // invalidateAll() below replaces this -1 with 1 before the constructor returns.
        this.dirtyFlags = -1;
        // Slot 0 is the layout's root; it is kept here because the base class has no field for it.
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that hasPendingBindings and executeBindings use, so
                // none of them reads a partly written long.
                this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the constructor's -1.
            if (this.dirtyFlags != 0) {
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
}
