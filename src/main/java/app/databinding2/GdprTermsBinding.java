/*
 * Abstract binding for the terms-acceptance screen. It exposes the web view and the accept and
 * cancel buttons, with their panels, as final fields, and bind attaches it to a view that is
 * already inflated.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.mcdonalds.android.widget.ScrollableWebView;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class GdprTermsBinding extends ViewDataBinding {

    @NonNull
    public final TPFontableTextView acceptButton;
    @NonNull
    public final FrameLayout acceptButtonPanel;
    @NonNull
    public final TPFontableTextView cancelButton;
    @NonNull
    public final FrameLayout cancelButtonPanel;

    @NonNull
    public final ScrollableWebView webView;

    /**
     * The subclass passes the views in the order listed here, which differs from their VIEW_IDS
     * slots.
     */
    public GdprTermsBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TPFontableTextView acceptButton, @NonNull FrameLayout acceptButtonPanel, @NonNull TPFontableTextView cancelButton, @NonNull FrameLayout cancelButtonPanel
        , @NonNull LinearLayout termsButtonPanel, @NonNull ScrollableWebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.acceptButton = acceptButton;
        this.acceptButtonPanel = acceptButtonPanel;
        this.cancelButton = cancelButton;
        this.cancelButtonPanel = cancelButtonPanel;
        this.webView = webView;
    }

    /**
     * Binds an existing view tree using the default binding component and the
     * activity_gdpr_terms_and_conditions layout id. The cast assumes that layout's binding class
     * extends this one.
     */
    @NonNull
    public static GdprTermsBinding bind(@NonNull View root) {
        return (GdprTermsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), root, R.layout.activity_gdpr_terms_and_conditions);
    }
}
