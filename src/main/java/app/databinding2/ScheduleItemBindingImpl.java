/*
 * Concrete binding for the schedule item. Three ids map to slots 1 to 3 of a four-slot array, and
 * slot 0 is the root RelativeLayout. The constructor passes them on in the base order. A dirty
 * flag marks pending rebinds, and executeBindings binds nothing and only resets it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class ScheduleItemBindingImpl extends ScheduleItemBinding  {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1;
    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // txtName goes to slot 1, imgNavigate to 2 and txtScheduleInfo to 3. The constructor's
        // casts rely on these numbers.
        VIEW_IDS.put(R.id.txtName, 1);
        VIEW_IDS.put(R.id.imgNavigate, 2);
        VIEW_IDS.put(R.id.txtScheduleInfo, 3);
    }

    public ScheduleItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in VIEW_IDS.
    private ScheduleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TPFontableTextView) bindings[1]
                , (TPFontableTextView) bindings[3]
                );
        // Runs after the super call because that call assigns rootLayout from slot 0.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the flag to 1 and schedules a rebind, so a new item reports pending bindings until
        // it is executed.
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
