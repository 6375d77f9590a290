package app.ui.binding;

import android.widget.ProgressBar;

import c.f.a.i_2;

/**
 * On each animation update, sets the progress to the animated value, then requests a layout pass.
 */
public final class ProgressBarBinder implements i_2.g_2 {

  public final ProgressBar progressBar;

  public ProgressBarBinder(final ProgressBar progressBar) {
    this.progressBar = progressBar;
  }

  @Override
  public void a(final i_2 animation) {
    final int animatedValue = (int) animation.b();

    progressBar.setProgress(animatedValue);
    progressBar.requestLayout();
  }
}
