/*
 * Keeps every known download in a map keyed by its uri, tells registered listeners about
 * additions, updates and removals, and keeps one summary notification in a low-importance channel
 * created at construction. addDownload and removeDownload change the map at once on the caller's
 * thread, then call the listeners and rebuild the notification later on the main scope.
 * downloadUpdated instead calls the listeners at once on the caller's thread. Every rebuild counts
 * all stored entries again, so the notification depends only on the current map.
 */
package com.dalsatix.downloads

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.di.AppMainCoroutineScope
import com.dalsatix.util.LogUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Singleton
class DownloadStatusController @Inject constructor(
    @ApplicationContext private val ctx: Context,
    @AppMainCoroutineScope private val mainCoroutineScope: CoroutineScope,
) {
    companion object {
        private val logger = LogUtil.getLogger(DownloadStatusController::class.java)
        /**
         * The same id creates the channel and builds each notification, so the two must match.
         */
        private const val channelId = "DownloadStatusController"
    }

    /**
     * Keyed by uri, so adding a second status with the same uri replaces the first one.
     */
    private val downloads = ConcurrentHashMap<String, DownloadStatus>()
    /**
     * Copy-on-write, so forEach sees a fixed snapshot even if a listener adds or removes itself
     * during a callback.
     */
    private val listeners = CopyOnWriteArrayList<DownloadStatusUpdateListener>()
    private val notificationManager get() = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    val notificationChannel: NotificationChannel? = NotificationChannel(
        channelId,
        ctx.getString(R.string.notification_channel_map_downloads),
        NotificationManager.IMPORTANCE_LOW
    ).apply {
        enableLights(false)
        enableVibration(false)
        description = ctx.getString(R.string.notification_channel_map_downloads_description)
        lockscreenVisibility = Notification.VISIBILITY_PUBLIC
    }

    init {
        // The channel must exist before notifications are posted with channelId on Android 8 and
        // later.
        notificationManager.createNotificationChannel(notificationChannel)
    }

    interface DownloadStatusUpdateListener {
        fun downloadAdded(downloadStatus: DownloadStatus?)
        fun downloadUpdated(downloadStatus: DownloadStatus?)
        fun downloadRemoved(downloadStatus: DownloadStatus?)
    }

    fun addDownload(downloadStatus: DownloadStatus) {
        // The entry is stored at once, but listeners and the notification are updated later on
        // the main scope. A status whose uri is null is never stored.
        downloadStatus.uri?.let { downloads[it] = downloadStatus }
        mainCoroutineScope.launch {
            // The uri is read again when the coroutine runs, so if it has become null by then, no
            // listener is told.
            downloadStatus.uri?.let {
                listeners.forEach { listener -> listener.downloadAdded(downloadStatus) }
                updateNotification()
            }
        }
    }

    fun addUpdateListener(listener: DownloadStatusUpdateListener) {
        // Prevents duplicate registration, so each listener gets one callback per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    private fun updateNotification() {
        // Holds the last downloading item seen; it is only used when exactly one item is
        // downloading.
        var onlyDownloadingItem: DownloadStatus? = null
        var inProgressCount = 0
        var pausedCount = 0
        var errorCount = 0
        var finishedCount = 0
        // Items with showsNotification false are skipped, and NOT_STARTED items are not counted.
        for (status in downloads.values) {
            if (!status.showsNotification) continue
            when (status.status) {
                DownloadStatus.DOWNLOADING -> {
                    onlyDownloadingItem = status
                    inProgressCount++
                }

                DownloadStatus.PAUSED -> pausedCount++
                DownloadStatus.FINISHED -> finishedCount++
                DownloadStatus.ERROR -> errorCount++
            }
        }

        val intent = Intent(ctx, MainActivity::class.java)
        intent.setAction(MainActivity.ACTION_LAUNCH_MAIN_ACTIVITY)
        val contentIntent = PendingIntent.getActivity(
            ctx,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )


        // Any active download takes precedence: 2 downloading and 3 finished gives the in-progress
        // text with the count 2.
        if (inProgressCount > 0) {
            val builder = NotificationCompat.Builder(ctx, channelId)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(ctx.getString(R.string.app_name))
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_LOW)
            if (inProgressCount == 1 && onlyDownloadingItem != null) {
                builder.setContentText(
                    ctx.getString(
                        R.string.downloading_s,
                        onlyDownloadingItem.name
                    )
                )
            } else {
                builder.setContentText(
                    ctx.getString(
                        R.string.i_downloads_in_progress,
                        inProgressCount
                    )
                )
            }
            try {
                // Posting with the same id each time replaces the previous summary instead of
                // adding another one; a SecurityException is logged instead of thrown.
                notificationManager.notify(456, builder.build())
            } catch (e: SecurityException) {
                logger.warn("Couldn't update notification", e)
            }
        } else if (finishedCount > 0 || pausedCount > 0 || errorCount > 0) {
            val builder = NotificationCompat.Builder(ctx, channelId)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(ctx.getString(R.string.app_name))
                .setContentIntent(contentIntent)
            // Paused items can trigger this summary. With no errors and no paused items the
            // all-complete text is used.
            if (errorCount == 0 && pausedCount == 0) {
                builder.setContentText(ctx.getString(R.string.all_downloads_complete))
            } else {
                val content = ctx.getString(R.string.i_downloads_complete_i_errors)
                builder.setContentText(
                    String.format(content, finishedCount, errorCount)
                )
            }
            builder.setPriority(NotificationCompat.PRIORITY_LOW)
            try {
                notificationManager.notify(456, builder.build())
            } catch (e: SecurityException) {
                logger.warn("Couldn't update notification", e)
            }
        } else {
            // With nothing counted, the summary is removed.
            notificationManager.cancel(456)
            logger.info("cancelling downloads notification")
        }
    }

    fun clearAllDownloads() {
        // Listeners are not called here; only the map and the notification are cleared.
        downloads.clear()
        try {
            notificationManager.cancel(456)
        } catch (e: SecurityException) {
            logger.warn("Couldn't clear notification", e)
        }
    }

    /**
     * Runs on the caller's thread; a NOT_STARTED status still reaches the listeners but only logs
     * instead of rebuilding the notification.
     */
    fun downloadUpdated(downloadStatus: DownloadStatus) {
        listeners.forEach { listener -> listener.downloadUpdated(downloadStatus) }
        when (downloadStatus.status) {
            DownloadStatus.DOWNLOADING, DownloadStatus.PAUSED, DownloadStatus.FINISHED, DownloadStatus.ERROR -> updateNotification()
            else -> logger.debug("Received an unhandled update event: " + downloadStatus.status)
        }
    }

    /**
     * Counted again from the map on each read.
     */
    val activeDownloadCount: Int
        get() = downloads.values.count { it.isDownloading }

    fun getDownloadsList(): List<DownloadStatus> {
        // Returns a new list, so later map changes do not alter it.
        return downloads.values.toList()
    }

    fun getStatusForUri(uri: String): DownloadStatus? {
        return downloads[uri]
    }

    fun removeDownload(downloadStatus: DownloadStatus) {
        // A status without a uri is ignored: nothing is removed and no listener is called.
        val uri = downloadStatus.uri ?: return
        downloads.remove(uri)
        mainCoroutineScope.launch {
            listeners.forEach { it.downloadRemoved(downloadStatus) }
            updateNotification()
        }
    }

    fun removeDownload(uri: String) {
        // An unknown uri does nothing.
        downloads[uri]?.let {
            removeDownload(it)
        }
    }

    fun removeUpdateListener(listener: DownloadStatusUpdateListener) {
        listeners.remove(listener)
    }

}
