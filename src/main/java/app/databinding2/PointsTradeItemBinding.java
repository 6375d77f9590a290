/*
 * Binds a points trade item: a RelativeLayout root with an image, an inner group layout, a title
 * and a points layout. The public constructor maps five slots once. The private one passes slots 1
 * to 4 to the base in its parameter order, keeps slot 0 as root, registers the binding on the root
 * view and starts it pending. executeBindings(), hasPendingBindings() and invalidateAll() share
 * only dirtyFlags, under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.PointsLayout;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class PointsTradeItemBinding extends TradePointsItemBinding {

    // region • Layouts

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray views;

    static {
        views = new SparseIntArray();
        views.put(R.id.points_trade_item_image, 1);
        // The group is a RelativeLayout inside the root, which is also a RelativeLayout. Slots 0
        // and 2 therefore cast to the same type, and mixing them up would not fail.
        views.put(R.id.points_trade_item_group, 2);
        views.put(R.id.points_trade_item_title, 3);
        views.put(R.id.points_trade_item_points, 4);
    }

    // endregion

    // region • Properties

    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout root;

    // endregion

    // region • Constructors

    public PointsTradeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, views));
    }

    // Receives the views mapped once by the public constructor.
    private PointsTradeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives group, image, points and title, taken from slots 2, 1, 4 and 3.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[2], (ImageView) bindings[1], (PointsLayout) bindings[4], (TPFontableTextView) bindings[3]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            if(dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // endregion
}
