package ui.menu.restaurants.details;

import pt.mcdonalds.android.ui.menu.restaurants.details.RestaurantDetailsActivity;

/**
 * Forwards a dialog callback to the activity's onDialogDismissed, keeping the dialog it was built
 * for.
 */
public class DialogDismissListener implements c.c.a.a.m.b_2.d_2 {

  public final RestaurantDetailsActivity activity;
  public final c.c.a.a.m.b_2 dialog;

  public DialogDismissListener(RestaurantDetailsActivity activity, c.c.a.a.m.b_2 dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void a() {
    dialog.a((c.c.a.a.m.b_2.d_2) null);
    activity.onDialogDismissed();
  }
}
