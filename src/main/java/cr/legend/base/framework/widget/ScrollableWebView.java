/*
 * A WebView that forwards each scroll change to one optional listener and exposes the total
 * vertical scroll range. This lets callers track the scroll position against the full content
 * height.
 */
package cr.legend.base.framework.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollableWebView extends WebView {

    public OnScrollChangedListener listener;

    public ScrollableWebView(Context context) {
        super(context);
    }

    /**
     * The protected computeVerticalScrollRange is made public, giving the full scrollable content
     * height in pixels.
     */
    public int getScrollableContentHeight() {
        return super.computeVerticalScrollRange();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        // Forwarded only after the WebView's own handling. Setting the listener to null stops the
        // forwarding.
        if (listener != null) listener.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Only one listener is held, and each call replaces the previous one.
     */
    public void setListener(final OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public static interface OnScrollChangedListener {

        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public ScrollableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScrollableWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
