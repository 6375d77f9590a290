/*
 * Reacts to Back pressed while the keyboard is shown, making the same error-visibility call as the
 * Done handler and hiding the keyboard.
 */
package app.points.transfer;

import android.view.KeyEvent;

import pt.mcdonalds.android.ui.menu.lanmenex.points.transfer.PointsTransferActivity;
import pt.mcdonalds.android.widget.KeyboardBackListenerEditText;

public class KeyImeBackHandler implements KeyboardBackListenerEditText.KeyImeChange {
    public final PointsTransferActivity activity;

    public KeyImeBackHandler(PointsTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onKeyIme(int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP means one press, which delivers both down and up events, runs
        // this once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            PointsTransferActivity.setErrorVisibility(activity, 0);
            PointsTransferActivity.hideKeyboard(activity);
        }
    }
}
