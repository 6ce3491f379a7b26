package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

import androidx.annotation.DoNotInline;

public abstract class ServiceCompatHelper {
    @DoNotInline
    public static void startForegroundWithType(Service service, int id, Notification notification, int foregroundServiceType) {
        // NONE and MANIFEST pass through unchanged; other types keep only their low eight bits, so
        // 0x1FF becomes 0xFF.
        if (foregroundServiceType == ServiceInfo.FOREGROUND_SERVICE_TYPE_NONE || foregroundServiceType == ServiceInfo.FOREGROUND_SERVICE_TYPE_MANIFEST) {
            service.startForeground(id, notification, foregroundServiceType);
        } else {
            service.startForeground(id, notification, foregroundServiceType & 255);
        }
    }
}
