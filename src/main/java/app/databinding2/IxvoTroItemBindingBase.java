/*
 * Base binding for an item layout that stores the card, the root frame, the image and the two
 * texts a subclass passes in. All five fields are final and are assigned once, right after
 * ViewDataBinding's constructor, so a subclass must have mapped every view before it calls super.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class IxvoTroItemBindingBase extends ViewDataBinding {

    // region • Properties

    @NonNull
    public final CardView cardView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TPFontableTextView title;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TPFontableTextView description;

    // endregion

    // region • Constructors

    public IxvoTroItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, FrameLayout frame, TPFontableTextView title, ImageView image, TPFontableTextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.frame = frame;
        this.title = title;
        this.image = image;
        this.description = description;
    }

    // endregion
}
