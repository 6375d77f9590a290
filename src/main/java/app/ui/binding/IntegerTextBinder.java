/*
 * Writes each integer frame of a ValueAnimator into a TextView, raw or through a format string.
 */
package app.ui.binding;

import android.text.TextUtils;
import android.widget.TextView;

import com.nineoldandroids.animation.ValueAnimator;

public final class IntegerTextBinder implements ValueAnimator.AnimatorUpdateListener {

  public final String format;
  public final TextView textView;

  public IntegerTextBinder(final String format, final TextView textView) {
    this.format = format;
    this.textView = textView;
  }

  @Override
  public void onAnimationUpdate(final ValueAnimator animation) {
    // The animator must yield Integer values, for example one from ValueAnimator.ofInt; other
    // types fail this cast.
    final int animatedValue = (int) animation.getAnimatedValue();

    if (TextUtils.isEmpty(format)) {
      textView.setText(String.valueOf(animatedValue));
    } else {
      // With format "%d%%" and value 42 the text becomes "42%", formatted in the default locale.
      textView.setText(String.format(format, animatedValue));
    }
  }
}
