// Stand-in for the Mapbox Maps SDK v10 viewport plugin (not served here): why the viewport's status changed.
package com.mapbox.maps.plugin.viewport.data

data class ViewportStatusChangeReason(val reason: String)
