package app.social.facebook;

import android.content.Context;
import android.graphics.Typeface;

/**
 * Asks the user to rate the app. The caller counts launches in the "tp_rate_app" preferences and
 * calls showDialog once config.launchThreshold is reached.
 */
public class AppRater {

    public final Builder config;
    public RateAppDialog dialog;

    /**
     * A null dialog is built from config when it is first shown.
     */
    public AppRater(Builder config, RateAppDialog dialog) {
        this.config = config;
        this.dialog = dialog;
    }

    public void showDialog() {
        if (dialog == null) {
            dialog = new RateAppDialog(config);
        }
        dialog.showDialog();
    }

    public void show() {
        showDialog();
    }

    /**
     * Options of the rating dialog. A style or typeface left at 0 or null keeps the theme's.
     */
    public static class Builder {
        public final Context context;
        public final int launchThreshold;
        public int icon;
        public String message;
        public int style;
        public int titleStyle;
        public int positiveStyle;
        public int negativeStyle;
        public int neutralStyle;
        public Typeface titleTypeface;
        public Typeface typeface;
        public Typeface positiveTypeface;
        public Typeface negativeTypeface;
        public Typeface neutralTypeface;

        public Builder(Context context, int launchThreshold) {
            this.context = context;
            this.launchThreshold = launchThreshold;
        }
    }

    /**
     * The context the rater was built with, where its preferences are kept.
     */
    public static class ConfigContext {
        public static Context resolve(Builder config) {
            return config.context;
        }
    }
}
