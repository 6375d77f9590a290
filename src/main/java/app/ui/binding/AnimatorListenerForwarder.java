/*
 * Wraps an optional nineoldandroids AnimatorListener and forwards start, end, cancel and repeat to
 * it, just as AnimatorListenerDelegate does.
 */
package app.ui.binding;

import com.nineoldandroids.animation.Animator;

public final class AnimatorListenerForwarder implements Animator.AnimatorListener {

  /**
   * May be null; each callback then returns without effect.
   */
  public final Animator.AnimatorListener delegate;

  public AnimatorListenerForwarder(final Animator.AnimatorListener delegate) {
    this.delegate = delegate;
  }

  @Override
  public void onAnimationStart(final Animator animation) {
    if (delegate != null) {
      delegate.onAnimationStart(animation);
    }
  }

  @Override
  public void onAnimationEnd(final Animator animation) {
    if (delegate != null) {
      delegate.onAnimationEnd(animation);
    }
  }

  @Override
  public void onAnimationCancel(final Animator animation) {
    if (delegate != null) {
      delegate.onAnimationCancel(animation);
    }
  }

  @Override
  public void onAnimationRepeat(final Animator animation) {
    if (delegate != null) {
      delegate.onAnimationRepeat(animation);
    }
  }
}
