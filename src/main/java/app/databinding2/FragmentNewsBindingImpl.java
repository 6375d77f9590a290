/*
 * Concrete binding for the news fragment layout that also owns the binding of an included title
 * layout. mapBindings fills nine slots, placing the included binding at slot 2 inside the header
 * at slot 1, and the constructor casts them into the base fields. invalidateAll,
 * hasPendingBindings and executeBindings each act on this binding's own flag first and then pass
 * on to the included binding, so a pass on the parent also reaches the child.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class FragmentNewsBindingImpl extends FragmentNewsBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    static {
        // Nine slots, matching the count given to mapBindings in the public constructor.
        ViewDataBinding.IncludedLayouts _includes = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES = _includes;
        // The header view at slot 1 contains one include, named by its layout file, and its
        // binding is stored at slot 2.
        _includes.setIncludes(
            1,
            new String[] {"list_item_news_text"},
            new int[] {2},
            new int[] {R.layout.list_item_news_text});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.main_item_background, 3);
        VIEW_IDS.put(R.id.list, 4);
        VIEW_IDS.put(R.id.vouchers_button, 5);
        VIEW_IDS.put(R.id.exclusive_vouchers_label, 6);
        VIEW_IDS.put(R.id.green_arrow, 7);
        VIEW_IDS.put(R.id.exclusive_vouchers_counter, 8);
    }

    // The layout's views are mapped once and handed to the constructor below.
    public FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, INCLUDES, VIEW_IDS));
    }

    private FragmentNewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // fieldCount 1 gives the base one observer slot; the included binding, cast to
        // TitlePushBaseBinding, comes from slot 2, and the root at slot 0 is kept separately
        // below.
        super(bindingComponent, view, 1, (TPFontableTextView) /* exclusiveVouchersCounter_0 */objects[8], (TPFontableTextView) /* exclusiveVouchersLabel_1 */objects[6], (ImageView) /* greenArrow_2 */objects[7], (RecyclerView) /* list_3 */objects[4], (RelativeLayout) /* headerLayout_4 */objects[1], (ImageView) /* mainItemBackground_5 */objects[3], (TitlePushBaseBinding) /* includedList_6 */objects[2], (RelativeLayout) /* vouchersButton_7 */objects[5]);
        // invalidateAll() below replaces this -1 with 2 before the constructor returns.
        this.dirtyFlags = -1;
        this.headerLayout.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Set to 2 rather than 1; like any nonzero value, it makes hasPendingBindings
                // report true until executeBindings clears it.
                this.dirtyFlags = 2;
        }
        // The included binding is invalidated too, so it is also dirty before the scheduled rebind
        // runs.
        this.includedList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's lock is released; the result is true when either the parent
        // or the included binding has pending work.
        if (this.includedList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears only this binding's flags; the included binding's executePendingBindings() runs after the lock is
        // released.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(this.includedList);
    }
}
