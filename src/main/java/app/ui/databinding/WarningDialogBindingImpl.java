/*
 * Binds the shared warning dialog: a RelativeLayout root in slot 0 includes the
 * dialog_control_buttons layout, whose DialogButtonsBinding lands in slot 1, and viewIdMap places
 * the top image, title and text in slots 2 to 4. The buttons binding follows every step of this
 * one, being reset, checked for pending work and executed along with it.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.base.LayoutIds;
import app.ui.base.ResourceIds;

import pt.thingpink.viewsminimal.TPFontableTextView;

public class WarningDialogBindingImpl extends AbstractWarningDialogBinding  {

    public static final ViewDataBinding.IncludedLayouts bindingIncludes;
    public static final SparseIntArray viewIdMap;

    /**
     * -1 sets every bit, so hasPendingBindings() reports true until executeBindings() first clears the flags.
     */
    public long dirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    static {
        bindingIncludes = new ViewDataBinding.IncludedLayouts(5);
        bindingIncludes.setIncludes(0, new String[] {"dialog_control_buttons"}, new int[] {1}, new int[] {LayoutIds.dialog_control_buttons});

        viewIdMap = new SparseIntArray();
        viewIdMap.put(ResourceIds.shared_warning_dialog_top_image, 2);
        viewIdMap.put(ResourceIds.shared_warning_dialog_top_title_text, 3);
        viewIdMap.put(ResourceIds.shared_warning_dialog_top_text, 4);
    }
    public WarningDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, bindingIncludes, viewIdMap));
    }

    private WarningDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order swaps two slots: topText takes slot 4 and topTitle slot 3, matching the
        // ids in viewIdMap.
        super(bindingComponent, root, 1, (DialogButtonsBinding) bindings[1],
        (ImageView) bindings[2],
        (TPFontableTextView) bindings[4],
        (TPFontableTextView) bindings[3]);

        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized(this) {
            // 0x2 sits one bit above the single local field passed as 1 to the super constructor.
            dirtyFlags = 0x2L;
        }
        dialogButtons.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the buttons binding makes this binding pending too, even with its own
        // flags at 0.
        if (dialogButtons.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs the buttons binding after this binding's flags are cleared, with no pending check
        // first.
        executeBindingsOn(dialogButtons);
    }
}
