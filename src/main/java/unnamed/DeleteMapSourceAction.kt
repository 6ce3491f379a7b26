/*
 * Deletes the named map source through the fragment's controller, then refreshes the map menu on
 * the main dispatcher only when layer maps are enabled and the source is not hidden.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapMenuFragment
import com.dalsatix.maps.MapSource
import kotlinx.coroutines.withContext

class DeleteMapSourceAction(
  private val fragment: MapMenuFragment,
  private val mapSourceName: String,
  private val mapSource: MapSource
) {

  suspend operator fun invoke() {
    fragment.mapSourceController.deleteMapSource(mapSourceName, true)
    if (fragment.layerMapsEnabled && !mapSource.isHidden) {
      withContext(fragment.mainDispatcher, MapMenuRefresher(fragment))
    }
  }
}
