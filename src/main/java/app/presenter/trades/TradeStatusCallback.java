package app.presenter.trades;

import c.c.a.a.k.kd;
import c.c.b.d.b_2;
import c.c.b.d.c_2;
import c.c.b.d.l;

public abstract class TradeStatusCallback implements l {

    @Override
    public void a(b_2 valueSnapshot) {
        // When this check fails, the presenter is not called and the trade status stays as it was.
        if (!valueSnapshot.a()) {
            String valueError = "No info is available for the trade: " + valueSnapshot.b();
            return;
        }
        b_2 statusSnapShot = valueSnapshot.a("status");
        // A trade with no "status" child is treated as status 2, which shows upcoming.
        if (!statusSnapShot.a()) {
            ((TradeStatusObserver)this).activity.getTradesPresenter().onStatusChanged(2);
            return;
        }
        int status = kd.a(statusSnapShot.a.a.getValue(), Integer.class);
        String message = "Update trade status with new value: " + status;
        ((TradeStatusObserver)this).activity.getTradesPresenter().onStatusChanged(status);
    }

    @Override
    public void a(c_2 error) {
        String message = "An error occurred while obtaining the trade's info event value:" + error.b;
    }
}
