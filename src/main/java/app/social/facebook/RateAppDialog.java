/*
 * Builds the rating dialog from an AppRater.Builder. The constructor copies the builder's text
 * styles into a Style once. showDialog then puts a RatingBar in the dialog and adds three buttons.
 * The rate and never listeners share one editor on the "tp_rate_app" preferences. A ButtonStyler
 * runs once the dialog is shown, and confirmRate checks the network before a rating is acted on.
 */
package app.social.facebook;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.FrameLayout;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

/**
 * The rating dialog: five whole stars, rate, later and never. A rating of 4 or more opens the
 * store page; rating or never stops future prompts.
 */
public class RateAppDialog {

    public final AppRater.Builder config;
    /**
     * messageAppearance is not copied from config in the constructor, so it stays 0.
     */
    public final Style style = new Style();

    /**
     * The builder's values are read only here, so reassigning config's style or typeface fields
     * afterwards does not change this Style.
     */
    public RateAppDialog(AppRater.Builder config) {
        this.config = config;
        style.titleAppearance = config.titleStyle;
        style.titleTypeface = config.titleTypeface;
        style.messageTypeface = config.typeface;
        style.positiveButtonAppearance = config.positiveStyle;
        style.positiveButtonTypeface = config.positiveTypeface;
        style.neutralButtonAppearance = config.neutralStyle;
        style.neutralButtonTypeface = config.neutralTypeface;
        style.negativeButtonAppearance = config.negativeStyle;
        style.negativeButtonTypeface = config.negativeTypeface;
    }

    public void showDialog() {
        Context context = config.context;
        // The rate and never listeners both write through this one editor; nothing is written to
        // the preferences in this method itself.
        SharedPreferences.Editor editor = context.getSharedPreferences("tp_rate_app", Context.MODE_PRIVATE).edit();

        FrameLayout frame = new FrameLayout(context);
        RatingBar ratingBar = new RatingBar(context);
        frame.addView(ratingBar);
        // RatingBarSetup configures the bar before the builder exists, so its settings are in
        // place when the dialog is first drawn.
        new RatingBarSetup(this, ratingBar).run();

        // A style of 0 falls back to the builder without a theme argument.
        AlertDialog.Builder builder = config.style != 0 ? new AlertDialog.Builder(context, config.style) : new AlertDialog.Builder(context);
        builder.setTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        // An icon of 0 leaves the dialog without an icon.
        if (config.icon != 0) {
            builder.setIcon(config.icon);
        }
        builder.setMessage(config.message);
        builder.setView(frame);
        builder.setPositiveButton(pt.mcdonalds.R.string.rate_app_rate, new RateClickListener(this, editor, ratingBar, context));
        builder.setNeutralButton(pt.mcdonalds.R.string.rate_app_later, new DismissListener(this));
        builder.setNegativeButton(pt.mcdonalds.R.string.rate_app_never, new DontShowAgainListener(this, editor));
        AlertDialog dialog = builder.create();
        // Button styling waits for the show event, because AlertDialog's buttons are available
        // only once it is shown.
        dialog.setOnShowListener(new ButtonStyler(this, dialog, context));
        dialog.show();
    }

    /**
     * True when a network is connected; otherwise errorMessage is shown when showError is set.
     */
    public boolean confirmRate(Context context, boolean showError, String errorMessage) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as not connected, the same as having no active
        // network.
        NetworkInfo network = manager != null ? manager.getActiveNetworkInfo() : null;
        boolean connected = network != null && network.isConnected();
        // With showError false, being offline is only reported through the return value.
        if (!connected && showError) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    /**
     * Text appearances and typefaces of the dialog's title, message and buttons.
     */
    public static class Style {
        public int titleAppearance;
        public Typeface titleTypeface;
        public int messageAppearance;
        public Typeface messageTypeface;
        public int positiveButtonAppearance;
        public Typeface positiveButtonTypeface;
        public int neutralButtonAppearance;
        public Typeface neutralButtonTypeface;
        public int negativeButtonAppearance;
        public Typeface negativeButtonTypeface;
    }
}
