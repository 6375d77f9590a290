package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.PullZoomScrollView;
import pt.thingpink.viewsminimal.TPFontableTextView;

/**
 * Base binding for the voucher details content layout. Its root view is the NestedScrollView
 * exposed as scrollView.
 */
public abstract class VoucherDetailsContentBinding extends ViewDataBinding {
    public final ImageView barcodeImage;
    public final TPFontableTextView codeLabel;
    public final TPFontableTextView date;
    public final TPFontableTextView exclusiveVouchersLabel;
    public final TPFontableTextView generalConditions;
    public final TPFontableTextView generalConditionsLabel;
    public final ProgressBar loadingBarcode;
    public final NestedScrollView scrollView;
    public final View secondDivider;
    public final View thirdDivider;
    public final TPFontableTextView title;
    public final TPFontableTextView useConditions;
    public final TPFontableTextView useConditionsLabel;
    public final PullZoomScrollView pullZoomScrollView;

    /**
     * Arguments arrive in the order the Impl passes them. Swapping two parameters of the same
     * type, such as two TPFontableTextView labels, still compiles but binds the wrong views.
     */
    public VoucherDetailsContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView barcodeImage, TPFontableTextView codeLabel, TPFontableTextView codeTopLabel, TPFontableTextView date, TPFontableTextView exclusiveVouchersLabel, View firstDivider, TPFontableTextView generalConditions, TPFontableTextView generalConditionsLabel, ProgressBar loadingBarcode, NestedScrollView scrollView, View secondDivider, View thirdDivider, TPFontableTextView title, TPFontableTextView useConditions, TPFontableTextView useConditionsLabel, PullZoomScrollView pullZoomScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeImage = barcodeImage;
        this.codeLabel = codeLabel;
        this.date = date;
        this.exclusiveVouchersLabel = exclusiveVouchersLabel;
        this.generalConditions = generalConditions;
        this.generalConditionsLabel = generalConditionsLabel;
        this.loadingBarcode = loadingBarcode;
        this.scrollView = scrollView;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.title = title;
        this.useConditions = useConditions;
        this.useConditionsLabel = useConditionsLabel;
        this.pullZoomScrollView = pullZoomScrollView;
    }

    /**
     * Binds a view that was already inflated. The result is cast to this type, so viewRoot is
     * expected to come from activity_voucher_details_content.
     */
    public static VoucherDetailsContentBinding bindView(View viewRoot) {
        return (VoucherDetailsContentBinding) bind(DataBindingUtil.getDefaultComponent(), viewRoot, R.layout.activity_voucher_details_content);
    }
}
