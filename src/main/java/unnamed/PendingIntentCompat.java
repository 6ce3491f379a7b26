/*
 * Static helper that calls PendingIntent.getForegroundService with the request code, intent and
 * flags passed through unchanged.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.DoNotInline;

public abstract class PendingIntentCompat {
    @DoNotInline
    public static PendingIntent getForegroundService(Context context, int requestCode, Intent intent, int flags) {
        return PendingIntent.getForegroundService(context, requestCode, intent, flags);
    }
}
