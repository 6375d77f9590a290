/*
 * Drives a ProgressBar's progress from each frame of an integer ValueAnimator.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import com.nineoldandroids.animation.ValueAnimator;

public final class ProgressBarBinder implements ValueAnimator.AnimatorUpdateListener {

  public final ProgressBar progressBar;

  public ProgressBarBinder(final ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  @Override
  public void onAnimationUpdate(final ValueAnimator animation) {
    // Requires Integer animated values; any other type fails the cast.
    final int animatedValue = (int) animation.getAnimatedValue();

    progressBar.setProgress(animatedValue);
    // A relayout is requested after every frame's progress change.
    progressBar.requestLayout();
  }
}
