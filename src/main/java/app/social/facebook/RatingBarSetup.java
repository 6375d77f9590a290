package app.social.facebook;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RatingBar;

/**
 * Configures a rating bar for whole-star input: centered in a FrameLayout at wrap-content size,
 * five stars, maximum 5 and steps of one star, so getRating returns values such as 3.0 or 4.0.
 */
public class RatingBarSetup implements Runnable {
    public final RatingBar ratingBar;

    public RatingBarSetup(RateAppDialog rateAppDialog, RatingBar ratingBar) {
        this.ratingBar = ratingBar;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams
                .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        ratingBar.setLayoutParams(params);
        ratingBar.setMax(5);
        ratingBar.setStepSize(1);
        ratingBar.setNumStars(5);
    }
}
