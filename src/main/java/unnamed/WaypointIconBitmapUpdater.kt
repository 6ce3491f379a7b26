/*
 * Holds a permit of the view model's semaphore while it builds two images for the chosen icon. A
 * marker bitmap is posted to currentIconImage, and a map-style annotation bitmap is posted with
 * the icon key to currentIconImageMapstyle. Each image falls back to the default icon when the
 * chosen one yields null.
 */
package unnamed

import app.waypoint.util.IconUtils
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withPermit

/** Renders the waypoint icon, falling back to the default icon, and posts both images to the view model. */
class WaypointIconBitmapUpdater(
    val waypointViewModel: EditWaypointViewModel,
    val waypointIcon: WaypointIcon,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        waypointViewModel.semaphore.withPermit {
            val name = waypointIcon.toKey()
            val bitmapImage = IconUtils.createMarkerBitmap(name)
            val plainImage = bitmapImage ?: IconUtils.createMarkerBitmap(WaypointIcon.Companion.defaultIcon.toKey())
            waypointViewModel.currentIconImage.postValue(plainImage)
            val mapStyleImage = waypointViewModel.mapStyleUtils.createPointAnnotationBitmap(name, true) ?: waypointViewModel.mapStyleUtils.createPointAnnotationBitmap(WaypointIcon.Companion.defaultIcon.toKey(), true)
            // The pair keeps the chosen icon's key even when the image came from the default icon.
            waypointViewModel.currentIconImageMapstyle.postValue(Pair(name, mapStyleImage))
        }
    }
}
