/*
 * Glide module that asks Glide to prefer ARGB_8888 decoding, which keeps full alpha and colour
 * depth, and registers no extra components.
 */
package cr.legend.base.framework.utils.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;

import com.bumptech.glide.load.DecodeFormat;

public class GlideConfiguration implements GlideModule {

    @Override public void applyOptions(final Context context, final GlideBuilder template) {
        template.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    /**
     * Left empty, so Glide keeps its own loaders and decoders.
     */
    @Override public void registerComponents(final Context context, final Glide template) {

    }
}
