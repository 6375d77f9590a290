// Stands in for the request of the outside image-loading facade (see ImageLoader): a URL, a
// placeholder and an error image (0 = none), loaded into an ImageView by Glide 3.
package media.image.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class ImageRequest {

    private final Context context;
    private final String url;
    public int placeholderRes;
    public int errorDrawableRes;

    ImageRequest(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public ImageRequest placeholder(int drawableRes) {
        placeholderRes = drawableRes;
        return this;
    }

    public void into(ImageView target) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        if (placeholderRes != 0) {
            request = request.placeholder(placeholderRes);
        }
        if (errorDrawableRes != 0) {
            request = request.error(errorDrawableRes);
        }
        request.into(target);
    }
}
