// Stand-in for the Mapbox Maps SDK v10 gestures plugin (not served here): the gesture settings.
package com.mapbox.maps.plugin.gestures.generated

import com.mapbox.maps.ScreenCoordinate

interface GesturesSettingsInterface {
    var scrollEnabled: Boolean
    var rotateEnabled: Boolean
    var pitchEnabled: Boolean
    var pinchToZoomEnabled: Boolean
    var quickZoomEnabled: Boolean
    var doubleTapToZoomInEnabled: Boolean
    var focalPoint: ScreenCoordinate?
}
