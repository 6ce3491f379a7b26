// Stand-in for the Mapbox Maps SDK v10 camera animation plugin (not served here): animations end at once at their target camera.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.TimeInterpolator
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.plugin.MapPlugin
import com.mapbox.maps.plugin.Plugin

fun interface Cancelable { fun cancel() }

class MapAnimationOptions private constructor(val owner: String?, val duration: Long?, val startDelay: Long?, val interpolator: TimeInterpolator?,
    val animatorListener: Animator.AnimatorListener?) {
    class Builder {
        private var owner: String? = null; private var duration: Long? = null; private var startDelay: Long? = null
        private var interpolator: TimeInterpolator? = null; private var listener: Animator.AnimatorListener? = null
        fun owner(v: String) = apply { owner = v }
        fun duration(v: Long) = apply { duration = v }
        fun startDelay(v: Long) = apply { startDelay = v }
        fun interpolator(v: TimeInterpolator) = apply { interpolator = v }
        fun animatorListener(v: Animator.AnimatorListener) = apply { listener = v }
        fun build() = MapAnimationOptions(owner, duration, startDelay, interpolator, listener)
    }
    companion object {
        @JvmStatic fun mapAnimationOptions(block: Builder.() -> Unit): MapAnimationOptions = Builder().apply(block).build()
    }
}

class CameraAnimationsPluginImpl(private val map: MapboxMap) : MapPlugin {
    /** Nothing is drawn, so the camera is set to the target at once. */
    fun move(options: CameraOptions, animationOptions: MapAnimationOptions?): Cancelable { map.setCamera(options); return Cancelable {} }
}

object CameraAnimationsUtils {
    @JvmStatic @JvmOverloads fun easeTo(map: MapboxMap, options: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable = map.easeTo(options, animationOptions)
    @JvmStatic @JvmOverloads fun flyTo(map: MapboxMap, options: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable = map.flyTo(options, animationOptions)
}

/**
 * easeTo and flyTo here set the camera at once, ignore animationOptions so no animator listener
 * ever runs, and return a Cancelable that does nothing, unlike the Mapbox SDK, which moves the
 * camera over a duration.
 */
fun MapboxMap.easeTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable { setCamera(cameraOptions); return Cancelable {} }
fun MapboxMap.flyTo(cameraOptions: CameraOptions, animationOptions: MapAnimationOptions? = null): Cancelable { setCamera(cameraOptions); return Cancelable {} }
val MapView.camera: CameraAnimationsPluginImpl get() = getPlugin<CameraAnimationsPluginImpl>(Plugin.MAPBOX_CAMERA_PLUGIN_ID)!!
