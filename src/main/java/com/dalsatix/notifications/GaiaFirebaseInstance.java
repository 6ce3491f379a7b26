/*
 * Forwards each refreshed Firebase instance token to GaiaCloudNotifications.registerDevice, so the
 * cloud server holds the current push address for this device; it runs whenever Firebase issues a
 * new token.
 */
package com.dalsatix.notifications;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.dalsatix.MapApplication;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

public class GaiaFirebaseInstance extends FirebaseInstanceIdService {
    private static final Logger log = LogUtil.getLogger(GaiaFirebaseInstance.class);

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        log.debug("Refreshed Firebase token");

        MapApplication.getInstance().getGaiaCloudNotifications().registerDevice(refreshedToken);
    }
}
