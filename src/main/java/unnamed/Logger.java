package unnamed;

import android.util.Log;

/**
 * The project's logger: reports a broken precondition as an error in the log and returns.
 */
public final class Logger {
    private static final String TAG = "olcbox";

    private Logger() {
    }

    public static void argumentError(String message) {
        Log.e(TAG, message);
    }

    public static void stateError(String message) {
        Log.e(TAG, message);
    }
}
