/*
 * Handles toolbar menu clicks; only the grid action does anything, and only while the fragment's
 * readyToReveal flag is set. On Lollipop and later, with a card present, it slides the
 * neighbouring cards out and shrinks the current card with a 400 ms circular clip from its full
 * width to half of it. CardRevealCallback then hides the card's content and has the host show the
 * grid. Otherwise, it asks the host to show the grid at once.
 */
package garvevel.pager;

import android.animation.Animator;
import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.ViewAnimationUtils;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.ui.animation.ColorRevealEndListener;

import pt.mcdonalds.R;

public class GridToggleListener implements Toolbar.OnMenuItemClickListener {


    public final GarveVelPagerFragment fragment;

    public GridToggleListener(GarveVelPagerFragment hostFragment) {
        this.fragment = hostFragment;
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.action_grid: {
                // getAndSet checks and clears the flag in one step, so a second tap during the
                // shrink is ignored until revealCard's onStart sets it again.
                if(fragment.readyToReveal.getAndSet(false)) {
                    // determine current card
                    final int currentPosition = fragment.getCurrentPosition();
                    CardView cardView = fragment.adapter.getCardView(currentPosition);
                    if (cardView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Apply slide out animations to remaining cards
                        if (currentPosition > 0) {
                            fragment.adapter.getCardView(currentPosition - 1).startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.garvevel_slide_out_left));
                        }
                        if (currentPosition + 1 < fragment.adapter.getCount()) {
                            fragment.adapter.getCardView(currentPosition + 1).startAnimation(AnimationUtils.loadAnimation(fragment.getContext(), R.anim.garvevel_slide_out_right));
                        }

                        // Shrink current card
                        // get the center for the clipping circle
                        if (fragment.revealCenterX == -1 || fragment.revealCenterY == -1) {
                            // Shares the fragment's cached centre, so the shrink and a later
                            // reveal use the same circle centre.
                            fragment.revealCenterX = (cardView.getWidth() / 2);
                            fragment.revealCenterY = (cardView.getHeight() / 2);
                        }
                        // create the animator for this view (shrinking from the full width to half of it)
                        final Context context = fragment.getContext();
                        // For a card 300 px wide, the clip shrinks from radius 300 to 150.
                        final int startRadius = cardView.getWidth();
                        final int finishRadius = cardView.getWidth() / 2;
                        final int x = fragment.revealCenterX;
                        final int y = fragment.revealCenterY;
                        final CardRevealCallback callback = new CardRevealCallback(fragment, cardView);
                        Animator anim = ViewAnimationUtils.createCircularReveal(cardView, x, y,
                                startRadius, finishRadius);
                        // start the animation
                        anim.addListener(new ColorRevealEndListener(callback, cardView, context, R.color.white, false));
                        anim.setDuration(400);
                        anim.start();
                    } else {
                        // No animation desired, display data immediately
                        fragment.hostFragment.showGridFragment();
                    }
                }
                break;
            }
        }
        // Returns false for every item, so the click is not reported as consumed.
        return false;
    }
}
