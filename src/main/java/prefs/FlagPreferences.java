/*
 * Opens a named SharedPreferences on first use and caches it in a static field that all callers
 * share.
 */
package prefs;

import support.util.CallableRunner;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public class FlagPreferences {
    public static SharedPreferences instance;

    public static SharedPreferences getPreferences(final Context context) {
        // The lock makes the null check and the assignment one step, so concurrent first calls
        // open it only once; the Context from that first call is the one used.
        synchronized (SharedPreferences.class) {
            if (instance == null) {
                instance = CallableRunner.run(new Callable() {
                    @Override
                    public Object call() throws Exception {
                        return context.getSharedPreferences("google_sdk_flags", Context.MODE_WORLD_READABLE);
                    }
                });
            }
            return instance;
        }
    }
}
