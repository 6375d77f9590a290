/*
 * Callable that reads one string from a SharedPreferences by key and returns the second string
 * when the key is absent.
 */
package prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class StringPrefCallable implements Callable {
    public final SharedPreferences preferences;
    public final String str;
    public final String str2;

    public StringPrefCallable(SharedPreferences sharedPreferences, String str, String str2) {
        this.preferences = sharedPreferences;
        this.str = str;
        this.str2 = str2;
    }

    /**
     * No unboxing happens here, so a null default is allowed and comes back as null when the key
     * is missing.
     */
    @Override
    public Object call() throws Exception {
        return this.preferences.getString(this.str, this.str2);
    }
}
