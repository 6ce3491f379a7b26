// Stand-in for the Mapbox Maps SDK v10 (not served here): says whether camera animations run on a background thread.
package com.mapbox.maps.threading

object AnimationThreadController {
    @JvmStatic var usingBackgroundThread = false
}
