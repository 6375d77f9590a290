/*
 * Animator listener for a hide-style reveal. On start it notifies the callback and paints the view
 * with the color resource. On end it calls onHideEnd and, when hideOnEnd is set, makes the view
 * invisible.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class ColorRevealEndListener extends AnimatorListenerAdapter {
    public final AnimationCallback callback;
    public final View view;
    public final Context context;
    public final int colorRes;
    public final boolean hideOnEnd;

    public ColorRevealEndListener(AnimationCallback callback, View view, Context context, int colorRes, boolean hideOnEnd) {
        this.callback = callback;
        this.view = view;
        this.context = context;
        this.colorRes = colorRes;
        this.hideOnEnd = hideOnEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // onHideEnd runs before the visibility change, so the callback still sees the view as
        // visible.
        this.callback.onHideEnd();
        if (this.hideOnEnd) {
            // INVISIBLE, not GONE, so the view keeps its layout space.
            this.view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        this.callback.onStart();
        // A CardView's color goes through setCardBackgroundColor so the card keeps its own rounded
        // background drawable rather than having it replaced by a flat color.
        if (this.view instanceof CardView) {
            ((CardView) this.view).setCardBackgroundColor(this.context.getResources().getColor(this.colorRes));
        } else {
            this.view.setBackgroundColor(this.context.getResources().getColor(this.colorRes));
        }
    }
}
