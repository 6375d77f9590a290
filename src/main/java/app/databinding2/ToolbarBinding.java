package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

/**
 * Two slots: 0 is the Toolbar root, 1 the title listed in VIEW_IDS.
 */
public class ToolbarBinding extends ToolbarBaseBinding {

    public static final ViewDataBinding.c_2 INCLUDES;
    public static final SparseIntArray VIEW_IDS;
    public long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar_title, 1);
    }

    // The layout's views are mapped once and handed to the constructor below.
    public ToolbarBinding(a.k.d_2 bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.a(bindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    private ToolbarBinding(a.k.d_2 bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (Toolbar) /* toolbar_0 */objects[0], (TPFontableTextView) /* toolbarTitle_1 */objects[1]);
        this.dirtyFlags = -1;
        // Only the root's tag is reset here; the title at slot 1 is left as it is.
        this.toolbar.setTag(null);
        view.setTag(a.k.h.a_2.dataBinding, this);
        e();
    }

    @Override
    public void e() {
        synchronized(this) {
                // Any nonzero value makes d() report true until a() sets it back to 0.
                this.dirtyFlags = 1;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void a() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
