/*
 * Abstract binding for the activity_voucher_details_toolbar_content layout. It keeps the toolbar
 * image as coverImage and the toolbar shadow view as headerSpacer, and bindView attaches it to an
 * inflated root with the default component.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;

public abstract class VoucherDetailsToolbarContentBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final View headerSpacer;

    public VoucherDetailsToolbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView toolbarImage, View toolbarShadow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = toolbarImage;
        // headerSpacer holds the toolbarShadow argument under a different name.
        this.headerSpacer = toolbarShadow;
    }

    /**
     * Looks up or creates the binding for viewRoot with the
     * activity_voucher_details_toolbar_content layout id, cast to this type.
     */
    public static VoucherDetailsToolbarContentBinding bindView(View viewRoot) {
        return (VoucherDetailsToolbarContentBinding) bind(DataBindingUtil.getDefaultComponent(), viewRoot, R.layout.activity_voucher_details_toolbar_content);
    }
}
