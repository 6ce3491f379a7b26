package unnamed;

import android.app.Notification;
import android.app.Service;

import androidx.annotation.DoNotInline;

public abstract class ServiceCompatHelper {
    @DoNotInline
    public static void startForegroundWithType(Service service, int id, Notification notification, int foregroundServiceType) {
        // 0 and -1 pass through unchanged; other types keep only their low eight bits, so 0x1FF
        // becomes 0xFF.
        if (foregroundServiceType == 0 || foregroundServiceType == -1) {
            service.startForeground(id, notification, foregroundServiceType);
        } else {
            service.startForeground(id, notification, foregroundServiceType & 255);
        }
    }
}
