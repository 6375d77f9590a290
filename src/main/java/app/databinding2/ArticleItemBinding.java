/*
 * Abstract data-binding class for an article list item. It exposes three of the item's views as
 * final fields: a date text, a rounded picture and a title text.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import pt.thingpink.viewsminimal.TPFontableTextView;
import pt.thingpink.viewsminimal.TPRoundedImageView;

public abstract class ArticleItemBinding extends ViewDataBinding {

    @NonNull
    public final TPFontableTextView date;
    @NonNull
    public final TPRoundedImageView picture;
    @NonNull
    public final TPFontableTextView title;

    /**
     * Stores the three views that the subclass hands in. localFieldCount goes straight to
     * ViewDataBinding.
     */
    public ArticleItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull TPFontableTextView date, @NonNull TPRoundedImageView picture, @NonNull TPFontableTextView title
    ) {
        super(bindingComponent, root, localFieldCount);
        this.date = date;
        this.picture = picture;
        this.title = title;
    }
}
