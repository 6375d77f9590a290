package app.image.transform;

import a.v.y;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import c.b.a.j_2;
import c.b.a.q.f_2;
import c.b.a.q.h.i_2;

public class MaskTransformation implements f_2<Bitmap> {
    public final Context context;
    public final int resourceId;
    public c.b.a.q.h.k.c_2 bitmapPool;

    public MaskTransformation(Context context, int resourceId) {
        c.b.a.q.h.k.c_2 pool = j_2.a(context).c_4;
        this.context = context;
        this.resourceId = resourceId;
        this.bitmapPool = pool;
    }

    @Override
    public i_2 a(i_2<Bitmap> resource, int outWidth, int outHeight) {
        // The mask bitmap is decoded from resources on every call.
        return c.b.a.q.j.d.c_2.a(y.a(resource.get(), BitmapFactory.decodeResource(this.context.getResources(), this.resourceId)), this.bitmapPool);
    }

    @Override
    public String a() {
        // Uses the resource name, so each mask resource gives its own string; getResourceName
        // throws if the id does not exist.
        return "mask_transform_" + this.context.getResources().getResourceName(this.resourceId);
    }
}
