// Stand-in for the Mapbox Maps SDK v10 renderer (not served here): the renderer, its thread and its errors; nothing is drawn.
package com.mapbox.maps.renderer

import android.os.HandlerThread

enum class RendererError { SURFACE_CREATION_FAILED, EGL_CONFIG_NOT_FOUND, EGL_CONTEXT_CREATION_FAILED }

fun interface RendererSetupErrorListener { fun onError(error: RendererError) }

class RenderHandlerThread {
    val thread = HandlerThread("MapboxRenderThread")
}

class MapboxRenderer {
    val renderThread = RenderHandlerThread()
    var fpsListener: OnFpsChangedListener? = null
}
