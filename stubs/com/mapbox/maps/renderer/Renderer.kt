// Stand-in for the Mapbox Maps SDK v10 renderer (not served here): the renderer's thread, errors and state; nothing is drawn, so no frame is ever rendered.
package com.mapbox.maps.renderer

import android.os.Handler
import android.os.HandlerThread

enum class RendererError { SURFACE_CREATION_FAILED, EGL_CONFIG_NOT_FOUND, EGL_CONTEXT_CREATION_FAILED }

fun interface RendererSetupErrorListener { fun onError(error: RendererError) }

class RenderHandlerThread {
    private var thread: HandlerThread? = null
    var handler: Handler? = null; private set
    val isRunning get() = thread?.isAlive == true
    fun start() { thread = HandlerThread("MapboxRenderThread").also { it.start(); handler = Handler(it.looper) } }
    fun post(task: Runnable) = handler?.post(task) ?: false
    fun stop() { thread?.quitSafely(); thread = null; handler = null }
}

class MapboxRenderer {
    private val thread = RenderHandlerThread()
    var fpsListener: OnFpsChangedListener? = null
    var maxFps = 0
    private val errorListeners = LinkedHashSet<RendererSetupErrorListener>()
    fun addRendererSetupErrorListener(listener: RendererSetupErrorListener) { errorListeners.add(listener) }
    fun removeRendererSetupErrorListener(listener: RendererSetupErrorListener) { errorListeners.remove(listener) }
    fun onStart() { if (!thread.isRunning) thread.start() }
    fun onStop() = thread.stop()
    fun queueEvent(task: Runnable) = thread.post(task)
}
