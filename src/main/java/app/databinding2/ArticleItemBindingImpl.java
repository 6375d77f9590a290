/*
 * Concrete binding for the article item. A static table maps three view ids to slots in the array
 * that mapBindings fills, and the private constructor casts those slots into the base fields. A
 * dirty flag tracks whether a rebind is due. The layout has no bound variables, so executeBindings
 * only clears the flag: invalidating sets it to 1 and executing sets it back to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;
import pt.thingpink.viewsminimal.TPRoundedImageView;

public class ArticleItemBindingImpl extends ArticleItemBinding  {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    /**
     * Starts at -1, with all bits set. The constructor's invalidateAll call replaces it with 1,
     * and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    public final RelativeLayout rootLayout;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.picture, 1);
        VIEW_IDS.put(com.facebook.R.id.title, 2);
        VIEW_IDS.put(R.id.date, 3);
    }

    public ArticleItemBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots: slot 0 for the root layout, plus slots 1 to 3 from VIEW_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in VIEW_IDS.
    private ArticleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TPFontableTextView) bindings[3]
                , (TPRoundedImageView) bindings[1]
                , (TPFontableTextView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the data-binding tag id, so
        // DataBindingUtil.getBinding(root) can return it.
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
