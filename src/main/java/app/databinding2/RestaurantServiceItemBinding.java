/*
 * Abstract binding for a restaurant service list item with a root RelativeLayout, an icon image
 * and a text label. inflate builds the item's views and binding together.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import pt.mcdonalds.R;
import pt.thingpink.viewsminimal.TPFontableTextView;

public abstract class RestaurantServiceItemBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TPFontableTextView label;

    /**
     * Here the root layout is a base-class field, unlike in several sibling bindings, so the
     * subclass passes slot 0 in.
     */
    public RestaurantServiceItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull RelativeLayout rootLayout, @NonNull ImageView image, @NonNull TPFontableTextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.image = image;
        this.label = label;
    }
    
    /**
     * Inflates restaurant_service_item through the default component. The new views are attached
     * to root only when attachToRoot is true.
     */
    @NonNull
    public static RestaurantServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (RestaurantServiceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.restaurant_service_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
