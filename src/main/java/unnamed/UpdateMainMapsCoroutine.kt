/*
 * Suspending action that runs updateMainMaps on the map preset details view model.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapPresetDetailsViewModel

class UpdateMainMapsCoroutine(val model: MapPresetDetailsViewModel) {
    suspend operator fun invoke() {
        this.model.updateMainMaps()
    }
}
