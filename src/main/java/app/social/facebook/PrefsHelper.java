/*
 * Thin wrapper around one named SharedPreferences file: every call opens the file named by
 * prefsName in private mode, so instances built with the same name share data. putBoolean uses
 * apply, which updates memory at once and writes to disk in the background.
 */
package app.social.facebook;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    public String prefsName;

    public PrefsHelper(String prefsName) {
        this.prefsName = prefsName;
    }

    public PrefsHelper() {
        this.prefsName = "default_shared_preferences";
    }

    public boolean hasKey(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        return preferences.contains(key);
    }

    public void putBoolean(Context context, String key, boolean value) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(key, value).apply();
    }

    public String getString(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // Returns null when the key is absent.
        return preferences.getString(key, null);
    }
}
