/*
 * Posts the track overlays collected from a map behavior to the view model's overlaysLive when the
 * map is bound.
 */
package app.mapmenu

import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.mapviews.behaviors.MapViewConsumer

class MainMapBehaviorListener(
    private val viewModel: MapSourceViewModel,
    private val mode: Int
): MapViewConsumer {

    companion object {
        const val LOAD_OVERLAYS = 0
        const val LOAD_CONTOURS = 1
    }

    /**
     * postValue hands the value to the main thread, so bindMap may be called from any thread; if
     * several posts arrive before delivery, observers get only the latest list.
     */
    override fun bindMap(mainMapBehavior: MainMapBehavior) {
        when (mode) {
            LOAD_OVERLAYS -> viewModel.overlaysLive.postValue(mainMapBehavior.collectTrackOverlays())
            else -> viewModel.overlaysLive.postValue(mainMapBehavior.collectTrackOverlays())
        }
    }

}
