/*
 * An edit text that passes every key event it sees before the input method to an optional
 * listener. It never consumes the event, so normal handling continues afterwards.
 */
package pt.mcdonalds.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class KeyboardBackListenerEditText extends CleanableEditText {
    public KeyImeChange keyImeChangeListener;

    public KeyboardBackListenerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardBackListenerEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyImeChangeListener != null) {
            keyImeChangeListener.onKeyIme(keyCode, event);
        }
        // Always false, so the event, including back, still reaches the input method and the view.
        return false;
    }

    public void setKeyImeChangeListener(KeyImeChange listener) {
        keyImeChangeListener = listener;
    }

    /**
     * Callback receiving the raw key code and event.
     */
    public interface KeyImeChange {
        void onKeyIme(int keyCode, KeyEvent event);
    }
}
