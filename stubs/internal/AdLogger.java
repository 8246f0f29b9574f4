// Stand-in for Google Mobile Ads' internal logger: warnings go to the Android log.
package internal;

import android.util.Log;

public final class AdLogger {
    private AdLogger() {
    }

    public static void warn(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
