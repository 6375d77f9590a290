/*
 * Concrete binding for the gender bottom sheet. Four ids map to slots 1 to 4 of a five-slot array,
 * and slot 0 is the root RelativeLayout. A dirty flag marks when a rebind is pending.
 * executeBindings has nothing to bind and only resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class GenderBottomSheetBindingImpl extends GenderBottomSheetBinding  {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1;
    @NonNull
    public final RelativeLayout rootLayout;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // This id is read from the R class imported at the top of the file. The other three name
        // their R class in full, so changing the import changes only this entry.
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(pt.mcdonalds.R.id.female, 2);
        VIEW_IDS.put(pt.mcdonalds.R.id.male, 3);
        VIEW_IDS.put(pt.mcdonalds.R.id.undefined, 4);
    }

    public GenderBottomSheetBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in VIEW_IDS.
    private GenderBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base order female, male, title, undefined, so slots 2, 3, 1 and 4
        // are passed.
        super(bindingComponent, root, 0
                , (TPFontableTextView) bindings[2]
                , (TPFontableTextView) bindings[3]
                , (TPFontableTextView) bindings[1]
                , (TPFontableTextView) bindings[4]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers this binding on the root view so the data-binding library can look it up from
        // the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
