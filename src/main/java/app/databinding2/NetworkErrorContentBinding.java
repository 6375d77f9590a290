/*
 * Base for an error layout's binding: it receives six mapped views from a subclass, and the one
 * stored is the LinearLayout passed third as rootLayout.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class NetworkErrorContentBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;

    public NetworkErrorContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TPFontableTextView description
        , ImageView logo
        , LinearLayout rootLayout
        , LinearLayout textContainer
        , TPFontableTextView reload
        , TPFontableTextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

}
