/*
 * Renders a text string as a black-and-white barcode or QR code bitmap on a background thread
 * using ZXing, optionally with a Base64 string of it, and hands both to a listener. The
 * constructor stores every option. doInBackground picks a writer for the format, encodes a bit
 * matrix and paints it pixel by pixel. onPostExecute then passes the original contents, the bitmap
 * and encodedBitmap to the callback. Any exception while encoding yields a null bitmap instead of
 * propagating.
 */
package app.social.facebook;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.Code39Writer;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.oned.EAN8Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class BarcodeGenerateTask extends AsyncTask<Void, Integer, Bitmap> {

  // region Options inputted by developer.
  public String contents;

  public BarcodeFormat format;
  public int margin;
  public int height;
  public int width;
  // endregion

  public final boolean cacheResult;

  public BitmapResultListener callback;

  public String encodedBitmap;

  public BarcodeGenerateTask(String contents, BarcodeFormat format, int width, int height, int margin, boolean cacheResult,
                             BitmapResultListener callback) {

    this.contents = contents;
    this.format = format;
    this.width = width;
    this.height = height;
    this.margin = margin;

    this.cacheResult = cacheResult;

    this.callback = callback;
  }

  @Override public Bitmap doInBackground(Void... params) {

    Bitmap bitmap = null;

    String contentsToEncode = contents;
    BarcodeFormat format = this.format;
    int width = this.width;
    int height = this.height;
    int margin = this.margin;

    try {

      Hashtable<EncodeHintType, Object> encodeHints = new Hashtable<EncodeHintType, Object>();
      // Level L only affects QR codes and gives the smallest symbol for a given content length.
      encodeHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
      encodeHints.put(EncodeHintType.MARGIN, margin);

      Writer writer;
      if (format == BarcodeFormat.QR_CODE) {
        writer = new QRCodeWriter();
      } else if (format == BarcodeFormat.CODE_128){
        writer = new Code128Writer();
      } else if (format == BarcodeFormat.EAN_8) {
        writer = new EAN8Writer();
      } else if (format == BarcodeFormat.EAN_13) {
        writer = new EAN13Writer();
      } else if (format == BarcodeFormat.CODE_39) {
        writer = new Code39Writer();
      } else {
        // This is thrown inside the try, so an unsupported format ends up as a null bitmap rather
        // than a crash.
        throw new RuntimeException("Format Not supported.");
      }

      BitMatrix innerMatrix = writer.encode(contentsToEncode, format, height, width, encodeHints);

      // To Bitmap from innerMatrix
      int innerMatrixWidth = innerMatrix.getWidth();
      // The bitmap takes its size from the matrix, which can differ from the requested dimensions.
      int innerMatrixHeight = innerMatrix.getHeight();
      // RGB_565 is enough because only black and white pixels are drawn.
      bitmap = Bitmap.createBitmap(innerMatrixWidth, innerMatrixHeight, Bitmap.Config.RGB_565);

      for (int x = 0; x < innerMatrixWidth; x++) {
        for (int y = 0; y < innerMatrixHeight; y++) {
          bitmap.setPixel(x, y, innerMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
      }
    } catch (Exception ex) {
      bitmap = null;
    }

    if (cacheResult) {
      // The Base64 string is built here on the worker thread so the callback receives it ready;
      // without caching, encodedBitmap stays null.
      encodedBitmap = AppUtils.encodeBase64(bitmap);
    }

    return bitmap;
  }

  @Override public void onPostExecute(Bitmap bitmap) {
    super.onPostExecute(bitmap);
    callback.onBitmapReady(contents, bitmap, encodedBitmap);
  }
}
