/*
 * Builds the web page binding from a five-slot map: the RelativeLayout root in slot 0, the
 * FrameLayout container in slot 1, two included layouts in slots 2 and 3, and the WebView in slot
 * 4. The included loading and network error bindings are children of this one. invalidateAll,
 * hasPendingBindings and executeBindings each handle the own flag first and then both children.
 */
package app.ui.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.base.LayoutIds;
import app.ui.base.ResourceIds;

public class WebViewBindingImpl extends WebViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Entry 0 puts the loading layout directly under the root, into slot 2. Entry 1 puts the
        // network error layout under the container (slot 1), into slot 3.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0,
            new String[] {"common_loading"},
            new int[] {2},
            new int[] {LayoutIds.common_loading});
        includes.setIncludes(1,
            new String[] {"common_network_error"},
            new int[] {3},
            new int[] {LayoutIds.common_network_error});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.webView, 4);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout pageLayout;
    @NonNull
    public final app.databinding2.NetworkErrorContentBinding networkError;

    public WebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    @SuppressLint("Range")
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed here declares one local field slot to the superclass, where the other
        // bindings pass 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[1]
            , (app.databinding2.AnimatedImageBinding) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        this.container.setTag(null);
        // The root has no field in the superclass, so it is kept here as pageLayout.
        this.pageLayout = (android.widget.RelativeLayout) bindings[0];
        this.pageLayout.setTag(null);
        this.networkError = (app.databinding2.NetworkErrorContentBinding) bindings[3];
        setContainedBinding(this.networkError);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Unlike the other bindings, the flag here is 0x2 rather than 0x1. Any nonzero
                // value still makes hasPendingBindings report true.
                mDirtyFlags = 0x2L;
        }
        loadingInclude.invalidateAll();
        networkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        if (networkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    @SuppressLint("Range")
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(loadingInclude);
        executeBindingsOn(networkError);
    }
}
