/*
 * A foreground service tied to location. onCreate stops immediately without location permission.
 * Otherwise it creates a low-importance, silent notification channel and promotes itself to the
 * foreground with an ongoing notification. Binding registers the service as a listener on
 * CustomGpsProvider. onDestroy cancels notifications and unregisters the listener. Received
 * locations are only logged.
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
class LocationService : Hilt_LocationService(), LocationListener {

    companion object {
        val LOG: Logger = LogUtil.getLogger(LocationService::class.java)
    }

    @Inject lateinit var customGpsProvider : CustomGpsProvider
    @Inject lateinit var locationPermissionManager: LocationPermissionManager

    private val binder = Binder()

    override fun onCreate() {
        super.onCreate()

        // stopSelf does not end onCreate, so the return is needed to skip creating the channel and
        // starting in the foreground.
        if (!locationPermissionManager.hasLocationPermissions()) {
            stopSelf()
            return
        }

        val name: CharSequence = getString(R.string.notification_channel_track_recording)
        val description = getString(R.string.notification_channel_track_recording_description)
        val importance = NotificationManager.IMPORTANCE_LOW
        // Creating a channel whose id already exists does not duplicate it, so this runs safely on
        // every onCreate.
        val channel = NotificationChannel(LocationServiceConstants.CHANNEL_ID, name, importance)
        channel.description = description
        channel.enableLights(false)
        channel.enableVibration(false)
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        val notificationManager =
            getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
        // A SecurityException from the foreground start is logged and reported, and the service
        // stops itself instead of crashing.
        try {
            startForegroundForLocation(
                this,
                2,
                createNotification()
            )
        } catch (se: SecurityException) {
            LOG.error("Failed to start service", se)
            LogUtil.crashLibrary(se)
            stopSelf()
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        // Registration happens on bind, not on create, so a started but unbound service gets no
        // locations; removal happens only in onDestroy.
        customGpsProvider.addLocationListener(this)
        return binder
    }

    override fun onDestroy() {
        LOG.info("onDestroy")
        val notificationManager = getSystemService(NotificationManager::class.java)
        // cancelAll removes every notification this app has posted, not only this service's one.
        notificationManager.cancelAll()
        customGpsProvider.removeLocationListener(this)
        super.onDestroy()
    }

    override fun setLocation(location: Location) {
        LOG.info("new location received")
    }

    fun createNotification(): Notification {
        val builder = NotificationCompat.Builder(this, LocationServiceConstants.CHANNEL_ID)
            .setAutoCancel(false)
            .setContentTitle(getString(R.string.android_auto_location_notification))
        val notificationTapIntent = Intent(this, MapApplication.getInstance().mainActivityClass())
        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; tapping opens the
        // application's main activity class.
        val pIntent = PendingIntent.getActivity(this, 0, notificationTapIntent, PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(pIntent)
        builder.setSmallIcon(MapApplication.getInstance().notificationIcon())
        // Ongoing keeps the user from swiping the notification away while the service runs.
        builder.setOngoing(true)
        builder.setPriority(NotificationCompat.PRIORITY_LOW)
        return builder.build()
    }
}
