package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import a.k.d_2;
import a.k.h.a_2;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

/**
 * Slot 0 of the bindings array is the root RelativeLayout; slots 1 and 2 come from viewsIndex.
 */
public class RangeItemBinding extends ExperiencePeriodItemBinding {
    public static final ViewDataBinding.c_2 includes = null;
    public static final SparseIntArray viewsIndex = new SparseIntArray();
    public final RelativeLayout rootLayout;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    static {
        viewsIndex.put(R.id.title_range, 1);
        viewsIndex.put(R.id.description, 2);
    }

    public RangeItemBinding(d_2 bindingComponent, View root) {
        // The count 3 covers every slot read below: root at 0 plus the two indexed ids.
        this(bindingComponent, root, a(bindingComponent, root, 3, includes, viewsIndex));
    }

    private RangeItemBinding(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TPFontableTextView)bindings[2], (TPFontableTextView)bindings[1]);
        this.mDirtyFlags = -1L;
        RelativeLayout layout = (RelativeLayout)bindings[0];
        this.rootLayout = layout;
        layout.setTag(null);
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

    /**
     * Marks the binding pending, then calls f() after the lock is released.
     */
    @Override
    public void e() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.f();
    }
}
