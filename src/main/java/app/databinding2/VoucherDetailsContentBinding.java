/*
 * Abstract binding for the activity_voucher_details_content layout. It exposes the voucher's
 * title, date, exclusive label, barcode image, barcode text and progress bar, the use-conditions
 * and general-conditions titles, texts and dividers, and the two scroll containers. A concrete
 * subclass passes the mapped views in, and bindView attaches a binding to an already inflated
 * root.
 */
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

public abstract class VoucherDetailsContentBinding extends ViewDataBinding {
    public final ImageView barcodeImage;
    public final TPFontableTextView barcodeText;
    public final TPFontableTextView expireDateText;
    public final TPFontableTextView exclusiveLabel;
    public final TPFontableTextView generalConditionsText;
    public final TPFontableTextView generalConditionsTitle;
    public final ProgressBar barcodeProgress;
    public final NestedScrollView nestedScrollView;
    public final View useConditionsDivider;
    public final View generalConditionsDivider;
    public final TPFontableTextView titleText;
    public final TPFontableTextView useConditionsText;
    public final TPFontableTextView useConditionsTitle;
    public final PullZoomScrollView zoomScrollView;

    /**
     * Several fields take a differently named argument: codeLabel becomes barcodeText, date
     * becomes expireDateText, secondDivider becomes useConditionsDivider, thirdDivider becomes
     * generalConditionsDivider, and scrollView becomes nestedScrollView. Keep this order in step
     * with the concrete subclass, which passes its slots by position.
     */
    public VoucherDetailsContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView barcodeImage, TPFontableTextView codeLabel, TPFontableTextView codeTopLabel, TPFontableTextView date, TPFontableTextView exclusiveVouchersLabel, View firstDivider, TPFontableTextView generalConditions, TPFontableTextView generalConditionsLabel, ProgressBar loadingBarcode, NestedScrollView scrollView, View secondDivider, View thirdDivider, TPFontableTextView title, TPFontableTextView useConditions, TPFontableTextView useConditionsLabel, PullZoomScrollView pullZoomScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barcodeImage = barcodeImage;
        // The codeLabel argument, not codeTopLabel, fills barcodeText.
        this.barcodeText = codeLabel;
        this.expireDateText = date;
        this.exclusiveLabel = exclusiveVouchersLabel;
        this.generalConditionsText = generalConditions;
        this.generalConditionsTitle = generalConditionsLabel;
        this.barcodeProgress = loadingBarcode;
        // nestedScrollView holds the scrollView argument, which the concrete subclass fills from
        // slot 0, the layout's root.
        this.nestedScrollView = scrollView;
        // Note the shift: secondDivider becomes useConditionsDivider and thirdDivider becomes
        // generalConditionsDivider.
        this.useConditionsDivider = secondDivider;
        this.generalConditionsDivider = thirdDivider;
        this.titleText = title;
        this.useConditionsText = useConditions;
        this.useConditionsTitle = useConditionsLabel;
        this.zoomScrollView = pullZoomScrollView;
    }

    /**
     * Returns the binding for viewRoot with layout activity_voucher_details_content, cast to this
     * type. A binding of another class makes the cast throw ClassCastException.
     */
    public static VoucherDetailsContentBinding bindView(View viewRoot) {
        return (VoucherDetailsContentBinding) bind(DataBindingUtil.getDefaultComponent(), viewRoot, R.layout.activity_voucher_details_content);
    }
}
