/*
 * Keeps a registry of images, sources and layers and mirrors each change onto the current map
 * style, so everything can be replayed when a style finishes loading. Until onStyleLoaded runs,
 * add and remove calls only touch the maps; after that they also apply to the stored style. Each
 * mutating call holds the instance lock. LinkedHashMap keeps insertion order, so the replay adds
 * items in the order they were registered.
 */
package com.dalsatix.mapbox.annotations

import android.content.Context
import android.graphics.Bitmap
import androidx.core.content.ContextCompat
import com.mapbox.maps.MapView
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.mapbox.maps.extension.style.sources.addSource
import com.dalsatix.util.toBitmap

class GlobalStyleManager(val context: Context) : Style.OnStyleLoaded {
    private var style: Style? = null
    private val images = LinkedHashMap<String, Bitmap>()
    private val sources = LinkedHashMap<String, CustomGeometrySource>()
    private val layers = LinkedHashMap<String, Layer>()

    fun addSource(source: CustomGeometrySource) {
        synchronized(this) {
            sources[source.sourceId] = source
            style?.also { it.addSource(source) }
        }
    }

    fun removeSource(sourceId: String) {
        synchronized(this) {
            style?.removeStyleSource(sourceId)
            sources.remove(sourceId)
        }
    }

    fun addLayer(layer: Layer) {
        synchronized(this) {
            layers[layer.layerId] = layer
            style?.also { it.addLayer(layer) }
        }
    }

    fun removeLayer(layerId: String) {
        synchronized(this) {
            style?.removeStyleLayer(layerId)
            layers.remove(layerId)
        }
    }

    fun addImage(name: String, drawableRes: Int) {
        synchronized(this) {
            // A drawable that cannot be resolved is skipped without error. The nested addImage
            // takes the same lock again, which the reentrant monitor behind synchronized allows.
            ContextCompat.getDrawable(context, drawableRes)?.also { addImage(name, it.toBitmap()) }
        }
    }

    fun addImage(name: String, bitmap: Bitmap) =
        synchronized(this) {
            // The first registration of a name wins, and a later bitmap under that name is
            // ignored. The getStyleImage check keeps the style from receiving an image it already
            // has.
            if (!images.containsKey(name)) {
                images[name] = bitmap
                style?.also {
                    if (it.getStyleImage(name) == null) {
                        it.addImage(name, bitmap)
                    }
                }
            }
        }

    fun hasImage(name: String): Boolean = images.containsKey(name)

    fun removeImage(name: String) =
        synchronized(this) {
            if (images.containsKey(name)) {
                images.remove(name)
                // The registry entry is dropped even when the style no longer holds the image.
                style?.also { if (it.getStyleImage(name) != null) it.removeStyleImage(name) }
            }
        }

    /**
     * Images and sources go in before layers, because layers refer to them. The replay holds the
     * lock, so add calls made meanwhile wait for it and are then sent once to the stored style.
     */
    override fun onStyleLoaded(style: Style) {
        synchronized(this) {
            images.forEach { style.addImage(it.key, it.value) }
            sources.forEach { style.addSource(it.value) }
            layers.forEach { style.addLayer(it.value) }
            this.style = style
        }
    }

    /**
     * Passes this object as the style callback, which leads to onStyleLoaded. A null view or map
     * does nothing.
     */
    fun setMapView(mapView: MapView?) {
        mapView?.mapboxMap?.getStyle(this)
    }
}
