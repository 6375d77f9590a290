// Stands in for a small outside image-loading facade (media.image.loader, not in any registry):
// ImageLoader.with(context).load(url) gives a request that is then given a placeholder, an error
// image and its target view. The loading is Glide's (3.x), which the app uses everywhere else.
package media.image.loader;

import android.content.Context;

public final class ImageLoader {

    private final Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageRequest load(String url) {
        return new ImageRequest(context, url);
    }
}
