/*
 * Declares a call that schedules work for one notification from its ids, data and flags, and
 * returns a boolean.
 */
package app.notifications2;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface WorkEnqueuer {
   boolean beginEnqueueingWork(@NotNull Context context, @NotNull String notificationId, int androidNotificationId, JSONObject data, long timestamp, boolean isRestoring, boolean isOpened);
}
