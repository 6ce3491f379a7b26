package app.notifications;

import channels.NotificationChannelSpec;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;

/** Manages notification channels. */
public interface NotificationChannelManager {

    @NotNull String createNotificationChannel(@NotNull NotificationChannelSpec notificationChannel);

    void processChannelList(JSONArray channels);
}
