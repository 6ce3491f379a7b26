// Stand-in for the Mapbox Maps SDK v10 renderer (not served here): the EGL setup; none is available here, so preparing it reports that no config was found to each listener.
package com.mapbox.maps.renderer.egl

import com.mapbox.maps.renderer.RendererError
import com.mapbox.maps.renderer.RendererSetupErrorListener

class EGLCore(val translucentSurface: Boolean = false) {
    private val listeners = LinkedHashSet<RendererSetupErrorListener>()
    fun addRendererStateListener(listener: RendererSetupErrorListener) { listeners.add(listener) }
    fun removeRendererStateListener(listener: RendererSetupErrorListener) { listeners.remove(listener) }
    fun prepareEgl(): Boolean { listeners.toList().forEach { it.onError(RendererError.EGL_CONFIG_NOT_FOUND) }; return false }
}
