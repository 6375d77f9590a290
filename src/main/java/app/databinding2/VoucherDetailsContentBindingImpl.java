/*
 * Concrete binding for the voucher details content. mapBindings fills a sixteen-slot array: slot 0
 * is the root NestedScrollView, and slots 1 to 15 are the views with ids in viewIdsMap. The
 * private constructor passes those slots to VoucherDetailsContentBinding by position, then
 * registers the binding on the root and schedules a first rebind. That rebind sets no view values
 * and only clears dirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.PullZoomScrollView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class VoucherDetailsContentBindingImpl extends VoucherDetailsContentBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // Slot numbers follow the order of the views listed here, starting at 1 because the root
        // holds slot 0.
        viewIdsMap.put(R.id.vouchers_details_pullzoom_scrollview, 1);
        viewIdsMap.put(R.id.exclusive_vouchers_label, 2);
        // This title id comes from another library's R class; the view carrying it fills slot 3
        // and becomes titleText.
        viewIdsMap.put(com.facebook.R.id.title, 3);
        viewIdsMap.put(R.id.date, 4);
        viewIdsMap.put(R.id.first_divider, 5);
        viewIdsMap.put(R.id.code_top_label, 6);
        // The id barcode maps to slot 7, which becomes barcodeImage.
        viewIdsMap.put(R.id.barcode, 7);
        viewIdsMap.put(R.id.loading_barcode, 8);
        viewIdsMap.put(R.id.code_label, 9);
        viewIdsMap.put(R.id.second_divider, 10);
        viewIdsMap.put(R.id.use_conditions_label, 11);
        viewIdsMap.put(R.id.use_conditions, 12);
        viewIdsMap.put(R.id.third_divider, 13);
        viewIdsMap.put(R.id.general_conditions_label, 14);
        viewIdsMap.put(R.id.general_conditions, 15);
    }

    public VoucherDetailsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Sixteen slots: the root plus fifteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIdsMap));
    }
    private VoucherDetailsContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // bindings[7] (barcode) comes first as barcodeImage, bindings[0] (the root) is tenth as
        // scrollView, and bindings[1] (the pull-zoom scroll view) is last.
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (TPFontableTextView) bindings[9]
            , (TPFontableTextView) bindings[6]
            , (TPFontableTextView) bindings[4]
            , (TPFontableTextView) bindings[2]
            , (View) bindings[5]
            , (TPFontableTextView) bindings[15]
            , (TPFontableTextView) bindings[14]
            , (ProgressBar) bindings[8]
            , (NestedScrollView) bindings[0]
            , (View) bindings[10]
            , (View) bindings[13]
            , (TPFontableTextView) bindings[3]
            , (TPFontableTextView) bindings[12]
            , (TPFontableTextView) bindings[11]
            , (PullZoomScrollView) bindings[1]
            );
        // nestedScrollView is the root, so this clears the tag mapBindings used to find it.
        this.nestedScrollView.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings resets it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
