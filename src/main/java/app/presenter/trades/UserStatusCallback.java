package app.presenter.trades;

import c.c.a.a.k.kd;
import c.c.b.d.b_2;
import c.c.b.d.c_2;
import c.c.b.d.l;

/**
 * Callback class that will be used to handle the changes to the users statuses
 * when participating in the experiences.
 */
public abstract class UserStatusCallback implements l {

    @Override
    public void a(b_2 valueSnapshot) {
        // When this check fails, the presenter is not called.
        if (!valueSnapshot.a()) {
            String valueError = "No info is available for the user referring experience: " + valueSnapshot.b();
            return;
        }
        b_2 statusSnapShot = valueSnapshot.a("status");
        b_2 messageSnapShot = valueSnapshot.a("message");
        b_2 tradessLeft = valueSnapshot.a("trades_left");
        // Without a "status" child the whole update is skipped, even if "message" or "trades_left"
        // exist.
        if (!statusSnapShot.a()) {
            return;
        }
        int status = kd.a(statusSnapShot.a.a.getValue(), Integer.class);
        // The "message" value is passed to updateTradeStatus as its tradeId argument.
        String message = kd.a(messageSnapShot.a.a.getValue(), String.class);
        String logMessage = "Update user's status with new value: " + status;
        int tradesLeft = kd.a(tradessLeft.a.a.getValue(), Integer.class);
        ((UserStatusObserver) this).activity.getTradesPresenter().updateTradeStatus(status, message, tradesLeft);
    }

    @Override
    public void a(c_2 error) {
        String message = "An error occurred while obtaining the user's info event value:" + error.b;
    }
}
