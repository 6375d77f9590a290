/*
 * Callable that reads one boolean from a SharedPreferences by key and returns the given default
 * when the key is absent.
 */
package prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class BooleanPrefCallable implements Callable {
    public final SharedPreferences preferences;
    public final String str;
    public final Boolean bool;

    public BooleanPrefCallable(SharedPreferences sharedPreferences, String str, Boolean bool) {
        this.preferences = sharedPreferences;
        this.str = str;
        this.bool = bool;
    }

    /**
     * The Boolean default is unboxed for getBoolean, so a null default throws NullPointerException
     * when call runs.
     */
    @Override
    public Object call() throws Exception {
        return this.preferences.getBoolean(this.str, this.bool);
    }
}
