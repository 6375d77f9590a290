package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import a.k.d_2;
import a.k.h.a_2;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

/**
 * The root RelativeLayout sits in slot 0 and is kept as rootLayout; picture and name occupy slots
 * 1 and 2.
 */
public class PictureNameItemBinding extends ListItemAllergenBinding {
    public static final ViewDataBinding.c_2 includes = null;
    public static final SparseIntArray viewsIndex = new SparseIntArray();
    public final RelativeLayout rootLayout;
    // Non-zero while some bindings still have to be evaluated
    public long mDirtyFlags;

    static {
        viewsIndex.put(R.id.picture, 1);
        viewsIndex.put(R.id.name, 2);
    }

    public PictureNameItemBinding(d_2 bindingComponent, View root) {
        this(bindingComponent, root, a(bindingComponent, root, 3, includes, viewsIndex));
    }

    private PictureNameItemBinding(d_2 bindingComponent, View root, Object[] bindings) {
        // The name text (slot 2) is passed before the picture (slot 1) to match the superclass
        // parameter order.
        super(bindingComponent, root, 0, (TPFontableTextView)bindings[2], (ImageView)bindings[1]);
        this.mDirtyFlags = -1L;
        RelativeLayout layout = (RelativeLayout)bindings[0];
        this.rootLayout = layout;
        layout.setTag(null);
        root.setTag(a_2.dataBinding, this);
        this.e();
    }

    /**
     * Clears all pending flags under the same lock that d() and e() use.
     */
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
