// Stand-in for Mapbox Common (not served here): the movement monitor and its activity-recognition source; they pass each movement update to the observers registered.
package com.mapbox.common.movement

import com.mapbox.common.MovementInfo
import com.mapbox.common.MovementModeObserver

class GoogleActivityRecognition {
    private val listeners = LinkedHashMap<String, (MovementInfo) -> Unit>()
    fun register(key: String, listener: (MovementInfo) -> Unit) { listeners[key] = listener }
    fun unregister(key: String) { listeners.remove(key) }
    fun dispatch(info: MovementInfo) = listeners.values.toList().forEach { it(info) }
}

class AndroidMovementMonitor(private val recognition: GoogleActivityRecognition = GoogleActivityRecognition()) {
    private val observers = LinkedHashSet<MovementModeObserver>()
    var current: MovementInfo? = null; private set
    init { recognition.register(javaClass.name) { info -> current = info; observers.toList().forEach { it.onMovementModeChanged(info) } } }
    fun registerObserver(observer: MovementModeObserver) { observers.add(observer); current?.let(observer::onMovementModeChanged) }
    fun unregisterObserver(observer: MovementModeObserver) { observers.remove(observer) }
}
