package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import a.k.d_2;
import a.k.h.a_2;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public class StickyTextBinding extends TextLayoutBinding {
    public static final ViewDataBinding.c_2 includes = null;
    public static final SparseIntArray viewsIndex = null;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    /**
     * Single-view layout: the root itself is the text view, so one slot with no includes or id
     * map.
     */
    public StickyTextBinding(d_2 bindingComponent, View root) {
        super(bindingComponent, root, 0, (TPFontableTextView)a(bindingComponent, root, 1, includes, viewsIndex)[0]);
        this.mDirtyFlags = -1L;
        // Stores the string tag "sticky" on the text view, replacing any tag set in the layout.
        textView.setTag("sticky");
        root.setTag(a_2.dataBinding, this);
        this.e();
    }

    @Override
    public void a() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean d() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void e() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.f();
    }
}
