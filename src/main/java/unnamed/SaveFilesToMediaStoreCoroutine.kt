/*
 * Suspending wrapper that passes the files and callback to the notification's MediaStore save.
 */
package unnamed

import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.notifications.SaveToPhotoGalleryNotification
import java.io.File

internal suspend fun saveFilesToMediaStoreCoroutine(
    notification: SaveToPhotoGalleryNotification,
    files: Array<File>,
    callback: NotificationCallback
) {
    notification.saveFilesToMediaStore(files, callback)
}
