/*
 * Holds a relative-layout item's root and an image view for a subclass that maps them; the icon
 * argument is kept as userImage.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeItemBinding extends ViewDataBinding {
    public final RelativeLayout rootLayout;
    public final ImageView userImage;

    public RelativeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rootLayout
        , ImageView icon
        , ImageView icon1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.userImage = icon;
    }

}
