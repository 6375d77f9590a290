/*
 * Glide transformation that paints a filled circle in the configured color onto a bitmap the size
 * of the source, then draws the source on top of it. The output bitmap is reused from Glide's
 * bitmap pool when one of matching size and config is free, otherwise newly allocated. The result
 * is wrapped so that it returns to that same pool when released.
 */
package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

public class ColoredCircleTransformation implements Transformation<Bitmap> {
    public BitmapPool bitmapPool;
    public int color;

    public ColoredCircleTransformation(Context context, int color) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.color = color;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        int width = source.getWidth();
        int height = source.getHeight();
        // getConfig() can return null for bitmaps without a standard config, so ARGB_8888 is used
        // to keep the pool lookup and createBitmap valid.
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = this.bitmapPool.get(width, height, config);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, config);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.color);
        paint.setStyle(Paint.Style.FILL);
        // Halves are integer-divided before the float cast: a 101x60 source gives center (50, 30)
        // and radius 30.
        canvas.drawCircle((float) (width / 2), (float) (height / 2), (float) Math.min(width / 2, height / 2), paint);
        canvas.drawBitmap(source, (float) ((width / 2) - (source.getWidth() / 2)), (float) ((height / 2) - (source.getHeight() / 2)), null);
        return BitmapResource.obtain(bitmap, this.bitmapPool);
    }

    @Override
    public String getId() {
        // Glide keys its cache on this id, so each color yields a separately cached result.
        return "ColoredCircleTransformation() " + this.color;
    }
}
