/*
 * Static wrappers, kept from being inlined by their annotation, that read the notification
 * manager's active notifications and current interruption filter.
 */
package unnamed;

import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;

import androidx.annotation.DoNotInline;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class NotificationHelper {
    @DoNotInline
    public static List<StatusBarNotification> getActiveNotificationList(final NotificationManager manager) {
        StatusBarNotification[] notifications = manager.getActiveNotifications();
        // A null array becomes an empty ArrayList. Otherwise Arrays.asList returns a fixed-size
        // view backed by the array, so adding or removing items throws.
        return (List)(notifications == null ? new ArrayList() : Arrays.asList(notifications));
    }

    @DoNotInline
    public static int getCurrentInterruptionFilter(final NotificationManager manager) {
        return manager.getCurrentInterruptionFilter();
    }
}
