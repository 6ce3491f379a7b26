// Stand-in for the Mapbox Maps SDK v10 viewport plugin (not served here): the viewport's status, its observers and the plugin that moves between states.
package com.mapbox.maps.plugin.viewport

import com.mapbox.maps.plugin.viewport.data.ViewportStatusChangeReason
import com.mapbox.maps.plugin.viewport.state.ViewportState
import com.mapbox.maps.plugin.viewport.transition.DefaultViewportTransitionImpl

fun interface CompletionListener { fun onComplete(isFinished: Boolean) }

sealed class ViewportStatus {
    object Idle : ViewportStatus()
    data class State(val state: ViewportState) : ViewportStatus()
    data class Transition(val transition: DefaultViewportTransitionImpl, val toState: ViewportState) : ViewportStatus()
}

fun interface ViewportStatusObserver { fun onViewportStatusChanged(from: ViewportStatus, to: ViewportStatus, reason: ViewportStatusChangeReason) }

class ViewportPluginImpl {
    private val observers = LinkedHashSet<ViewportStatusObserver>()
    var status: ViewportStatus = ViewportStatus.Idle; private set
    fun addStatusObserver(observer: ViewportStatusObserver) { observers.add(observer) }
    fun removeStatusObserver(observer: ViewportStatusObserver) { observers.remove(observer) }
    private fun update(next: ViewportStatus, reason: ViewportStatusChangeReason) {
        val from = status; status = next
        observers.toList().forEach { it.onViewportStatusChanged(from, next, reason) }
    }
    fun transitionTo(state: ViewportState, transition: DefaultViewportTransitionImpl, completion: CompletionListener? = null) {
        (status as? ViewportStatus.State)?.state?.stopUpdatingCamera()
        update(ViewportStatus.Transition(transition, state), ViewportStatusChangeReason.TRANSITION_STARTED)
        transition.run(state) { finished ->
            if (finished) { state.startUpdatingCamera(); update(ViewportStatus.State(state), ViewportStatusChangeReason.TRANSITION_SUCCEEDED) }
            else update(ViewportStatus.Idle, ViewportStatusChangeReason.TRANSITION_FAILED)
            completion?.onComplete(finished)
        }
    }
    fun idle() { (status as? ViewportStatus.State)?.state?.stopUpdatingCamera(); update(ViewportStatus.Idle, ViewportStatusChangeReason.IDLE_REQUESTED) }
}
