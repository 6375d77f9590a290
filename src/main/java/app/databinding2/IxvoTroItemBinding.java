/*
 * Binds an item layout whose FrameLayout root holds a CardView, an image, a title and a
 * description. The public constructor maps five slots once. The private one casts them into the
 * base constructor's order, then clears the root's tag, registers the binding on the root view and
 * marks it pending. dirtyFlags, read and written under the object's lock by the three overrides,
 * is the only state they share.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class IxvoTroItemBinding extends IxvoTroItemBindingBase {

    // region • Layouts

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray views;

    static {
        views = new SparseIntArray();
        // Slot 1 is the card. The root frame takes slot 0, which is why five slots are mapped for
        // four ids.
        views.put(R.id.ixvotro_item_cardview, 1);
        views.put(R.id.ixvotro_item_image, 2);
        views.put(R.id.ixvotro_item_title, 3);
        views.put(R.id.ixvotro_item_description, 4);
    }

    // endregion

    // region • Properties

    public long dirtyFlags = -1L;

    // endregion

    // region • Constructors

    public IxvoTroItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, views));
    }

    // Receives the views mapped once by the public constructor.
    private IxvoTroItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as frame, and the next line then resets that view's
        // tag.
        super(bindingComponent, root, 0, (CardView) bindings[1], (FrameLayout) bindings[0], (TPFontableTextView) bindings[4], (ImageView) bindings[2], (TPFontableTextView) bindings[3]);
        this.frame.setTag(null);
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
            // Sets the lowest bit only. hasPendingBindings() reads any non-zero value as pending.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // endregion
}
