// Stand-in for the Mapbox Maps SDK v10 (not served here): map event listener contracts.
package com.mapbox.maps.plugin.delegates.listeners

import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.observable.eventdata.MapIdleEventData
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData
import com.mapbox.maps.extension.observable.eventdata.StyleImageMissingEventData

fun interface OnCameraChangeListener { fun onCameraChanged(eventData: CameraChangedEventData) }
fun interface OnMapIdleListener { fun onMapIdle(eventData: MapIdleEventData) }
fun interface OnStyleImageMissingListener { fun onStyleImageMissing(eventData: StyleImageMissingEventData) }
fun interface OnMapLoadErrorListener { fun onMapLoadError(eventData: MapLoadingErrorEventData) }
