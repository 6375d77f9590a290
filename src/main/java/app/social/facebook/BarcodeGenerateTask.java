package app.social.facebook;

import a.v.y;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.oned.Code128Writer;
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
      encodeHints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
      encodeHints.put(EncodeHintType.MARGIN, margin);

      c.c.d.c_2 writer;
      // Only these five formats are accepted. Any other throws, and the catch below turns that
      // into a null bitmap.
      if (format == BarcodeFormat.QR_CODE) {
        writer = new c.c.d.i.a_2();
      } else if (format == BarcodeFormat.CODE_128){
        writer = new Code128Writer();
      } else if (format == BarcodeFormat.EAN_8) {
        writer = new c.c.d.g.j_2();
      } else if (format == BarcodeFormat.EAN_13) {
        writer = new c.c.d.g.i_2();
      } else if (format == BarcodeFormat.CODE_39) {
        writer = new c.c.d.g.e_2();
      } else {
        throw new RuntimeException("Format Not supported.");
      }

      c.c.d.e.b_2 innerMatrix = writer.a(contentsToEncode, format, height, width, encodeHints);

      // To Bitmap from innerMatrix
      int innerMatrixWidth = innerMatrix.a;
      int innerMatrixHeight = innerMatrix.b;
      // RGB_565 has no alpha. Every pixel is set to pure black or white from the matrix.
      bitmap = Bitmap.createBitmap(innerMatrixWidth, innerMatrixHeight, Bitmap.Config.RGB_565);

      for (int x = 0; x < innerMatrixWidth; x++) {
        for (int y = 0; y < innerMatrixHeight; y++) {
          bitmap.setPixel(x, y, innerMatrix.a(x, y) ? Color.BLACK : Color.WHITE);
        }
      }
    } catch (Exception ex) {

      String address = "Something went wrong when encoding your bar code.\n" + ex.getMessage();
      bitmap = null;
    }

    // Runs on the background thread. When cacheResult is false, encodedBitmap stays null for the
    // callback.
    if (cacheResult) {
      encodedBitmap = y.a(bitmap);
    }

    return bitmap;
  }

  @Override public void onPostExecute(Bitmap bitmap) {
    super.onPostExecute(bitmap);
    // Runs on the main thread. callback must not be null.
    callback.onBitmapReady(contents, bitmap, encodedBitmap);
  }
}
