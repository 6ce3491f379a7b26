/*
 * Implements CrashListener by checking Log.isLoggable for a fixed tag at DEBUG level. The message
 * itself is never read.
 */
package app.logging3;

import android.util.Log;

import crashlog.CrashMessage;

public final class LoggingCrashListener implements CrashListener {
    @Override
    public final void logMessage(CrashMessage message) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
    }
}
