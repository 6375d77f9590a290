/*
 * Drives the grid fragment's toolbar from the sliding panel. As the panel slides, the toolbar
 * background's opacity follows the slide offset and the title appears past halfway. When the panel
 * collapses, the grid scrolls back to its first item. Events from panels that are not a
 * RecyclerView are ignored.
 */
package app.garvevel.grid;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import pt.mcdonalds.R;

public class GarveVelPanelSlideListener extends SlidingUpPanelLayout.SimplePanelSlideListener {

    public final GarveVelGridFragment fragment;
    /**
     * Base color whose alpha is replaced on each slide; the fragment passes green.
     */
    public final int color;

    public GarveVelPanelSlideListener(GarveVelGridFragment fragment, int color) {
        super();
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
        if (!(panel instanceof RecyclerView)) {
            return;
        }

        // Example: an offset of 0.4 gives an alpha of 102. Negative offsets give 0, and Math.min
        // caps the result at 255.
        int colorAlpha = slideOffset >= 0 ? (int)(255 * slideOffset) : 0;
        fragment.toolbar.setBackgroundColor(ColorUtils.setAlphaComponent(color, Math.min(colorAlpha, 255)) );

        if (slideOffset > 0.5f) {
            // Checking the current alpha makes the slide-in animation start only once, when the
            // offset crosses 0.5, rather than on every slide event.
            if (fragment.binding.toolbar.toolbarTitle.getAlpha() != 1) {
                fragment.binding.toolbar.toolbarTitle.setAlpha(1);
                @SuppressWarnings("ResourceType")
                Animation animation = AnimationUtils.loadAnimation(fragment.getContext(), R.anim.fade_and_slide_in_right_toolbar_title);
                fragment.binding.toolbar.toolbarTitle.startAnimation(animation);
            }
        }
        else if (fragment.binding.toolbar.toolbarTitle.getAlpha() != 0) {
            // Below halfway the title is hidden at once, without an animation.
            fragment.binding.toolbar.toolbarTitle.setAlpha(0);
        }
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (!(panel instanceof RecyclerView)) {
            return;
        }

        if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            // On collapse the grid returns to its first item, so it starts from the top when
            // opened again.
            fragment.grid.scrollToPosition(0);
        }
    }
}
