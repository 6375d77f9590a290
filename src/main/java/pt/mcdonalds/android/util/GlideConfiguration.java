package pt.mcdonalds.android.util;

import android.content.Context;

import c.b.a.j_2;
import c.b.a.k_2;
import c.b.a.s.a_2;

import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration implements a_2
{
    @Override
    public void a(final Context context, final j_2 registryBuilder) {
    }
    
    @Override
    public void a(final Context context, final k_2 glideBuilder) {
        // Bitmaps decode preferring 32-bit ARGB, trading memory for colour quality.
        glideBuilder.g = DecodeFormat.PREFER_ARGB_8888;
    }
}
