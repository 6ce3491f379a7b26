/*
 * Tells the observer that the given photo has finished saving.
 */
package unnamed

import com.dalsatix.camera.PhotoCompletionObserver
import com.dalsatix.locations.Photo

fun photoSavedJob(observer: PhotoCompletionObserver, photo: Photo) {
    observer.photoFinishedSaving(photo)
}
