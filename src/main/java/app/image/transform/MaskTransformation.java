/*
 * Glide transformation that passes the loaded bitmap and a mask bitmap, decoded from a drawable
 * resource, to AppUtils.applyMask and wraps the returned bitmap for the bitmap pool.
 */
package app.image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import app.social.facebook.AppUtils;

public class MaskTransformation implements Transformation<Bitmap> {
    public final Context context;
    public final int resourceId;
    public BitmapPool bitmapPool;

    public MaskTransformation(Context context, int resourceId) {
        BitmapPool pool = Glide.get(context).getBitmapPool();
        this.context = context;
        this.resourceId = resourceId;
        this.bitmapPool = pool;
    }

    @Override
    public Resource<Bitmap> transform(Resource<Bitmap> resource, int outWidth, int outHeight) {
        // The mask resource is decoded again on every transform call; nothing is cached between
        // calls.
        return BitmapResource.obtain(AppUtils.applyMask(resource.get(), BitmapFactory.decodeResource(this.context.getResources(), this.resourceId)), this.bitmapPool);
    }

    @Override
    public String getId() {
        // The id uses the resource's name, so any instances sharing a mask resource share cache
        // entries.
        return "mask_transform_" + this.context.getResources().getResourceName(this.resourceId);
    }
}
