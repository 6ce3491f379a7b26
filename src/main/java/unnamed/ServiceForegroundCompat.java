/*
 * Forwards to Service.stopForeground(int) in its own method, which DoNotInline keeps from being
 * inlined.
 */
package unnamed;

import android.app.Service;

import androidx.annotation.DoNotInline;

public abstract class ServiceForegroundCompat {

    @DoNotInline
    public static void stopForeground(Service service, int flags) {
        service.stopForeground(flags);
    }
}
