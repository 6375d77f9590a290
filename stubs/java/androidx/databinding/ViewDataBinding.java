// Stands in for androidx.databinding.ViewDataBinding (the data binding runtime, served by no
// registry): base of the generated bindings, with only what the app's bindings call.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {

    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private ViewDataBinding mContainingBinding;
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    /**
     * localFieldCount is ignored, whereas the library sizes its array of local field observers
     * from it; this stub keeps no observers at all.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    /**
     * The library declares setVariable and onFieldChange abstract; here they default to false, so
     * a binding that does not override them reports every variable as unknown.
     */
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public View getRoot() {
        return mRoot;
    }

    /** Schedules executePendingBindings on the main thread (the outermost binding does it). */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // The library posts a Choreographer frame callback on newer platforms and holds the rebind
        // until a lifecycle owner has started; this stub always posts the runnable to the main
        // looper.
        UI_HANDLER.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        // Unlike the library, no OnRebindCallback is asked before or told after the bindings run,
        // so a rebind can never be halted.
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Makes this binding the parent of an included (or stub-inflated) binding. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    protected void setRootTag(View view) {
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
    }

    protected static <T extends ViewDataBinding> T bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    /**
     * Walks the view tree from root and collects the views of a binding in slot order: the root
     * (tag "layout/NAME_0") in slot 0, views tagged "binding_N" in slot N, views whose id is in
     * viewsWithIds in the slot mapped there, and the bindings of included layouts (a child tagged
     * "layout/NAME_0" named in includes) in their slots. Included layouts are not walked into.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && DataBindingUtil.getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        String tagText = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot) {
            index = 0;
            if (tagText != null && tagText.startsWith("layout")) {
                index = parseTrailingNumber(tagText, 0);
            }
        } else if (tagText != null && tagText.startsWith("binding_")) {
            index = parseTrailingNumber(tagText, -1);
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (includes != null && bindInclude(bindingComponent, child, bindings, includes, index)) {
                continue;
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    /** Binds child if it is the root of an included layout listed under its parent's slot (or any slot). */
    private static boolean bindInclude(DataBindingComponent bindingComponent, View child, Object[] bindings,
            IncludedLayouts includes, int parentIndex) {
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            return false;
        }
        String text = (String) tag;
        int end = text.lastIndexOf('_');
        String name = text.substring("layout/".length(), end > 0 ? end : text.length());
        int[] found = null;
        if (parentIndex >= 0 && parentIndex < includes.layouts.length) {
            found = findInclude(includes, parentIndex, name, bindings);
        }
        // The library looks for an include only under its parent's slot; this stub then tries
        // every slot, and it has no case for an include whose layout has a merge root.
        for (int i = 0; found == null && i < includes.layouts.length; i++) {
            found = findInclude(includes, i, name, bindings);
        }
        if (found == null) {
            return false;
        }
        bindings[includes.indexes[found[0]][found[1]]] =
                DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[found[0]][found[1]]);
        return true;
    }

    private static int[] findInclude(IncludedLayouts includes, int parent, String name, Object[] bindings) {
        String[] names = includes.layouts[parent];
        if (names == null) {
            return null;
        }
        for (int k = 0; k < names.length; k++) {
            int slot = includes.indexes[parent][k];
            if (name.equals(names[k]) && slot < bindings.length && bindings[slot] == null) {
                return new int[]{parent, k};
            }
        }
        return null;
    }

    private static int parseTrailingNumber(String text, int fallback) {
        int start = text.lastIndexOf('_') + 1;
        try {
            return Integer.parseInt(text.substring(start));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The layouts included under each slot: their names, the slots of their bindings and their ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }
}
