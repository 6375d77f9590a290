/*
 * Base binding for the data protection layout that keeps three LinearLayouts from the views a
 * subclass maps: the container, plus the disclaimers and preferences containers stored as section
 * and footer. The static bind() attaches a binding to a view tree that has already been inflated.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingUtil;
import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class DataProtectionBindingBase extends ViewDataBinding {

    // region • Properties

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final LinearLayout section;

    @NonNull
    public final LinearLayout footer;

    // endregion

    // region • Constructors

    public DataProtectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TPFontableTextView multipleDescription, TPFontableTextView multipleTitle, LinearLayout disclaimersContainer, TPFontableTextView publicPrivacyDescription, TPFontableTextView publicPrivacyTitle, LinearLayout preferencesContainer, TPFontableTextView singleDescription, TPFontableTextView singleTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        // section takes the disclaimersContainer argument, and on the next line footer takes
        // preferencesContainer.
        this.section = disclaimersContainer;
        this.footer = preferencesContainer;
    }

    // endregion

    // region • Bindings

    @NonNull
    public static DataProtectionBindingBase bind(@NonNull View _root) {
        // Uses the default DataBindingComponent and the activity_data_protection layout id. The
        // result is cast, so a binding of another class on that view would throw
        // ClassCastException.
        return (DataProtectionBindingBase) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), _root, R.layout.activity_data_protection);
    }

    // endregion
}
