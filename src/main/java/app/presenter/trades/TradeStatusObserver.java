/*
 * Concrete trade status listener whose activity field is what TradeStatusCallback reads to reach
 * the presenter.
 */
package app.presenter.trades;

import pt.mcdonalds.android.ui.menu.lanmenex.points.trades.ExclusiveTradesActivity;

public class TradeStatusObserver extends TradeStatusCallback {

    public final ExclusiveTradesActivity activity;

    public TradeStatusObserver(ExclusiveTradesActivity activity) {
        this.activity = activity;
    }
}
