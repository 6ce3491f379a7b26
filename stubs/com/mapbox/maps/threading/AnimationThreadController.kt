// Stand-in for the Mapbox Maps SDK v10 (not served here): runs camera-animation work on the main thread or, when asked, on its own background thread.
package com.mapbox.maps.threading

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object AnimationThreadController {
    private val main = Handler(Looper.getMainLooper())
    private var background: Handler? = null
    val usingBackgroundThread get() = background != null
    @JvmStatic fun useBackgroundThread() { if (background == null) background = Handler(HandlerThread("MapboxAnimations").apply { start() }.looper) }
    @JvmStatic fun useMainThread() { background?.looper?.quitSafely(); background = null }
    @JvmStatic fun postOnAnimatorThread(task: () -> Unit) { (background ?: main).post(task) }
    @JvmStatic fun postOnMainThread(task: () -> Unit) { main.post(task) }
}
