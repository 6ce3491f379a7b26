/*
 * Turns incoming Firebase messages into invitation entries. Only messages with a notification part
 * and a non-empty data map are used. The data map goes to the Notification constructor, and the
 * result is appended through addNotification, which also refreshes the badge.
 */
package com.dalsatix.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.dalsatix.MapApplication;
import com.dalsatix.util.LogUtil;

import java.util.Map;

import org.slf4j.Logger;

public class GaiaFirebaseMessaging extends FirebaseMessagingService {
    private static final Logger log = LogUtil.getLogger(GaiaFirebaseMessaging.class);

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        log.info("Received remote notification");

        if (remoteMessage.getNotification() != null) {
            Map<String, String> data = remoteMessage.getData();
            if (data != null && data.size() > 0) {
                // A malformed payload is logged together with its raw data and then dropped, so
                // one bad push cannot crash the messaging service.
                try {
                    Notification n = new Notification(data);
                    MapApplication.getInstance().getGaiaCloudNotifications().addNotification(n);
                } catch (Exception e) {
                    log.error("Error parsing notification", e);
                    log.error("Notification content: {}", data);
                }
            }
        }
    }
}
