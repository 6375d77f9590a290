/*
 * Reacts to slides of the fragment's panel when the sliding view is a RecyclerView. It moves
 * backgroundView up in step with the slide and refreshes the highlights pager once per slide. When
 * the panel collapses, it scrolls the menu list back to the top.
 */
package app.ui.ixvotro;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class PanelSlideListener extends SlidingUpPanelLayout.SimplePanelSlideListener {

    public final IxvoTroFragment fragment;
    /**
     * Allows one notifyDataSetChanged per slide; it is reset when the panel settles collapsed or
     * expanded.
     */
    public boolean scrolled = false;

    public PanelSlideListener(IxvoTroFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPanelSlide(final View panel, float slideOffset) {

        if (!(panel instanceof RecyclerView)) {
            return;
        }

        if (!scrolled && fragment.binding.highlightsPager.getAdapter() != null) {
            this.scrolled = true;
            fragment.binding.highlightsPager.getAdapter().notifyDataSetChanged();
        }

        // Example: an offset of 0.5 moves the background up 300 px, and a full slide of 1.0 moves
        // it 600 px.
        fragment.binding.backgroundView.setTranslationY(-slideOffset * 600.0F);
        fragment.binding.backgroundView.invalidate();
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState,
                                    SlidingUpPanelLayout.PanelState newState) {

        if (!(panel instanceof RecyclerView)) {
            return;
        }

        if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            fragment.binding.menuList.scrollToPosition(0);

            this.scrolled = false;
        }

        if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            this.scrolled = false;
        }

    }
}
