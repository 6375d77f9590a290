/*
 * Builds the network error binding from a six-slot view map: the root LinearLayout sits in slot 0
 * and five children are found by id into slots 1 to 5. The constructor hands them to the
 * superclass, clears the root's tag, registers the binding on the root and marks it dirty. Nothing
 * is bound to data, so the flag moves between 0x1 after invalidateAll and 0 after executeBindings.
 */
package app.ui.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

import app.ui.base.ResourceIds;

public class NetworkErrorLayoutBindingImpl extends NetworkErrorLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // Slot numbers follow the order of these put calls, not the superclass's parameter order,
        // so the constructor has to reorder them.
        viewIdMap.put(ResourceIds.logo, 1);
        viewIdMap.put(ResourceIds.network_error_text_container, 2);
        viewIdMap.put(ResourceIds.title, 3);
        viewIdMap.put(ResourceIds.description, 4);
        viewIdMap.put(ResourceIds.reload, 5);
    }
    public long mDirtyFlags = -1L;

    public NetworkErrorLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    @SuppressLint("Range")
    private NetworkErrorLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the description is in slot 4 but is the first view argument, and the title
        // is in slot 3 but is the last.
        super(bindingComponent, root, 0
            , (TPFontableTextView) bindings[4]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[2]
            , (TPFontableTextView) bindings[5]
            , (TPFontableTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressLint("Range")
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
