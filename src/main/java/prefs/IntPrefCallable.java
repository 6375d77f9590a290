/*
 * Callable that reads one int from a SharedPreferences by key and returns the given default when
 * the key is absent.
 */
package prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class IntPrefCallable implements Callable {
    public final SharedPreferences preferences;
    public final String str;
    public final Integer num;

    public IntPrefCallable(SharedPreferences sharedPreferences, String str, Integer num) {
        this.preferences = sharedPreferences;
        this.str = str;
        this.num = num;
    }

    /**
     * The Integer default is unboxed for getInt, so a null default throws NullPointerException
     * when call runs.
     */
    @Override
    public Object call() throws Exception {
        return this.preferences.getInt(this.str, this.num);
    }
}
