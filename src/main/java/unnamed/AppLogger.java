/*
 * Sends the app's info and error messages to the Android log under one shared tag.
 */
package unnamed;

import android.util.Log;

public final class AppLogger {
    public static final String TAG = "AppLogger";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
