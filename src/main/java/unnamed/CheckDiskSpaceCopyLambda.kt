package unnamed

import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.notifications.SaveToPhotoGalleryNotification

import kotlinx.coroutines.withContext

/**
 * Checks the disk space before starting the copy; if there isn't enough,
 *   hands over to ShowLowDiskSpaceDialog on the main dispatcher.
 */
class CheckDiskSpaceCopyLambda(
    private val callback: NotificationCallback,
    private val notification: SaveToPhotoGalleryNotification) : suspend () -> Unit {

    override suspend fun invoke() {
        var totalKiloBytes = 0
        // Each file is truncated to whole kilobytes, so many small files can undercount; a null
        // photo list counts as zero.
        notification.largePhotos?.forEach { file ->
            totalKiloBytes += (file.length() / 1024).toInt()
        }
        val availableKiloBytes = notification.mediaStoreUtils.calculateAvailableDiskSpaceKb(notification.app)
        // Equal sizes still copy, and only a strict shortfall shows the dialog.
        if (totalKiloBytes > availableKiloBytes) {
            withContext(notification.mainDispatcher) {
                ShowLowDiskSpaceDialog(notification, totalKiloBytes, availableKiloBytes, callback).invoke()
            }
        } else {
            notification.doCopy(callback)
        }
    }

}
