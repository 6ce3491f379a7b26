// Stand-in for the Mapbox Maps SDK v10 (not served here): the snapshotter (nothing is rendered, so a snapshot is a blank bitmap of the asked size), tasks, native observers and the map provider.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.maps.module.telemetry.MapTelemetryImpl

fun interface SnapshotCompleteCallback { fun run(snapshot: Expected<String, Bitmap>) }

class Snapshotter(val context: Context, val width: Int, val height: Int) {
    var cancelled = false; private set
    fun start(callback: SnapshotCompleteCallback) {
        cancelled = false
        callback.run(if (width > 0 && height > 0) ExpectedFactory.createValue(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)) else ExpectedFactory.createError("empty size"))
    }
    fun cancel() { cancelled = true }
}

fun interface Task { fun run() }

class NativeObserver {
    private val observers = HashMap<String, MutableList<(Any?) -> Unit>>()
    fun subscribe(event: String, observer: (Any?) -> Unit) { observers.getOrPut(event) { ArrayList() }.add(observer) }
    fun unsubscribe(event: String, observer: (Any?) -> Unit) { observers[event]?.remove(observer) }
    fun notify(event: String, data: Any?) = observers[event]?.toList()?.forEach { it(data) }
}

object MapProvider {
    @JvmStatic fun getMapTelemetryInstance(context: Context, accessToken: String) = MapTelemetryImpl(context, accessToken)
}
