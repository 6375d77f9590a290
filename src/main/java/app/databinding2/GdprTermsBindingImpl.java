/*
 * Concrete binding for the terms-acceptance screen. Six view ids map to slots 1 to 6 of a
 * seven-slot array, and slot 0 holds the root LinearLayout. The constructor casts the slots into
 * the base fields in reverse order. No variables are bound, so the dirty flag only records whether
 * invalidateAll has run since the last executeBindings.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.ScrollableWebView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class GdprTermsBindingImpl extends GdprTermsBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public long dirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.webView, 1);
        VIEW_IDS.put(R.id.termsButtonPanel, 2);
        VIEW_IDS.put(R.id.cancelButtonPanel, 3);
        VIEW_IDS.put(R.id.cancelButton, 4);
        VIEW_IDS.put(R.id.acceptButtonPanel, 5);
        VIEW_IDS.put(R.id.acceptButton, 6);
    }

    public GdprTermsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: index 0 for the root, plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    // Receives the layout's views, indexed as in VIEW_IDS.
    private GdprTermsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are reordered here: acceptButton comes from slot 6 and webView from slot 1,
        // matching VIEW_IDS rather than argument position.
        super(bindingComponent, root, 0
                , (TPFontableTextView) bindings[6]
                , (FrameLayout) bindings[5]
                , (TPFontableTextView) bindings[4]
                , (FrameLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (ScrollableWebView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty with flag 1 and requests a rebind. hasPendingBindings then stays
        // true until executeBindings runs.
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
