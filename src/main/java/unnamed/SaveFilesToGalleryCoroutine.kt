package unnamed

import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.notifications.SaveToPhotoGalleryNotification
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Saves [files] to the device's photo gallery through [notification] and reports to [callback].
 */
class SaveFilesToGalleryCoroutine(
    val notification: SaveToPhotoGalleryNotification,
    val files: Array<File>,
    val callback: NotificationCallback
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only delegates; the outcome arrives through callback, not through this coroutine's
     * completion.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        notification.saveFilesToMediaStore(files, callback)
    }
}
