/*
 * Runs the gallery storage permission check against the application's main activity, passing a
 * dispatcher built from the map source controller with the argument 3. Without a main activity,
 * nothing happens.
 */
package unnamed

import com.dalsatix.MapApplication
import com.dalsatix.maps.MapSourceController
import com.dalsatix.util.galleryStoragePermissionCheck

class GalleryPermissionCheck(private val mapSourceController: MapSourceController) {
    suspend operator fun invoke() {
        val mainActivity = (mapSourceController.app.get() as MapApplication).mainActivity
        mainActivity?.let {
            galleryStoragePermissionCheck(
                it,
                MultiCallbackDispatcher(mapSourceController, 3)
            )
        }
    }
}
