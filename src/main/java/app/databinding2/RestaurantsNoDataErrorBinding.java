/*
 * Typed holder for an empty-data error layout that keeps only the outer container as a field.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class RestaurantsNoDataErrorBinding extends ViewDataBinding {

    public final LinearLayout emptyErrorContainer;

    /**
     * Receives the description, the two containers, the logo and the title, in this order, from a
     * subclass.
     */
    public RestaurantsNoDataErrorBinding(Object obj, View view, int i, TPFontableTextView description, LinearLayout emptyErrorContainer, LinearLayout textContainer, ImageView logo, TPFontableTextView title) {
        super(obj, view, i);
        this.emptyErrorContainer = emptyErrorContainer;
    }
}
