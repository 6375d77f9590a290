/*
 * Glide transformation that draws a filled circle of the given color on a size-by-size square
 * bitmap, then scales the source to fit inside the square inscribed in that circle and centers it
 * there. The output comes from the bitmap pool when available, otherwise it is allocated. Any
 * intermediate scaled copy is recycled before the pooled result is returned.
 */
package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

public class FitAllInsideCircleTransformation implements Transformation<Bitmap> {
    public BitmapPool bitmapPool;
    public int size;
    public int color;

    public FitAllInsideCircleTransformation(Context context, int size, int color) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.size = size;
        this.color = color;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap source = resource.get();
        // The output is always size x size; the outWidth and outHeight Glide requests are not
        // used.
        int width = this.size;
        int height = this.size;
        Bitmap.Config config = source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap bitmap = this.bitmapPool.get(width, height, config);
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(width, height, config);
        }
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(this.color);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((float) (width / 2), (float) (height / 2), (float) Math.min(width / 2, height / 2), paint);
        // Side length of the square inscribed in the circle
        float radius = (float) Math.min(width / 2, height / 2);
        double squareSide = Math.sqrt(radius * radius * 2.0f);
        double halfSide = 0.5d * squareSide;
        // For size 200: radius 100, side about 141.42, half about 70.71, so left = top = 29 and
        // the rect spans 29..170, giving 141 x 141.
        int left = (int) (((double) (width / 2)) - halfSide);
        int top = (int) (((double) (height / 2)) - halfSide);
        Rect rect = new Rect(left, top, (int) (((double) left) + squareSide), (int) (squareSide + ((double) top)));
        // fitCenter keeps the aspect ratio within the rect's bounds and can return the source
        // itself when no scaling is needed, which the recycle check below relies on.
        Bitmap scaledSource = TransformationUtils.fitCenter(source, this.bitmapPool, rect.width(), rect.height());
        // Centering uses the scaled bitmap's own size, so a non-square image still sits in the
        // middle of the circle.
        canvas.drawBitmap(scaledSource, (float) ((width / 2) - (scaledSource.getWidth() / 2)), (float) ((height / 2) - (scaledSource.getHeight() / 2)), null);
        // A scaled copy is recycled once drawn; it must not be used after this.
        if (scaledSource != source) {
            scaledSource.recycle();
        }
        return BitmapResource.obtain(bitmap, this.bitmapPool);
    }

    @Override
    public String getId() {
        // size and color are concatenated as strings into the cache id.
        return "FitAllInsideCircleTranformation() " + this.size + this.color;
    }
}
