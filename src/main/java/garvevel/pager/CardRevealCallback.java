/*
 * Runs when the grid action's shrink animation on a card finishes: it hides the card's check, name
 * and counter views, makes the card transparent and has the host fragment switch to the grid. When
 * a show animation ends, it flattens the card's elevation to zero.
 */
package garvevel.pager;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.ui.animation.AnimationCallback;

import pt.mcdonalds.R;

public class CardRevealCallback implements AnimationCallback {
    public final GarveVelPagerFragment fragment;
    public final CardView cardView;

    public CardRevealCallback(GarveVelPagerFragment hostFragment, CardView cardView) {
        this.fragment = hostFragment;
        this.cardView = cardView;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onHideEnd() {
        cardView.findViewById(R.id.check).setVisibility(View.INVISIBLE);
        cardView.findViewById(R.id.name).setVisibility(View.INVISIBLE);
        cardView.findViewById(R.id.counter).setVisibility(View.INVISIBLE);
        cardView.setCardBackgroundColor(ContextCompat.getColor(fragment.getContext(), R.color.transparent));
        // The content views and background must be cleared before the grid is shown, because
        // revealCard later restores them only in its own start and show-end steps.
        fragment.hostFragment.showGridFragment();
    }

    @Override
    public void onShowEnd() {
        cardView.setCardElevation(0f);
    }
}
