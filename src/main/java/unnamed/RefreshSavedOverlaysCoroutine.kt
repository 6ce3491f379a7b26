/*
 * Coroutine body that has the map preset menu view model refresh its saved overlays; the scope is
 * ignored.
 */
package unnamed

import com.dalsatix.activities.mapmenu.MapPresetMenuViewModel
import kotlinx.coroutines.CoroutineScope

class RefreshSavedOverlaysCoroutine(
    private val model: MapPresetMenuViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.refreshSavedOverlays()
    }
}
