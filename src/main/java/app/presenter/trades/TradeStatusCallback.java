/*
 * Firebase value listener that turns a snapshot's status child into a trade status for the
 * activity's presenter. It reaches the activity by casting itself to TradeStatusObserver, so it
 * works only through that subclass. A missing snapshot is ignored, and a missing status child is
 * passed on as 2, which shows upcoming. Cancellations are not passed to the presenter.
 */
package app.presenter.trades;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;


public abstract class TradeStatusCallback implements ValueEventListener {

    @Override
    public void onDataChange(DataSnapshot valueSnapshot) {
        if (!valueSnapshot.exists()) {
            return;
        }
        DataSnapshot statusSnapShot = valueSnapshot.child("status");
        if (!statusSnapShot.exists()) {
            ((TradeStatusObserver)this).activity.getTradesPresenter().onStatusChanged(2);
            return;
        }
        int status = statusSnapShot.getValue(Integer.class);
        String message = "Update trade status with new value: " + status;
        ((TradeStatusObserver)this).activity.getTradesPresenter().onStatusChanged(status);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        String message = "An error occurred while obtaining the trade's info event value:" + error.getMessage();
    }
}
