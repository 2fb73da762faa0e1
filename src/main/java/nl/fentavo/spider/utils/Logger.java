package nl.fentavo.spider.utils;

import android.util.Log;

/**
 * Writes the app's log lines to the system log under one tag, or the caller's.
 */
public final class Logger {

    private static final String TAG = "Spider";

    private Logger() { }

    public static void log(String message) {
        // String.valueOf turns a null message into the text null, because the system log refuses a
        // null message.
        Log.d(TAG, String.valueOf(message));
    }

    public static void logValue(String name, String value) {
        // Name and value are joined with one space; a null value prints as null.
        Log.d(TAG, name + " " + value);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
