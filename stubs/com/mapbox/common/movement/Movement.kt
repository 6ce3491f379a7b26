// Stand-in for Mapbox Common (not served here): the movement monitor and its activity-recognition source, holding their observers and callbacks.
package com.mapbox.common.movement

import com.mapbox.common.MovementInfo
import com.mapbox.common.MovementModeObserver

class GoogleActivityRecognition {
    val callbacks = LinkedHashMap<String, (MovementInfo) -> Unit>()
}

class AndroidMovementMonitor {
    val observers = LinkedHashSet<MovementModeObserver>()
}
