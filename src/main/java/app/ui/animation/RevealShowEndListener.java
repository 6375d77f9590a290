/*
 * Animator listener for a show-style reveal: on start it notifies the callback and applies the
 * color resource as the view's background, and on end it makes the view visible before calling
 * onShowEnd.
 */
package app.ui.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class RevealShowEndListener extends AnimatorListenerAdapter {
    public final AnimationCallback callback;
    public final View view;
    public final Context context;
    public final int colorRes;

    public RevealShowEndListener(AnimationCallback callback, View view, Context context, int colorRes) {
        this.callback = callback;
        this.view = view;
        this.context = context;
        this.colorRes = colorRes;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Set before onShowEnd so the callback already sees the view shown.
        this.view.setVisibility(View.VISIBLE);
        this.callback.onShowEnd();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The color is applied when the animation starts, so it is already in place while the view
        // is being revealed.
        this.callback.onStart();
        // CardView uses setCardBackgroundColor to keep its card background drawable; other views
        // get a plain background color.
        if (this.view instanceof CardView) {
            ((CardView) this.view).setCardBackgroundColor(this.context.getResources().getColor(this.colorRes));
        } else {
            this.view.setBackgroundColor(this.context.getResources().getColor(this.colorRes));
        }
    }
}
