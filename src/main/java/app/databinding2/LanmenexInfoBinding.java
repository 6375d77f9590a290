/*
 * Holds an image and two text views of a small info layout for a subclass that maps them; the
 * constructor takes four views in order and assigns the first three to fields of the same name.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class LanmenexInfoBinding extends ViewDataBinding {
    public final ImageView image;
    public final TPFontableTextView title;
    public final TPFontableTextView subtitle;

    public LanmenexInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , TPFontableTextView title
        , TPFontableTextView subtitle
        , ImageView backgroundImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

}
