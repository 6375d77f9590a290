/*
 * Concrete user status listener whose activity field is what UserStatusCallback reads to reach the
 * presenter.
 */
package app.presenter.trades;

import pt.mcdonalds.android.ui.menu.lanmenex.points.trades.ExclusiveTradesActivity;

public class UserStatusObserver extends UserStatusCallback {

    public final ExclusiveTradesActivity activity;

    public UserStatusObserver(ExclusiveTradesActivity activity) {
        this.activity = activity;
    }
}
