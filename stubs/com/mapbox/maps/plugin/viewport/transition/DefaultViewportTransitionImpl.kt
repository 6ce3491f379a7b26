// Stand-in for the Mapbox Maps SDK v10 viewport plugin (not served here): the transition to a state; with nothing animated it moves the camera to the state's first camera at once.
package com.mapbox.maps.plugin.viewport.transition

import com.mapbox.maps.plugin.animation.Cancelable
import com.mapbox.maps.plugin.viewport.state.ViewportState
import com.mapbox.maps.plugin.viewport.state.ViewportStateDataObserver

class DefaultViewportTransitionImpl {
    fun run(to: ViewportState, completion: (Boolean) -> Unit): Cancelable {
        var done = false
        val observing = to.observeDataSource(ViewportStateDataObserver { done = true; false })
        completion(done)
        return observing
    }
}
