/*
 * Tracks download jobs in a map keyed by their description, mirrors each change into each
 * listener's download list and adapter, and keeps one system notification summing up the jobs.
 * putStatus and removeStatus work inside the supplied coroutine scope, while notifyStatusChanged
 * only updates rows already listed and leaves the map alone. updateNotification counts cancellable
 * jobs by progress code and shows a downloading notice, a finished notice or none. The
 * notification channel it posts to is registered in init.
 */
package app.callbacks2

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.downloads.DownloadCenterFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class DownloadManager(
    val ctx: Context, mainCoroutineScope: CoroutineScope
) {
    /**
     * Jobs with a null description are never stored, and putting a job whose description is
     * already a key replaces the earlier job.
     */
    private val statuses: ConcurrentHashMap<String, TimedJob> = ConcurrentHashMap()
    /**
     * Each entry is cast to DownloadCenterFragment when iterated, so any other type throws
     * ClassCastException; each loop walks a snapshot taken when it starts.
     */
    private val listeners = CopyOnWriteArrayList<DownloadListener>()
    private val scope = mainCoroutineScope

    companion object {
        private val LOG = LoggerFactory.getLogger(DownloadManager::class.java)
        val TAG = DownloadManager::class.java.simpleName
    }

    private val notificationManager: NotificationManager
        get() =
            ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        // The channel id is TAG, the same id updateNotification hands to
        // NotificationCompat.Builder; low importance with lights and vibration off keeps frequent
        // progress updates quiet.
        val notificationChannel = NotificationChannel(
            TAG, ctx.getString(R.string.notification_channel_map_downloads),
            NotificationManager.IMPORTANCE_LOW
        )
        notificationChannel.enableLights(false)
        notificationChannel.enableVibration(false)
        notificationChannel.description = ctx.getString(R.string.notification_channel_map_downloads_description)
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(notificationChannel)
    }

    fun putStatus(status: TimedJob) {
        // Work runs inside the scope, so the map and notification may change after this call
        // returns; a job with a null description is dropped without any row update.
        scope.launch {
            var workRequestId = status.description
            if (workRequestId != null) {
                statuses.put(workRequestId, status)
                for (l in listeners) {
                    val fragment = l as DownloadCenterFragment
                    // replace the row for this download, or append it if it is new
                    fragment.mainCoroutineScope.launch {
                        // A job found by indexOfDownload is replaced in place and its row redrawn;
                        // one not found is appended and the whole list refreshed.
                        val index = fragment.indexOfDownload(status)
                        if (index >= 0) {
                            fragment.activeDownloadList[index] = status
                            fragment.activeDownloadListAdapter.notifyItemChanged(index)
                        } else {
                            fragment.activeDownloadList.add(status)
                            fragment.updateActiveDownloadList()
                        }
                    }
                    // Logged right after launching the row update, so it may show the size from
                    // before this job was added.
                    fragment.logger.debug("activeDownloads.size: ${fragment.activeDownloadList.size}")
                }
                updateNotification()

            }
        }
    }

    /**
     * Call when a status has changed for a download
     */
    fun notifyStatusChanged(status: TimedJob) {
        for (l in listeners) {
            val fragment = l as DownloadCenterFragment
            if (status != null){
                // update the row for this download if it is in the list
                fragment.mainCoroutineScope.launch {
                    val index = fragment.indexOfDownload(status)
                    if (index >= 0 && index < fragment.activeDownloadList.size) {
                        fragment.activeDownloadList[index] = status
                        fragment.activeDownloadListAdapter.notifyItemChanged(index)
                    } else {
                        fragment.logger.debug("statusChanged() for download not in list: ${status.errorMessage} (${status.displayName})")
                    }
                }
            }
        }
        // Only codes 1 to 4 refresh the notification; any other code only logs, though rows were
        // already updated above.
        if (status.progress == 1 || status.progress == 2 || status.progress == 3 || status.progress == 4)
            updateNotification()
        else
            LOG.debug("statusChanged() called with invalid status")
    }

    fun getStatus(uri: String): TimedJob? {
        return statuses[uri]
    }

    fun removeStatus(status: TimedJob) {
        val workRequestId = status.description
        if (workRequestId != null) {
            // The map entry goes at once on the calling thread; the row removal and notification
            // refresh wait for the scope.
            statuses.remove(workRequestId)
            scope.launch {
                for (l in listeners) {
                    val fragment = l as DownloadCenterFragment
                    if (status != null) {
                        val index: Int = fragment.indexOfDownload(status)
                        if (index < 0)
                            fragment.logger.warn("downloadRemoved sent DownloadStatus object that is not in listData")
                        else{
                            fragment.activeDownloadList.removeAt(index)
                            fragment.mainCoroutineScope.launch {
                                fragment.activeDownloadListAdapter.notifyDataSetChanged()
                            }
                        }
                    }

                    fragment.logger.debug("activeDownloads.size: ${fragment.activeDownloadList.size}")
                }
                updateNotification()
            }
        }
    }

    /**
     * Update the map download notification.
     */
    fun updateNotification() {
        // Holds the last code-1 job seen; it is read only when activeCount is exactly 1, when it
        // is that one job.
        var singleActiveDownload: TimedJob? = null
        var activeCount = 0
        var completeCount = 0
        var errorCount = 0
        var pausedCount = 0
        for (downloadStatus in statuses.values) {

            //skip any statuses that are not cancellable
            if (!downloadStatus.cancellable) {
                continue
            }
            val progress=downloadStatus.progress

                when(progress) {
                1 -> {activeCount++;singleActiveDownload = downloadStatus}
                2 -> pausedCount++
                3 -> completeCount++
                4 -> errorCount++
                else -> {
                }
            }
        }
        val intent = Intent(ctx, MainActivity::class.java)
        intent.action = "com.dalsatix.gaiagps.android.MainActivity"
        val pendingIntent = PendingIntent.getActivity(ctx, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val logger = TAG
        val notificationBuilder = NotificationCompat.Builder(ctx, logger)
        // For example two code-1 jobs and one code-3 job give activeCount 2, so the notice shows
        // the count 2 and the completed job is not counted.
        if (activeCount > 0) {
            // show active download notification
            notificationBuilder.apply {
                setSmallIcon(android.R.drawable.stat_sys_download)
                setContentTitle(ctx.getString(R.string.app_name))
                setContentIntent(pendingIntent)
                setPriority(NotificationCompat.PRIORITY_LOW)
                if (activeCount == 1 && singleActiveDownload != null) {
                    setContentText(ctx.getString(R.string.downloading_s, singleActiveDownload.errorMessage))
                } else {
                    setContentText(ctx.getString(R.string.i_downloads_in_progress, activeCount))
                }
                try {
                    // A SecurityException from notify is logged, not rethrown, and the method
                    // still returns before the later branches.
                    notificationManager.notify(0x1c8, build())
                } catch (e: SecurityException) {
                    LOG.warn("Couldn't update notification", e)
                }
            }
            return
        }
        // Reached only with no code-1 job; paused jobs alone also land here, and with no errors
        // the text says all downloads are complete.
        if (completeCount > 0 || errorCount > 0 || pausedCount > 0) {
            // Show download complete notification
            notificationBuilder.apply {
                setSmallIcon(android.R.drawable.stat_sys_download_done)
                setContentTitle(ctx.getString(R.string.app_name))
                setContentIntent(pendingIntent)
                if (errorCount == 0) {
                    setContentText(ctx.getString(R.string.all_downloads_complete))
                } else {
                    // With 3 completed and 1 failed job, the format string gets 3 and then 1 for
                    // its two placeholders.
                    setContentText(
                        String.format(
                            ctx
                                .getString(R.string.i_downloads_complete_i_errors),
                            completeCount, errorCount
                        )
                    )
                }
                setPriority(NotificationCompat.PRIORITY_LOW)

                try {
                    // 0x1c8 and 456 are the same number, so this notice replaces the downloading
                    // one and the cancel below removes either.
                    notificationManager.notify(456, build())
                } catch (e: SecurityException) {
                    LOG.warn("Couldn't update notification", e)
                }
            }
            return
        }

        // no downloads, cancel notification
        notificationManager.cancel(0x1c8)
        LOG.info("cancelling downloads notification")
    }

}
