/*
 * Exposes the main map's track overlays as a StateFlow. The flow starts as an empty list. Each
 * bindMap call replaces the value with the overlays that the given map behavior collects, so
 * collectors see the latest bound map.
 */
package app.mapmenu

import androidx.lifecycle.ViewModel
import com.dalsatix.mapviews.behaviors.MapViewConsumer
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MainMapSourcesViewModel : ViewModel(), MapViewConsumer {
    private val _sources: MutableStateFlow<List<TrackOverlay>> = MutableStateFlow(emptyList())
    val sources: StateFlow<List<TrackOverlay>> = _sources

    override fun bindMap(mainMapBehavior: MainMapBehavior) {
        val newSources = mainMapBehavior.collectTrackOverlays()

        _sources.value = newSources
    }
}
