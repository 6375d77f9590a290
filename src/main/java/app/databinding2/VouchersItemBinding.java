/*
 * Concrete PagerFragmentItemVouchersBinding for a voucher card. The constructor maps seven slots
 * by view id and passes them to the superclass in its argument order, with the CardView at slot 0
 * as the root. invalidateAll, hasPendingBindings and executeBindings only set, test and clear a
 * dirty flag, and no view values are updated here.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public class VouchersItemBinding extends PagerFragmentItemVouchersBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The slots are image 1, texts 2, title 3, expiration 4, description 5 and button 6, with
        // the root card at 0, which gives mapBindings seven entries.
        sViewsWithIds.put(R.id.vouchers_item_image, 1);
        sViewsWithIds.put(R.id.vouchers_item_texts, 2);
        sViewsWithIds.put(R.id.vouchers_item_title, 3);
        sViewsWithIds.put(R.id.vouchers_item_expiration, 4);
        sViewsWithIds.put(R.id.vouchers_item_description, 5);
        sViewsWithIds.put(R.id.vouchers_item_button, 6);
    }

    public long mDirtyFlags = -1L;

    public VouchersItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VouchersItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants button, card, description, expiration, image, texts, title, so the
        // slots go in as 6, 0, 5, 4, 1, 2, 3.
        super(bindingComponent, root, 0, (TPFontableTextView) bindings[6], (CardView) bindings[0],
                (TPFontableTextView) bindings[5], (TPFontableTextView) bindings[4], (ImageView) bindings[1],
                (RelativeLayout) bindings[2], (TPFontableTextView) bindings[3]);
        // card is the root, so this clears the root's tag once mapping has used it.
        this.card.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
                mDirtyFlags = 0x0L;
        }
    }
}
