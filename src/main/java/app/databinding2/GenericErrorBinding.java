/*
 * Binds the generic error layout: a LinearLayout root with a logo, a text container, title and
 * description texts, and a reload text. The public constructor maps six slots, and the private one
 * passes them to the base in the base's parameter order. Each instance registers itself on the
 * root and starts pending. dirtyFlags, guarded by the object's lock, is the only state its three
 * ViewDataBinding overrides share.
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

public class GenericErrorBinding extends GenericErrorBindingBase {

    // region • Layouts

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    public static final SparseIntArray views;

    static {
        views = new SparseIntArray();
        views.put(R.id.logo, 1);
        views.put(R.id.generic_error_text_container, 2);
        // The title id comes from an R class in another package rather than the app's own, so the
        // layout's title view must carry that id to be mapped into slot 3.
        views.put(com.facebook.R.id.title, 3);
        views.put(R.id.description, 4);
        views.put(R.id.reload, 5);
    }

    // endregion

    // region • Properties

    public long dirtyFlags = -1L;

    // endregion

    // region • Constructors

    public GenericErrorBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, views));
    }

    // Receives the views mapped once by the public constructor.
    private GenericErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor, not the slots: description comes first and gets
        // bindings[4], the root gets bindings[0], and title comes last with bindings[3].
        super(bindingComponent, root, 0, (TPFontableTextView) bindings[4], (LinearLayout) bindings[0], (LinearLayout) bindings[2], (ImageView) bindings[1], (TPFontableTextView) bindings[5], (TPFontableTextView) bindings[3]);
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
            // Marks pending under the lock. requestRebind() is called after the lock is released.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    // endregion
}
