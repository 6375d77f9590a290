/*
 * Abstract binding for the fragment_vouchers_toolbar layout. It exposes the Toolbar and its
 * indicator text view as public final fields, and bindView returns the binding for an already
 * inflated root using the default binding component.
 */
package app.databinding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class VouchersToolbarBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final TPFontableTextView toolbarIndicator;

    /**
     * The concrete subclass passes its slots in this parameter order. The toolbarIndicator and
     * toolbarTitle parameters share a type, so swapping them would compile and bind the wrong
     * view.
     */
    public VouchersToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, RelativeLayout toolbarGroup, TPFontableTextView toolbarIndicator, TPFontableTextView toolbarTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.toolbarIndicator = toolbarIndicator;
    }

    /**
     * Casts the binding returned for fragment_vouchers_toolbar to this type; another binding class
     * would fail the cast.
     */
    public static VouchersToolbarBinding bindView(View viewRoot) {
        return (VouchersToolbarBinding) bind(DataBindingUtil.getDefaultComponent(), viewRoot, R.layout.fragment_vouchers_toolbar);
    }
}
