package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import a.k.d_2;
import a.k.h.a_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class PointsExperiencesItemBinding extends ContentLayoutBinding {
    public static final ViewDataBinding.c_2 includes = new ViewDataBinding.c_2(6);
    public static final SparseIntArray viewsIndex;
    public final ConstraintLayout rootLayout;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    static {
        // The include sits inside the slot-0 root and is bound into slot 1, so indexed ids start
        // at 2, for 6 slots in total.
        includes.a(0, new String[]{"points_experiences_item_bottom_status"}, new int[]{1}, new int[]{R.layout.points_experiences_item_bottom_status});
        viewsIndex = new SparseIntArray();
        viewsIndex.put(R.id.points_trade_item_image, 2);
        viewsIndex.put(R.id.text_container, 3);
        viewsIndex.put(R.id.points_experiences_item_title, 4);
        viewsIndex.put(R.id.points_experiences_item_date, 5);
    }

    public PointsExperiencesItemBinding(d_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 6, includes, viewsIndex));
    }

    private PointsExperiencesItemBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 here, where the bindings without an include pass 0.
        super(bindingComponent, root, 1, (PointsItemBaseBinding)bindings[1], (TPFontableTextView)bindings[5], (TPFontableTextView)bindings[4], (ImageView)bindings[2], (LinearLayout)bindings[3]);
        this.mDirtyFlags = -1L;
        ConstraintLayout layout = (ConstraintLayout)bindings[0];
        this.rootLayout = layout;
        layout.setTag(null);
        root.setTag(a_2.dataBinding, this);
        this.e();
    }

    /**
     * Clears its own flags, then calls b() on the included bottom-status binding after the lock is
     * released.
     */
    @Override
    public void a() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        super.bottomStatus.b();
    }

    @Override
    public boolean d() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Also pending while the included layout is
        return super.bottomStatus.d();
    }

    /**
     * Uses 2 where include-free bindings use 1; d() only checks for non-zero. The include is
     * marked too, before f() runs.
     */
    @Override
    public void e() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        super.bottomStatus.e();
        this.f();
    }
}
