/*
 * Rate button handler: it first stores dont_show_again and commits, so the prompt is suppressed
 * whatever the rating, then acts on the stars chosen. Ratings of 4 or more go through the owner's
 * confirmRate check and, when that returns true, open the app's store page built from the package
 * name; lower ratings only show a thank-you toast.
 */
package app.social.facebook;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import pt.mcdonalds.R;

public class RateClickListener implements DialogInterface.OnClickListener {
    public final RatingBar ratingBar;

    public final RateAppDialog owner;
    public final SharedPreferences.Editor editor;
    public final Context context;

    public RateClickListener(RateAppDialog owner, SharedPreferences.Editor editor, RatingBar ratingBar, Context context) {
        this.owner = owner;

        this.editor = editor;
        this.ratingBar = ratingBar;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        editor.putBoolean("dont_show_again", true);
        editor.commit();

        float rating = ratingBar.getRating();
        if (rating >= 4) {
            if (owner.confirmRate(context, true, context.getResources().getString(R.string.network_error_description))) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
            }
        } else {
            Toast.makeText(context, R.string.apprater_rating_thanks, Toast.LENGTH_SHORT).show();
        }
    }

}
