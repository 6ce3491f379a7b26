/*
 * Runs the steps after the user accepts a map source update, choosing one of three paths by kind.
 * Kind 0 runs in the background from accept(). It checks whether an update for the source is
 * already running, looks up the newer source, and compares its download size in KB with the free
 * space under SavedMaps. It then posts one main-thread runnable: a busy dialog (kind 1), a space
 * warning, a size confirmation, or, when nothing must be downloaded, a snooze followed by starting
 * the update. Any other kind reports failure through the callback.
 */
package com.dalsatix.notifications

import android.os.StatFs
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.maps.MapSource
import app.photo.DialogClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import unnamed.TwoArgDispatchRunnable
import unnamed.MapSourceSpaceRunnable
import unnamed.NotificationDismissListener

class MapSourceUpdateAcceptTask : Runnable {
    val callback: NotificationCallback
    val notification: MapSourceUpdateNotification
    /**
     * Selects the branch in run(): 0 does the background checks, 1 shows the in-progress dialog,
     * and any other value reports failure.
     */
    val kind: Int

    constructor(notification: MapSourceUpdateNotification, callback: NotificationCallback, kind: Int) {
        this.kind = kind
        this.notification = notification
        this.callback = callback
    }

    /**
     * Always sets kind 2, so run() takes the failure branch.
     */
    constructor(callback: NotificationCallback, notification: MapSourceUpdateNotification) {
        kind = 2
        this.notification = notification
        this.callback = callback
    }

    override fun run() {
        when (kind) {
            0 -> {
                val currentSource = notification.mapSource
                if (currentSource != null) {
                    // If this source's tile cache key is already updating, this re-posts itself as
                    // kind 1 to show the busy dialog and skips the size checks.
                    if (notification.mapSourceUpdateController
                            .isUpdateInProgress(currentSource.uniqueTileCacheKey)
                    ) {
                        notification.app.runOnMainThread(
                            MapSourceUpdateAcceptTask(
                                notification, callback, 1
                            )
                        )
                        return
                    }
                    val controller = notification.mapSourceUpdateController
                    // Look up the newer version registered for the current version of this source.
                    val updatedSource: MapSource? = controller.getUpdatedMapSource(currentSource)
                    if (updatedSource != null) {
                        // And if all is well, send the O.K. to the user for downloading the map update.
                        // The size is in KB, and 0 when no download needs new tiles.
                        val downloadsSize: Int = controller.calculateUpdateSize(currentSource, updatedSource)
                        // Stays 0 when the directory is null, so any positive download size then
                        // leads to the space warning.
                        var freeSpace = 0
                        val directory = notification.fileUtil.getSubDirInAppDir("SavedMaps")
                        if (directory == null) {
                            MapSourceUpdateNotification.logger.error(
                                "Failed to calculate available disk space, probably no write access."
                            )
                        } else {
                            val absolutePath = directory.absolutePath
                            val fs = StatFs(absolutePath)
                            val freeBlocks = fs.availableBlocksLong
                            // Converts bytes to KB. For example, a 4096-byte block size with
                            // 1,000,000 free blocks gives 4,096,000,000 / 1024 = 4,000,000 KB.
                            freeSpace = (fs.blockSizeLong * freeBlocks / 1024L).toInt()
                        }
                        // The space check comes before the size check. A size exactly equal to the
                        // free space passes.
                        if (downloadsSize > freeSpace) {
                            notification.app.runOnMainThread(
                                MapSourceSpaceRunnable(
                                    notification,
                                    downloadsSize,
                                    freeSpace,
                                    callback
                                )
                            )
                            return
                        }
                        if (downloadsSize > 0) {
                            notification.app.runOnMainThread(
                                MapSourceUpdateConfirmTask(
                                    notification,
                                    downloadsSize,
                                    updatedSource,
                                    callback
                                )
                            )
                            return
                        }
                        // A download size of 0 means no tiles are needed. The notification is
                        // snoozed and its row written before the update starts, and the callback
                        // then gets code 21 on the main thread.
                        val source = notification.mapSource!!
                        notification.snooze()
                        val finalizingController = notification.mapSourceUpdateController
                        finalizingController.startUpdate(source, updatedSource)
                        notification.app.runOnMainThread(
                            TwoArgDispatchRunnable(
                                callback,
                                21,
                                notification,
                                source
                            )
                        )
                        return
                    }
                }
                // Reached when mapSource is null or no newer source is registered. A kind-2 task
                // is posted, which reports failure.
                notification.app.runOnMainThread(
                    MapSourceUpdateAcceptTask(
                        callback, notification
                    )
                )
            }

            1 -> {
                // Show dialog that download(s) is in progress.
                val dialogBuilder = MaterialAlertDialogBuilder(notification.app.mainActivity, 0)
                val messageText =
                    notification.app.getString(R.string.mapsource_update_accept_download_in_progress)
                dialogBuilder.setMessage(messageText)
                dialogBuilder.setNegativeButton(
                    R.string.cancel,
                    DialogClickListener(7)
                )
                // The callback learns of the outcome only when this dialog is dismissed, through
                // the listener built with code 0.
                dialogBuilder.setOnDismissListener(NotificationDismissListener(callback, 0))
                dialogBuilder.show()
            }

            else -> {
                // Something bad happened, so we kindly notify the user.
                val toastText = notification.app.getString(R.string.mapsource_update_accept_failed)
                // Failure is reported as done(false, text), the same form reject() uses.
                callback.done(false, toastText)
            }
        }
    }
}
