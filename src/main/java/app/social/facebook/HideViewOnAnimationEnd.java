/*
 * Sets the held view to GONE when the animation ends, which also follows a cancel, so the view
 * stops taking layout space.
 */
package app.social.facebook;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewOnAnimationEnd extends AnimatorListenerAdapter {

  // region Attributes.
  public final View view;
  // endregion

  public HideViewOnAnimationEnd(View view) {
    super();
    this.view = view;
  }

  @Override public void onAnimationEnd(Animator animation) {
    view.setVisibility(View.GONE);
  }
}
