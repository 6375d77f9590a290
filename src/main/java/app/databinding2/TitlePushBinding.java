/*
 * Concrete binding for a title layout with a push-up image. Two view ids map to slots 1 and 2, and
 * the constructor casts them, plus the root at slot 0, into fields. A dirty flag records pending
 * work; executeBindings clears it without changing views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class TitlePushBinding extends TitlePushBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The title id comes from the R class imported at the top of the file, not the app's own;
        // the push-up id uses the app's R by its full name.
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(pt.mcdonalds.R.id.push_up, 2);
    }

    // The layout's views are mapped once and handed to the constructor below.
    public TitlePushBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS));
    }

    private TitlePushBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The push-up image at slot 2 is passed before the title at slot 1, matching the base
        // parameter order.
        super(bindingComponent, view, 0, (ImageView) /* pushUpButton_0 */objects[2], (TPFontableTextView) /* titleText_1 */objects[1]);
        this.dirtyFlags = -1;
        // The root layout at slot 0 is held here because the base class has no field for it.
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero, so hasPendingBindings reports true until executeBindings resets it.
                this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
