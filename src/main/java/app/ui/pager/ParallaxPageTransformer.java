/*
 * ViewPager page transformer that shifts a child view with the given id against the page's scroll
 * for a parallax effect. For pages partly on screen it also shrinks their width scale and fades
 * them out as they move off center.
 */
package app.ui.pager;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ParallaxPageTransformer implements ViewPager.PageTransformer {
    public int marginOffset = 0;
    public float parallaxFactor = 0.9f;
    public int viewId;

    public ParallaxPageTransformer(int viewId) {
        this.viewId = viewId;
    }

    @Override
    public void transformPage(View view, float position) {
        View parallaxView = view.findViewById(this.viewId);
        // Only pages strictly between -1 and 1, that is partly visible, are changed; pages without
        // the target view are left alone.
        if (parallaxView != null && position > -1.0f && position < 1.0f) {
            // The child moves opposite to the page: with width 400, position 0.5 and factor 0.9 it
            // moves by -180 px.
            parallaxView.setTranslationX(-(((float) parallaxView.getWidth()) * position * this.parallaxFactor));
            // With the default marginOffset of 0 this is 1.0, so off-center pages keep full width
            // unless a margin is set.
            float pageScale = (((float) view.getWidth()) - ((float) this.marginOffset)) / ((float) view.getWidth());
            if (position == 0.0f) {
                view.setScaleX(1.0f);
            } else {
                view.setScaleX(pageScale);
            }
            if (position < 0.0f) {
                // Pages to the left fade twice as fast: position -0.25 gives alpha 0.5, while
                // position 0.5 on the right gives 0.75.
                view.setAlpha(1.0f - Math.abs(position * 2.0f));
            }
            if (position > 0.0f) {
                view.setAlpha(1.0f - Math.abs(position / 2.0f));
            }
        }
    }
}
