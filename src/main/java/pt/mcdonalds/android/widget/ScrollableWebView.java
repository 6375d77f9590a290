/*
 * Extends WebView to pass each scroll change to one optional listener after the WebView's own
 * handling. It also exposes the vertical scroll range, which View keeps protected.
 */
package pt.mcdonalds.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ScrollableWebView extends WebView {

    public ScrollableWebView.OnScrollChangedListener listener;

    public interface OnScrollChangedListener {
        void onScrollChanged(int to_x, int to_y, int from_x, int from_y);
    }

    public ScrollableWebView(Context context) {
        super(context);

    }

    /**
     * Returns the vertical scroll range, the height the content spans in scroll units, which can
     * exceed the visible height.
     */
    public int getScrollableContentHeight() {
        return super.computeVerticalScrollRange();
    }

    public void setListener(ScrollableWebView.OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void onScrollChanged(int toX, int toY, int fromX, int fromY) {
        super.onScrollChanged(toX, toY, fromX, fromY);
        // With no listener set, the change is handled only by WebView itself.
        if (this.listener != null) {
            this.listener.onScrollChanged(toX, toY, fromX, fromY);
        }
    }

    public ScrollableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableWebView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
    }

    public ScrollableWebView(Context context, AttributeSet attrs,
                             int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

}
