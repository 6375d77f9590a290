/*
 * Binds the bottom status strip of an experiences points item: a ConstraintLayout root with a
 * background view, a status text, a points layout and an arrow image. The public constructor maps
 * five slots. The private one passes slots 1 to 4 to the base and keeps slot 0 as root, then
 * registers the binding on the root view and marks it pending. The only state the three overrides
 * share is dirtyFlags, guarded by the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.PointsLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class PointsExperiencesItemBottomStatusBindingImpl extends PointsItemBaseBinding {

    // region • Layouts

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray views;

    static {
        views = new SparseIntArray();
        // The background is a plain View in slot 1. This id and the three below decide which slot
        // each view fills.
        views.put(R.id.points_experiences_item_bottom_background, 1);
        views.put(R.id.points_experiences_item_status_text, 2);
        views.put(R.id.points_experiences_item_points, 3);
        views.put(R.id.points_experiences_item_points_arrow, 4);
    }

    // endregion

    // region • Properties

    public long dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout root;

    // endregion

    // region • Constructors

    public PointsExperiencesItemBottomStatusBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, views));
    }

    // Receives the views mapped once by the public constructor.
    private PointsExperiencesItemBottomStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes background, points, arrow and status text in that order, so the slots go
        // 1, 3, 4, 2.
        super(bindingComponent, root, 0, (View) bindings[1], (PointsLayout) bindings[3], (ImageView) bindings[4], (TPFontableTextView) bindings[2]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Called last, so dirtyFlags drops from its initial -1 to 1 and a rebind is requested only
        // after every field is set.
        invalidateAll();
    }

    // endregion

    // region • ViewDataBinding Impl

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit of dirtyFlags is set. Only executeBindings() brings it back to 0.
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding pending under the lock, then calls requestRebind() outside it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // endregion
}
