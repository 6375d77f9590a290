/*
 * Forwards a user's status, message and trades left to the activity's presenter through
 * updateTradeStatus, reaching the activity by casting itself to UserStatusObserver. Nothing is
 * forwarded when the snapshot, its status child or its trades_left child is missing. Cancellations
 * are not passed to the presenter.
 */
package app.presenter.trades;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.DatabaseError;


/**
 * Callback class that will be used to handle the changes to the users statuses
 * when participating in the experiences.
 */
public abstract class UserStatusCallback implements ValueEventListener {

    @Override
    public void onDataChange(DataSnapshot valueSnapshot) {
        if (!valueSnapshot.exists()) {
            return;
        }
        DataSnapshot statusSnapShot = valueSnapshot.child("status");
        DataSnapshot messageSnapShot = valueSnapshot.child("message");
        DataSnapshot tradessLeft = valueSnapshot.child("trades_left");
        if (!statusSnapShot.exists()) {
            return;
        }
        int status = statusSnapShot.getValue(Integer.class);
        String message = messageSnapShot.getValue(String.class);
        // Status and message are already read, but a missing trades_left child still stops the
        // update.
        if (!tradessLeft.exists()) {
            return;
        }
        int tradesLeft = tradessLeft.getValue(Integer.class);
        ((UserStatusObserver) this).activity.getTradesPresenter().updateTradeStatus(status, message, tradesLeft);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        String message = "An error occurred while obtaining the user's info event value:" + error.getMessage();
    }
}
