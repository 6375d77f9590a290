// Stands in for the listener of the pull-to-refresh layout the app carried in this package (see
// MaterialRefreshLayout).
package pt.mcdonalds.android.widget.pulltorefresh;

public abstract class MaterialRefreshListener {

    /** The content was pulled past the threshold and let go: refresh, then call finishRefresh. */
    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    /** While pulling: how far, as degrees of a turn (360 at the refresh threshold). */
    public void onOverScrollUpdate(float scrollValue) {
    }

    /** A pull let go before the threshold; the gesture's horizontal and vertical travel in pixels. */
    public void onRefreshCancelled(float touchX, float touchY) {
    }

    /** The refresh has ended and the content is back in place. */
    public void onFinish() {
    }
}
