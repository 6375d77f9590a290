package app.social.facebook;

import android.graphics.Bitmap;

/**
 * bitmap is null when encoding failed. encodedValue is null unless the task was asked to cache its
 * result.
 */
public interface BitmapResultListener {

  /**
   * Provide the encoded bitmap result to the caller.
   *
   * @param contents The contents that will be displayed.
   * @param bitmap   A reference to the created bitmap.
   *
   * @param encodedValue A reference to the Base64 encoded bitmap value.
   */
  void onBitmapReady(String contents, Bitmap bitmap, String encodedValue);
}
