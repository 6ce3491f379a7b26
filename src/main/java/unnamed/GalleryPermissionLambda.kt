/*
 * Runs the gallery storage permission check for an activity, with a MultiCallbackDispatcher built
 * with index 1 as its callback.
 */
package unnamed

import com.dalsatix.activities.MainActivity
import com.dalsatix.util.galleryStoragePermissionCheck

object GalleryPermissionLambda : (MainActivity) -> Unit {
    override fun invoke(activity: MainActivity) {
        galleryStoragePermissionCheck(activity, MultiCallbackDispatcher(activity, 1))
    }
}
