package pt.mcdonalds.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import androidx.multidex.MultiDexApplication;

import com.bumptech.glide.Glide;
import com.securepreferences.SecurePreferences;

import java.security.Security;

import app.dao.SessionDAO;
import app.social.facebook.BitmapCache;
import app.social.facebook.FacebookHelper;
import app.social.facebook.PrefsHelper;
import app.auth.firebase.FirebaseAuthManager;

import net.danlew.android.joda.JodaTimeAndroid;

import org.spongycastle.jce.provider.BouncyCastleProvider;

import pt.mcdonalds.android.util.analytics.AnalyticsHelper;

public class McDonaldsApplication extends MultiDexApplication {

    public SecurePreferences securePreferences;

    /**
     * Registers the Spongy Castle provider as the preferred security provider.
     */
    public final void installBouncyCastleProvider() {
        // Position 1 puts this provider ahead of the platform ones, so lookups without a named
        // provider find it first.
        Security.insertProviderAt(new BouncyCastleProvider(), 1);
    }

    /**
     * Clears the session cache.
     */
    public void clearSessionData() {

        PrefsHelper tempData = new PrefsHelper("session_temp_data");

        // Without a stashed access token no task is started and the temporary preferences stay
        // untouched.
        if (!tempData.hasKey(this, "session_access_token")) {

            // There's no access token on the cache. No need to erase anything.
            return;
        }

        new SessionClearTask().execute(tempData);
    }

    /**
     * Saves the temporary access token and clears the temporary
     * session data in the background.
     */
    public class SessionClearTask extends AsyncTask<PrefsHelper, Void, Void> {

        @Override
        public Void doInBackground(PrefsHelper... preferences) {

            // execute is called with one argument; an empty call does nothing and returns null.
            if (preferences.length >= 1) {

                PrefsHelper temp = preferences[0];

                // Moves the access token from the "session_temp_data" stash into the session.
                String accessToken = temp.getString(getApplicationContext(), "session_access_token");
                if (accessToken != null) {
                    SessionDAO.saveAccessToken(getApplicationContext(), accessToken);
                }

                // Clears the temporary session data.
                Context context = getApplicationContext();
                SharedPreferences preferences2 = context.getSharedPreferences(temp.prefsName, Context.MODE_PRIVATE);
                // commit blocks until written; this method runs on a background thread.
                preferences2.edit().clear().commit();
            }
            return null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed first so the provider is registered before the calls below run.
        installBouncyCastleProvider();

        FirebaseAuthManager.initialize(this);
        FacebookHelper.getI18nManager(this);
        JodaTimeAndroid.init(this);
        FacebookHelper.initFacebook(this);

        try {
            FacebookHelper.ensureKeyPair(this, Globals.KEYSTORE_ALIAS);
        } catch (Exception e) {
            // Failure here is ignored.
            e.getMessage();
        }

        clearSessionData();

        AnalyticsHelper analyticsHelper = AnalyticsHelper.getInstance(this);
        analyticsHelper.initializeAnalytics();
        analyticsHelper.setOptOut(false);

        BitmapCache cache = new BitmapCache();
        cache.init(this, getPackageName(), BuildConfig.VERSION_CODE);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        Glide.get(this).trimMemory(level);
    }

    public static McDonaldsApplication getInstance(Context context) {
        // Returns null for a null context; otherwise the cast assumes the application context is
        // this class.
        return (context != null ? (McDonaldsApplication) context.getApplicationContext() : null);
    }

    public SecurePreferences getSecurePreferences(String password, String preferencesFileName) {
        // Created once on first call; later calls return this instance and ignore the password and
        // preferencesFileName arguments.
        if (securePreferences == null) {
            securePreferences = new SecurePreferences(
                    this, password, preferencesFileName
            );
        }
        return securePreferences;
    }
}
