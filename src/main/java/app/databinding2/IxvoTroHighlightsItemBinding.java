/*
 * Binds a highlights item layout: a LinearLayout root with an image, a title and a description.
 * The public constructor maps four slots. The private one sends slots 1 to 3 to the base class and
 * keeps slot 0 itself as root. The binding then registers on the root view and starts pending,
 * with dirtyFlags shared by executeBindings(), hasPendingBindings() and invalidateAll() under the
 * object's lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;
import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class IxvoTroHighlightsItemBinding extends IxvoTroHighlightsBinding {

    // region • Layouts

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray views;

    static {
        views = new SparseIntArray();
        // These ids fill slots 1 to 3. mapBindings puts the root in slot 0, which is why four
        // slots are requested in all.
        views.put(R.id.ixvotro_highlights_item_image, 1);
        views.put(R.id.ixvotro_highlights_item_title, 2);
        views.put(R.id.ixvotro_highlights_item_description, 3);
    }

    // endregion

    // region • Properties

    public long dirtyFlags = -1L;

    @NonNull
    public final LinearLayout root;

    // endregion

    // region • Constructors

    public IxvoTroHighlightsItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, views));
    }

    // Receives the views mapped once by the public constructor.
    private IxvoTroHighlightsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the description first, so bindings[3] leads and the title slot,
        // bindings[2], comes last.
        super(bindingComponent, root, 0, (TPFontableTextView) bindings[3], (ImageView) bindings[1], (TPFontableTextView) bindings[2]);
        // root is assigned after super() because Java lets a constructor assign its own fields
        // only once the base constructor has returned.
        this.root = (LinearLayout) bindings[0];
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
        // dirtyFlags starts at -1 with every bit set. This lowers it to 1, which hasPendingBindings() still reports
        // as pending until executeBindings() sets 0.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // endregion
}
