package app.restaurants.map;

import android.content.DialogInterface;

public class ErrorDialogCancelListener implements DialogInterface.OnCancelListener {
    public final RestaurantsMapFragment activity;
    public final c.c.a.a.f.c_2 dialog;
    public final int errorCode;

    public ErrorDialogCancelListener(RestaurantsMapFragment activity, c.c.a.a.f.c_2 dialog, int errorCode) {
        this.activity = activity;
        this.dialog = dialog;
        this.errorCode = errorCode;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The parameter dialog shadows the field, hence this.dialog. The generic error shown is
        // based on errorCode.
        dialog.dismiss();
        activity.updateGenericError(this.dialog.c(errorCode), false);
    }
}
