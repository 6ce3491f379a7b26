/*
 * Keeps location updates running for the car app as a foreground service. onCreate registers the
 * notification channel first, then promotes the service to the foreground with the notification
 * from buildNotification. If that promotion fails, the service stops itself. Each bind subscribes
 * the service to customGpsProvider, and onDestroy unsubscribes it and clears the notifications.
 * Incoming locations are only logged.
 */
package com.dalsatix.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Binder
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.gps.LocationListener
import com.dalsatix.locations.LocationPermissionManager
import com.dalsatix.util.LogUtil
import com.dalsatix.util.startForegroundForLocation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.slf4j.Logger

@AndroidEntryPoint
class GaiaCarAppLocationService : Hilt_GaiaCarAppLocationService(), LocationListener {

    @Inject
    lateinit var customGpsProvider: CustomGpsProvider

    @Inject
    lateinit var locationPermissionManager: LocationPermissionManager

    /**
     * A plain Binder with no custom methods, so a client can use it only to hold the service
     * bound.
     */
    val binder: Binder = Binder()
    /**
     * Builds an ongoing, low-priority notification that opens the main activity when tapped. Its
     * channel ID only works once onCreate has created that channel, so call this method only after
     * that.
     */
    fun buildNotification(): Notification {
        return NotificationCompat.Builder(this, LocationServiceConstants.CHANNEL_ID) // Set a channel ID
            .setAutoCancel(false)
            .setContentTitle(getString(R.string.android_auto_location_notification))
            .setContentIntent(
                PendingIntent.getActivity(
                    this,
                    0,
                    Intent(
                        this,
                        MapApplication.getInstance().mainActivityClass()
                    ),
                    PendingIntent.FLAG_IMMUTABLE
                )
            )
            .setSmallIcon(MapApplication.getInstance().notificationIcon())
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
    }

    /**
     * Every bind adds this service as a location listener, and only onDestroy removes it.
     */
    override fun onBind(intent: Intent?): IBinder {
        customGpsProvider.addLocationListener(this)
        // Return the communication channel to the service.
        return binder
    }

    override fun onCreate() {
        super.onCreate()

        // Create the NotificationChannel
        val name: CharSequence =
            getString(R.string.notification_channel_track_recording)
        val description =
            getString(R.string.notification_channel_track_recording_description)
        // Low importance means the notification is shown without sound.
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel =
            NotificationChannel(LocationServiceConstants.CHANNEL_ID, name, importance)
        mChannel.description = description

        // Disable lights and vibration
        mChannel.enableLights(false)
        mChannel.enableVibration(false)

        // Show a "public" version of this notification on the lockscreen
        mChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC

        // Register the channel with the system by obtaining the global notification manager and passing it the channel
        val notificationManager: NotificationManager =
            getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(mChannel)
        // Promotion must come after createNotificationChannel because the notification refers to
        // that channel. If the platform refuses with a SecurityException, the error is logged and
        // reported, and the service stops instead of crashing.
        try {
            startForegroundForLocation(
                this,
                2,
                buildNotification()
            )
        } catch (e: SecurityException) {
            LOG.error("Failed to start service", e)
            LogUtil.crashLibrary(e)
            this.stopSelf()
        }
    }

    override fun onDestroy() {
        LOG.info("onDestroy")
        // Clear notifications if the service is destroyed
        val notificationManager: NotificationManager =
            getSystemService(NotificationManager::class.java)
        // cancelAll removes every notification this app posted, not only this service's own
        // notification.
        notificationManager.cancelAll()
        // Undoes the registration from onBind so the provider no longer calls a destroyed service.
        customGpsProvider.removeLocationListener(this)
        super.onDestroy()
    }

    /**
     * Called by customGpsProvider for each update. The location is logged and not stored.
     */
    override fun setLocation(location: Location) {
        LOG.info("new location received")
    }

    companion object {
        val LOG: Logger = LogUtil.getLogger(GaiaCarAppLocationService::class.java)
    }
}
