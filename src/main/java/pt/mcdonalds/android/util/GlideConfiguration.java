/*
 * Leaves Glide's component registration unchanged and asks it to prefer ARGB_8888 decoding, which
 * uses four bytes per pixel for full colour and alpha.
 */
package pt.mcdonalds.android.util;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration implements GlideModule
{
    @Override
    public void registerComponents(final Context context, final Glide registryBuilder) {
    }
    
    @Override
    public void applyOptions(final Context context, final GlideBuilder glideBuilder) {
        glideBuilder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }
}
