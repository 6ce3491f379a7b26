/*
 * Contract for turning a OneSignal NotificationGenerationJob into a channel, returning a non-null
 * String, and for processing a JSON array of channels.
 */
package app.notifications;

import com.onesignal.notifications.internal.common.NotificationGenerationJob;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

/** Manages notification channels. */
public interface NotificationChannelManager {

    @NotNull String createNotificationChannel(@NotNull NotificationGenerationJob notificationChannel);

    void processChannelList(JSONArray channels);
}
