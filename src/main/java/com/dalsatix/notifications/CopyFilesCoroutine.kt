/*
 * Copies each given file into the media store one at a time, then reports the outcome on the
 * notification's main dispatcher. Failures go into a Ref.IntRef passed in, so the count is shared
 * with whoever holds that reference, and notifyResult must run after copyFiles because it reads
 * that count.
 */
package com.dalsatix.notifications

import com.dalsatix.android.gaiagps.pro.R
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import messages.ErrorMessageTask
import screens.NotificationActionCallback

class CopyFilesCoroutine(
    private val files: Array<File>,
    private val failureCount: Ref.IntRef,
    private val notification: SavePhotoGalleryNotification,
    private val callback: NotificationActionCallback,
    completion: Continuation<*>?
) : suspend (Any?) -> Any? {

    /**
     * Copying must finish before the result is reported, since the report depends on the final
     * failure count.
     */
    override suspend fun invoke(argument: Any?): Any? {
        copyFiles()
        notifyResult()
        return Unit
    }

    private suspend fun copyFiles() {
        for (file in files) {
            val success = notification.mediaStoreUtils.copyToMediaStoreAsFileSuspend(file)
            // A failed copy is logged and counted, and the loop goes on to try the remaining
            // files.
            if (!success) {
                SavePhotoGalleryNotification.logger.error("Failed to copy file ${file.absolutePath}")
                failureCount.element += 1
            }
        }
    }

    private suspend fun notifyResult() {
        // Only a run with no failures deletes the stored notification; with 3 files and 1 failure
        // the row stays and the error text is built from the quantity string for 1.
        if (failureCount.element == 0) {
            notification.locationsProviderUtils.deleteNotification(notification.notificationId)
            withContext(notification.mainDispatcher, NotificationResultTask(callback, notification, null, 1))
        } else {
            val message = notification.app.getString(
                R.string.save_to_photo_gallery_failed_quantity,
                notification.app.resources.getQuantityString(R.plurals.photos, failureCount.element, failureCount.element)
            )
            withContext(notification.mainDispatcher, ErrorMessageTask(callback, message, null, 21))
        }
    }
}
