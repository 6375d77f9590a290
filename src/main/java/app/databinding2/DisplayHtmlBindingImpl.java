/*
 * Binds a layout whose root is its only mapped view, a WebView, so the binding just holds that
 * view and tracks a dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

public class DisplayHtmlBindingImpl extends DisplayHtmlBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Both tables are null, meaning no includes and no id lookups, so mapBindings fills only slot
     * 0, the root.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public DisplayHtmlBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private DisplayHtmlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[0]
            );
        // webView is the root view from slot 0; only its plain tag is cleared, while the keyed tag
        // set next holds this binding.
        webView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    // marks the binding as dirty again
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // true while the dirty flags are set
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
