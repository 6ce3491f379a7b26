// Stand-in for the Mapbox Maps SDK v10 (not served here): data handed to map event listeners.
package com.mapbox.maps.extension.observable.eventdata

class CameraChangedEventData(val begin: Long, val end: Long?)
class MapIdleEventData(val begin: Long, val end: Long?)
class StyleImageMissingEventData(val begin: Long, val end: Long?, val id: String)
class MapLoadingErrorEventData(val begin: Long, val end: Long?, val message: String)
