// Stand-in for the Mapbox Maps SDK v10 viewport plugin (not served here): the viewport's status, its observers and the plugin that holds them.
package com.mapbox.maps.plugin.viewport

import com.mapbox.maps.plugin.viewport.state.ViewportState

fun interface CompletionListener { fun onComplete(isFinished: Boolean) }

sealed class ViewportStatus {
    object Idle : ViewportStatus()
    data class State(val state: ViewportState) : ViewportStatus()
}

fun interface ViewportStatusObserver {
    fun onViewportStatusChanged(from: ViewportStatus, to: ViewportStatus, reason: com.mapbox.maps.plugin.viewport.data.ViewportStatusChangeReason)
}

class ViewportPluginImpl {
    val observers = LinkedHashSet<ViewportStatusObserver>()
    var status: ViewportStatus = ViewportStatus.Idle
}
