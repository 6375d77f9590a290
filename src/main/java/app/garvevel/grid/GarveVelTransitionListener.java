/*
 * Handles the shared-element enter transition into the grid. On start it scrolls to the host's
 * current item, expanding the panel first when that item is not fully visible. On end or cancel it
 * applies the measured panel height, unregisters itself from the transition and re-enables the
 * pager switch.
 */
package app.garvevel.grid;

import android.transition.Transition;

import androidx.recyclerview.widget.GridLayoutManager;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class GarveVelTransitionListener implements Transition.TransitionListener {

    public final GarveVelGridFragment fragment;
    public final Transition transition;

    public GarveVelTransitionListener(GarveVelGridFragment fragment, Transition transition) {
        this.fragment = fragment;
        this.transition = transition;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        int currentPosition = fragment.pagerFragment.currentPosition;
        // With no grid, both bounds are 0, so any position other than 0 counts as off screen. When
        // no item is fully visible, the layout manager returns -1 for both bounds.
        int firstVisibleItemIndex = fragment.grid != null ? ((GridLayoutManager)fragment.grid.getLayoutManager()).findFirstCompletelyVisibleItemPosition() : 0;
        int lastVisibleItemIndex = fragment.grid != null ? ((GridLayoutManager) fragment.grid.getLayoutManager()).findLastCompletelyVisibleItemPosition() : 0;

        // Example: with items 3 to 8 fully visible and a current position of 10, the panel expands
        // and the grid scrolls to 10. A current position of 5 only scrolls.
        if (currentPosition < firstVisibleItemIndex || currentPosition > lastVisibleItemIndex) {
            if (fragment.slidingLayout != null) {
                fragment.slidingLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                if (fragment.grid != null) {
                    fragment.grid.smoothScrollToPosition(currentPosition);
                }
            }
        }
        else if (fragment.grid != null) {
            fragment.grid.smoothScrollToPosition(fragment.pagerFragment.currentPosition);
        }
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Applies the height measured in showGarveVel once the transition is over, setting it only
        // when it differs.
        if (fragment.binding.slidingLayout.getPanelHeight() != fragment.pagerFragment.lastPosition) {
            fragment.binding.slidingLayout.setPanelHeight(fragment.pagerFragment.lastPosition);
        }
        if (this.transition != null) {
            // The listener removed is the fragment's registered one. Clearing the field afterwards
            // lets onAttach or onCreateView register a fresh listener for the next transition.
            this.transition.removeListener(fragment.transitionListener2);
        }
        fragment.transitionListener2 = null;
        // Re-opens the pager action that onMenuItemClick closed.
        fragment.pagerSwitchAllowed.set(true);
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        // A cancelled transition runs the same cleanup, so the pager switch is never left
        // disabled.
        onTransitionEnd(transition);
    }

    /**
     * Pausing needs no handling.
     */
    @Override
    public void onTransitionPause(Transition transition) {

    }

    /**
     * Resuming needs no handling.
     */
    @Override
    public void onTransitionResume(Transition transition) {

    }
}
