/*
 * Binds a points experiences list item: a constraint-layout root, an image, a text container, a
 * title, a date and an included bottom-status layout. The public constructor maps six slots. The
 * private one passes the include, date, title, image and container to ContentLayoutBinding, keeps
 * the root as rootLayout, registers itself and invalidates. The flag methods reach the include as
 * well: executeBindings() runs it, hasPendingBindings() asks it when this binding's own flag is
 * zero, and invalidateAll() marks it dirty.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class PointsExperiencesItemBinding extends ContentLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
    public static final SparseIntArray viewsIndex;
    public final ConstraintLayout rootLayout;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    static {
        // The include inside the root, slot 0, is inflated from
        // points_experiences_item_bottom_status into slot 1 and cast to PointsItemBaseBinding; the
        // ids then take slots 2 to 5, six slots in all.
        includes.setIncludes(0, new String[]{"points_experiences_item_bottom_status"}, new int[]{1}, new int[]{R.layout.points_experiences_item_bottom_status});
        viewsIndex = new SparseIntArray();
        viewsIndex.put(R.id.points_trade_item_image, 2);
        viewsIndex.put(R.id.text_container, 3);
        viewsIndex.put(R.id.points_experiences_item_title, 4);
        viewsIndex.put(R.id.points_experiences_item_date, 5);
    }

    public PointsExperiencesItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsIndex));
    }

    private PointsExperiencesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments run date (slot 5), title (slot 4), image (slot 2), container (slot 3), so
        // each cast has to follow the parameter list rather than slot order.
        super(bindingComponent, root, 1, (PointsItemBaseBinding)bindings[1], (TPFontableTextView)bindings[5], (TPFontableTextView)bindings[4], (ImageView)bindings[2], (LinearLayout)bindings[3]);
        this.mDirtyFlags = -1L;
        ConstraintLayout layout = (ConstraintLayout)bindings[0];
        this.rootLayout = layout;
        layout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    /**
     * Clears its own flags, then calls executePendingBindings() on the included bottom-status binding after the lock is
     * released.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(super.bottomStatus);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also pending while the included layout is
        return super.bottomStatus.hasPendingBindings();
    }

    /**
     * Uses 2 where include-free bindings use 1; hasPendingBindings() only checks for non-zero. The include is
     * marked too, before requestRebind() runs.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        super.bottomStatus.invalidateAll();
        this.requestRebind();
    }
}
