/*
 * Every builder method delegates to create, so all of them start a StringBuilder from the given
 * prefix in the same way. concat appends the value's string form to that prefix, and logError
 * writes the joined text at error level under a fixed tag.
 */
package app.util;

import android.util.Log;

/**
 * Builders for log messages.
 */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder createBuilder(String start) {
        return create(start);
    }

    public static StringBuilder newBuilder(String start) {
        return create(start);
    }

    public static String concat(String start, Object value) {
        return create(start).append(value).toString();
    }

    public static void logError(String message, Object value) {
        Log.e("StringBuilderUtils", concat(message, value));
    }
}
