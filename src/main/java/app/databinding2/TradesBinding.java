/*
 * Binds a trade row: a RelativeLayout root with a date, an earned points label, icon and value,
 * and a counter label and remaining-trades text, grouped in two LinearLayouts. The public
 * constructor maps nine slots. The private one reorders slots 1 to 8 into the base's parameters,
 * keeps slot 0 as root, registers the binding on the root view and starts it pending. The three
 * overrides share dirtyFlags under the object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class TradesBinding extends TradesBindingBase {

    // region • Layouts

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray views;

    static {
        views = new SparseIntArray();
        // The ids take slots 1 to 8 in the order listed. Slot 0 is the root, which gives the nine
        // slots mapped below.
        views.put(R.id.tradeDate, 1);
        views.put(R.id.counter_label, 2);
        views.put(R.id.earned_points_label, 3);
        views.put(R.id.earned_points_layout, 4);
        views.put(R.id.ic_earned_points, 5);
        views.put(R.id.earned_points, 6);
        views.put(R.id.counter_layout, 7);
        views.put(R.id.trades_remaining, 8);
    }

    // endregion

    // region • Properties

    public long dirtyFlags = -1L;

    @NonNull
    public final RelativeLayout root;

    // endregion

    // region • Constructors

    public TradesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, views));
    }

    // Receives the views mapped once by the public constructor.
    private TradesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base's parameter order, counter label first, taking slots 2, 7,
        // 6, 3, 4, 5, 1, 8. For example, tradeDate is seventh in the base and gets slot 1, the
        // slot of R.id.tradeDate.
        super(bindingComponent, root, 0, (TPFontableTextView) bindings[2], (LinearLayout) bindings[7], (TPFontableTextView) bindings[6], (TPFontableTextView) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[5], (TPFontableTextView) bindings[1], (TPFontableTextView) bindings[8]);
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
            // Marks pending before requestRebind() is called outside the lock.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // endregion
}
