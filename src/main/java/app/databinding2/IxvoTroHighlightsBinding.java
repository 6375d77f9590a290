/*
 * Abstract binding for a highlights pager item that exposes its title text, image and subtitle
 * text. The constructor stores them unchanged, and the static inflate() builds the concrete
 * subclass from the item layout with the default binding component.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class IxvoTroHighlightsBinding extends ViewDataBinding {
    public final TPFontableTextView titleText;
    public final ImageView imageView;
    public final TPFontableTextView subtitleText;

    /**
     * Subclasses pass views already cast from their mapped slots; ViewDataBinding receives only
     * the component, root and local field count.
     */
    public IxvoTroHighlightsBinding(Object bindingComponent, View root, int localFieldCount, TPFontableTextView titleText, ImageView imageView, TPFontableTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.imageView = imageView;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates pager_item_ixvotro_highlights; the cast throws ClassCastException if that layout
     * maps to another binding class.
     */
    public static IxvoTroHighlightsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (IxvoTroHighlightsBinding)inflateInternal(inflater, R.layout.pager_item_ixvotro_highlights, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
