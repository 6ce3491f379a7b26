// Stand-in for the Mapbox Maps SDK v10 renderer (not served here): the EGL setup, holding its error listeners.
package com.mapbox.maps.renderer.egl

import com.mapbox.maps.renderer.RendererSetupErrorListener

class EGLCore {
    val listeners = LinkedHashSet<RendererSetupErrorListener>()
}
