/*
 * Handles Firebase Cloud Messaging callbacks. Incoming messages that carry a notification payload
 * and non-empty data are parsed into folder-share notifications and handed to the injected
 * notification provider on the main thread. Each new registration token is posted to the Gaia
 * server together with the device id. Both callbacks rely on Hilt having set the lateinit app and
 * provider first.
 */
package com.dalsatix.notifications

import androidx.annotation.WorkerThread

import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dalsatix.MapApplication
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import unnamed.GaiaNotificationResponseHandler

@AndroidEntryPoint
class GaiaFirebaseMessagingService : Hilt_GaiaFirebaseMessagingService() {
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var gaiaCloudNotificationProvider: GaiaCloudNotificationProvider

    @WorkerThread
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        logger.info("Received remote notification.")
        // Data-only messages without a notification payload are ignored, and so are messages whose
        // data map is empty.
        if (remoteMessage.notification != null) {
            try {
                val data = remoteMessage.data
                if (data.isEmpty()) {
                    return
                }
                val notification = GaiaCloudFolderShareNotification()
                // If parsing throws, the catch below only logs it, so nothing is added and the
                // inbox is not reloaded.
                notification.loadData(data)
                // This callback runs on a worker thread, so the insert and the inbox load that shows it
                // are posted to the UI thread.
                app.runOnMainThread {
                    gaiaCloudNotificationProvider.addNotification(notification)
                    // With no main activity attached, only the provider gets the new notification.
                    app.mainActivity?.loadNotifications()
                }
            } catch (e: Exception) {
                logger.error("Error parsing notification.", e)
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        FirebaseApp.initializeApp(this)
        logger.debug("Saving firebase token to Gaia.")
        val provider = gaiaCloudNotificationProvider
        val url = EndPoint.gaiaGpsUrl("devices/push/fcm")
        val params = HashMap<String, String>()
        params["registration_id"] = token
        // The server receives the FCM token as registration_id and the account controller's device
        // id as udid.
        params["udid"] = provider.accountController.getDeviceId()
        GaiaCloudNotificationProvider.logger.debug("Registering device for push notifications.")
        // The request goes through the provider's HTTP client; the reply is parsed as a
        // StatusResponse and passed to GaiaNotificationResponseHandler.
        provider.httpClient.post(url, params, HttpUtils.StatusResponse::class.java, GaiaNotificationResponseHandler())
    }

    companion object {
        private val logger = LogUtil.getLogger(GaiaFirebaseMessagingService::class.java)
    }
}
