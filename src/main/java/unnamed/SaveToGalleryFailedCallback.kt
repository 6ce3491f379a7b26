/*
 * Coroutine body that reports a failed save to the photo gallery: it loads the localized failure
 * message from the app's resources and passes it with false to the callback.
 */
package unnamed

import com.dalsatix.R
import com.dalsatix.notifications.NotificationCallback
import com.dalsatix.notifications.SaveToPhotoGalleryNotification
import kotlinx.coroutines.CoroutineScope

class SaveToGalleryFailedCallback(
    private val callback: NotificationCallback,
    private val notification: SaveToPhotoGalleryNotification,
): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val responseMessage: String = notification.app.getString(R.string.save_to_photo_gallery_failed)
        callback.done(false, responseMessage)
    }
}
