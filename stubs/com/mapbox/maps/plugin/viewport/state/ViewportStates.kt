// Stand-in for the Mapbox Maps SDK v10 viewport plugin (not served here): viewport states (following the puck, or an overview) holding the observers of their camera data.
package com.mapbox.maps.plugin.viewport.state

import com.mapbox.maps.CameraOptions

fun interface ViewportStateDataObserver { fun onNewData(camera: CameraOptions): Boolean }

abstract class ViewportState {
    val observers = LinkedHashSet<ViewportStateDataObserver>()
}

class FollowPuckViewportStateImpl : ViewportState()
class OverviewViewportStateImpl : ViewportState()
