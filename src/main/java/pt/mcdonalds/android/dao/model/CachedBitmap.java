/*
 * Pairs a Bitmap with an optional base64 string.
 */
package pt.mcdonalds.android.dao.model;

import android.graphics.Bitmap;

public class CachedBitmap {

    public Bitmap bitmap;
    public String base64;

    public CachedBitmap(Bitmap bitmap, String base64) {
        this.bitmap = bitmap;
        this.base64 = base64;
    }

    /**
     * The base64 string stays null on this path.
     */
    public CachedBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getBase64() {
        return base64;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
