/*
 * Drives the current card through the shared-element enter transition. At the start it records the
 * pager's current item, slides the neighbouring cards in, and makes the current card transparent,
 * flat and empty of content. When the transition ends or is cancelled, it unregisters itself from
 * the fragment's transition and calls revealCard, which restores the background, elevation and
 * content.
 */
package garvevel.pager;

import android.transition.Transition;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import pt.mcdonalds.R;

public class GarveVelTransitionListener implements Transition.TransitionListener {
    public final GarveVelPagerFragment fragment;

    /**
     * Stays at -1 until onTransitionStart reads the pager, and onTransitionEnd reveals the card at
     * this position.
     */
    public int currentPosition;

    public GarveVelTransitionListener(GarveVelPagerFragment hostFragment) {
        this.fragment = hostFragment;
        currentPosition = -1;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // determine current card
        currentPosition = fragment.getCurrentPosition();

        // Apply slide in animations to support cards on sides
        if (currentPosition > 0) {
            fragment.adapter.getCardView(currentPosition - 1).startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.garvevel_slide_in_left));
        }
        // Guards the right neighbour: with 5 cards and position 4, 5 is not below 5, so no
        // animation starts.
        if ((currentPosition + 1) < fragment.adapter.getCount()) {
            fragment.adapter.getCardView(currentPosition + 1).startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.garvevel_slide_in_right));
        }

        // initially card should be transparent
        CardView cardView = fragment.adapter.getCardView(currentPosition);
        cardView.setCardBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.transparent));
        // flattening card
        cardView.setCardElevation(0.f);
        // initially hide the card's content so that the card keeps only the color
        cardView.findViewById(R.id.check).setVisibility(View.GONE);
        cardView.findViewById(R.id.name).setVisibility(View.GONE);
        cardView.findViewById(R.id.counter).setVisibility(View.GONE);
        (cardView.findViewById(R.id.picture)).requestLayout();
    }

    @Override
    public void onTransitionEnd(Transition transition) {
        // Removing the listener and clearing the field let onAttach or onCreateView register a
        // fresh listener for a later transition.
        if (fragment.sharedEnterTransition != null) {
            fragment.sharedEnterTransition.removeListener(fragment.transitionListener3);
        }
        fragment.transitionListener3 = null;
        fragment.revealCard(fragment.adapter.getCardView(currentPosition));
    }

    @Override
    public void onTransitionCancel(Transition transition) {
        // A cancelled transition still reveals the card, so it is not left transparent and empty.
        onTransitionEnd(transition);
    }

    @Override
    public void onTransitionPause(Transition transition) {
        // Not used
    }

    @Override
    public void onTransitionResume(Transition transition) {
        // Not used
    }
}
