/*
 * Suspend function that collects the map menu view model's UI state with a FreemiumAlertCollector
 * built for the fragment.
 */
package unnamed

import com.dalsatix.activities.mapmenu.FreemiumAlertCollector
import com.dalsatix.activities.mapmenu.MapMenuFragment
import kotlinx.coroutines.CoroutineScope

class UiStateCollector(private val fragment: MapMenuFragment) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) { fragment.mapMenuViewModel.uiState.collect(FreemiumAlertCollector(fragment)) }
}
