/*
 * Answers a map source update request according to mode. Mode 0 checks the source, any running
 * update, the update size and the free space, then posts itself or a helper runnable to the UI
 * thread. Mode 1 shows an in-progress dialog, and any other mode, including the default 2, reports
 * failure through callback.
 */
package unnamed

import android.app.AlertDialog
import com.dalsatix.R
import com.dalsatix.notifications.MapSourceUpdateNotification
import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.util.FileUtil

internal class MapSourceUpdateRunnable(
  private val notification: MapSourceUpdateNotification,
  private val callback: NotificationCallback,
  private val mode: Int = 2,
) : Runnable {
  override fun run() {
    when (mode) {
      0 -> {
        val mapSource = notification.mapSource
        // Re-posting with the default mode lands in the failure branch, so a missing source ends
        // in callback.done(false, ...).
        if (mapSource == null) {
          notification.app.runOnUiThread(MapSourceUpdateRunnable(notification, callback))
          return
        }
        // If an update is already running for this source key, the runnable switches to mode 1,
        // the informational dialog, on the UI thread.
        if (notification.mapSourceUpdateController
          .isUpdateInProgress(mapSource.sourceKey)) {
          notification.app.runOnUiThread(MapSourceUpdateRunnable(notification, callback, 1))
          return
        }
        val updateSource =
          notification.mapSourceUpdateController.getUpdatedMapSource(mapSource)
        if (updateSource == null) {
          notification.app.runOnUiThread(MapSourceUpdateRunnable(notification, callback))
          return
        }
        val updateSize =
          notification.mapSourceUpdateController
            .calculateUpdateSize(mapSource, updateSource)
        val saveDir = notification.fileUtil.getSubDirInAppDir("SavedMaps")
        // This stays 0 when the save directory is missing, so any positive update size then takes
        // the not-enough-space path.
        var freeSpaceKB = 0
        if (saveDir == null) {
          MapSourceUpdateNotification.logger.error("Failed to calculate available disk space, probably no write access.")
        } else {
          // Free bytes become KB by integer division, so 10,485,760 free bytes give 10,240.
          freeSpaceKB = (FileUtil.getFreeSpace(saveDir.absolutePath) / 1024L).toInt()
        }
        if (updateSize > freeSpaceKB) {
          notification.app.runOnUiThread(
            MapSourceSpaceRunnable(
              notification,
              updateSize,
              freeSpaceKB,
              callback))
          return
        }
        // A positive size that fits goes to TaskRunnable on the UI thread, and execution continues
        // below only when updateSize is zero or negative.
        if (updateSize > 0) {
          notification.app.runOnUiThread(
            TaskRunnable(notification, updateSize, updateSource, callback))
          return
        }

        // No update?  Snooze for a week.
        notification.snoozeTime = System.currentTimeMillis() / 1000
        notification.snoozeDuration = (60 * 60 * 24 * 7).toLong()
        notification.locationsProviderUtils.updateLocalNotification(notification)

        notification.mapSourceUpdateController.startUpdate(mapSource, updateSource)
        notification.app.runOnUiThread(
          TwoArgDispatchRunnable(callback, 21, notification, mapSource))
      }
      1 -> {
        AlertDialog.Builder(notification.app.mainActivity)
          .setMessage(
            notification.app.getString(R.string.mapsource_update_accept_download_in_progress))
          .setNeutralButton(R.string.cancel, DialogClickListener(20))
          .setOnDismissListener(DialogDismissListener(callback, 1))
          .show()
      }
      else -> {
        callback.done(false, notification.app.getString(R.string.mapsource_update_accept_failed))
      }
    }
  }
}
