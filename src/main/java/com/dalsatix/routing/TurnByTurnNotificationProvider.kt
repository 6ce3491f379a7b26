/*
 * Builds the ongoing, low-priority notification shown during turn-by-turn routing. Constructing
 * the class registers its notification channel. After that, each getNotification call refreshes
 * one shared builder with the distance and instruction for a maneuver, plus a large icon taken
 * from that maneuver's drawable. teardown cancels all of the app's notifications through the same
 * manager.
 */
package com.dalsatix.routing

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dalsatix.R
import com.dalsatix.util.UnitUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Notification showing state of turn-by-turn routing. */
class TurnByTurnNotificationProvider @Inject constructor(
        @ApplicationContext
        private val context: Context,
) {
    companion object {
        const val NOTIFICATION_ID = 323
        /**
         * The channel id comes from the class's simple name, so renaming the class registers a new
         * channel.
         */
        val NOTIFICATION_CHANNEL_ID: String = TurnByTurnNotificationProvider::class.java.simpleName
    }

    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)
    /**
     * This single builder is changed and returned on every call, so settings that are not reset
     * carry over. A null maneuver clears the large icon.
     */
    private val notificationBuilder = NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID).apply {
        setSmallIcon(R.drawable.icon)
        setOngoing(true)
        setCategory(NotificationCompat.CATEGORY_NAVIGATION)
        priority = NotificationCompat.PRIORITY_LOW
    }

    /**
     * Android keeps a channel's user-changed settings when createNotificationChannel is called
     * again for an existing id, so this runs safely on every construction.
     */
    init {
        // create new channel
        val channelName: String = context.getString(R.string.notification_channel_turn_by_turn)
        val importance = NotificationManager.IMPORTANCE_LOW
        val notificationChannel =
            NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, importance).apply {
                description =
                    context.getString(R.string.notification_channel_turn_by_turn_description)
                // disable lights and vibration at the channel level
                enableLights(false)
                enableVibration(false)
                // PUBLIC shows the full notification content on the lock screen.
                lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            }

        notificationManager.createNotificationChannel(notificationChannel)
    }
    
    fun getNotification(maneuverInfo: ManeuverInfo): NotificationCompat.Builder {
        val distanceString =
                UnitUtils.getRoundedDistanceString(maneuverInfo.distanceToManeuver ?: 0.0, true)
        val maneuver = maneuverInfo.maneuver
        val instruction = maneuver?.instruction ?: ""

        val title = context.resources.getString(R.string.turn_by_turn_notification_title)
        return notificationBuilder.apply {
            setContentTitle(title)
            setContentText(context.resources.getString(R.string.turn_by_turn_notification_content, distanceString, instruction))
            // Priority is set again on every call because the builder is shared and keeps whatever
            // was last set on it.
            priority = NotificationCompat.PRIORITY_LOW
            if (maneuver != null) {
                val options = BitmapFactory.Options()
                // setPixel only works on a mutable bitmap, so the decode must request one.
                options.inMutable = true
                val bmp = BitmapFactory.decodeResource(context.resources, ValhallaManeuver.iconForTrackDirectionManeuver(maneuver), options)
                // drop the color of every visible pixel, keeping only its alpha
                for (x in 0 until bmp.width) {
                    for (y in 0 until bmp.height) {
                        // The mask keeps only the top byte of the ARGB pixel, which is alpha. For
                        // example, 0x80FF0000 becomes 0x80000000, half-transparent black. Pixels
                        // whose alpha is zero come out as 0 and are left unwritten.
                        val pixel = bmp.getPixel(x, y) and 0b1111_1111_0000_0000_0000_0000_0000_0000.toInt()
                        if (pixel != 0) {
                            bmp.setPixel(x, y, pixel)
                        }
                    }
                }
                setLargeIcon(bmp)
            } else {
                // The cast selects the Bitmap overload of setLargeIcon and clears any icon left on
                // the shared builder by an earlier call.
                setLargeIcon(null as Bitmap?)
            }
        }
    }

    fun teardown() {
        notificationManager.cancelAll()
    }
}
