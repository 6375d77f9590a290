/*
 * Holds a list item's two text views and one icon for a subclass that maps them, and resolves an
 * inflated list_item_lanmenex_transaction view to this binding type.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class LanmenexTransactionItemBinding extends ViewDataBinding {
    public final TPFontableTextView dateText;
    public final ImageView typeIcon;
    public final TPFontableTextView messageText;

    /**
     * Fields follow argument position, not name: the first text argument is stored in dateText and
     * the third in messageText.
     */
    public LanmenexTransactionItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TPFontableTextView amount
        , ImageView icon
        , TPFontableTextView date
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateText = amount;
        this.typeIcon = icon;
        this.messageText = date;
    }


    public static LanmenexTransactionItemBinding bind(View root) {
        return (LanmenexTransactionItemBinding)bind(DataBindingUtil.getDefaultComponent(), root, R.layout.list_item_lanmenex_transaction);
    }

}
