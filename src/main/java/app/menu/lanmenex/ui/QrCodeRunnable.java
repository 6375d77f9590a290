/*
 * Runnable that measures the fragment's profile icon and generates a QR code of the given content
 * at that width, handing the fragment in as the listener that receives the finished bitmap.
 */
package app.menu.lanmenex.ui;

import android.graphics.Color;
import android.view.ViewGroup;

import app.social.facebook.AppUtils;

import com.google.zxing.BarcodeFormat;

/**
 * Builds a square QR code sized to profileIcon, where the fragment shows it.
 */
public class QrCodeRunnable implements Runnable {

    public final LanmeNexFragment fragment;
    public final String content;

    public QrCodeRunnable(LanmeNexFragment fragment, String content) {
        this.fragment = fragment;
        this.content = content;
    }

    @Override
    public void run() {
        // Measuring first gives getMeasuredWidth a value to size the code from; that one width is
        // used for both sides.
        fragment.binding.profileInfo.profileIcon.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int width = fragment.binding.profileInfo.profileIcon.getMeasuredWidth();

        AppUtils.generateBarcode(content, BarcodeFormat.QR_CODE, width, width, Color.TRANSPARENT, true, fragment);
    }
}
