package app.restaurants.map;

import android.content.DialogInterface;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * When the Google Play services error dialog is cancelled, dismisses it and shows
 * GoogleApiAvailability's text for errorCode in the map fragment's generic error view.
 */
public class ErrorDialogCancelListener implements DialogInterface.OnCancelListener {
    public final RestaurantsMapFragment activity;
    public final GoogleApiAvailability dialog;
    public final int errorCode;

    public ErrorDialogCancelListener(RestaurantsMapFragment activity, GoogleApiAvailability dialog, int errorCode) {
        this.activity = activity;
        this.dialog = dialog;
        this.errorCode = errorCode;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.dismiss();
        // this.dialog is the GoogleApiAvailability field, not the DialogInterface parameter that
        // shadows its name.
        activity.updateGenericError(this.dialog.getErrorString(errorCode), false);
    }
}
