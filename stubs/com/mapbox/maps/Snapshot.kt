// Stand-in for the Mapbox Maps SDK v10 (not served here): the snapshotter (nothing is rendered, so a snapshot is a blank bitmap of the asked size), tasks, native observers and the map provider.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory

fun interface SnapshotCompleteCallback { fun run(snapshot: Expected<String, Bitmap>) }

class Snapshotter(val width: Int, val height: Int) {
    fun start(callback: SnapshotCompleteCallback) = callback.run(ExpectedFactory.createValue(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)))
}

fun interface Task { fun run() }

class NativeObserver {
    val observers = HashMap<String, MutableList<(Any?) -> Unit>>()
}

object MapProvider
