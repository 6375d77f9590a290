/*
 * Writes one error-level log line under a fixed tag: the message with the value appended.
 */
package common.android.support.log;

import android.util.Log;

/**
 * Static logging helper.
 */
public final class LogHelper {

    private LogHelper() {
    }

    public static void error(String message, Object value) {
        Log.e("LogHelper", message + value);
    }
}
