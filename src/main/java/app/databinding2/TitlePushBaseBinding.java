package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;

/**
 * Base binding that exposes a push-up image and a title text; FragmentNewsBindingImpl uses it as
 * its included binding.
 */
public abstract class TitlePushBaseBinding extends ViewDataBinding {

    public final ImageView floatingIcon;

    public final TPFontableTextView title;

    public TitlePushBaseBinding(Object dataBinding, View view, int fieldCount, ImageView pushUpButton, TPFontableTextView titleText) {
        super(dataBinding, view, fieldCount);
        this.floatingIcon = pushUpButton;
        this.title = titleText;
    }
}
