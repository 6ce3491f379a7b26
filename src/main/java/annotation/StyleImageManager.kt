/*
 * Records style images and applies them to whatever style is current. Images added before any
 * style loads are only stored. onStyleLoaded replays the stored images, sources and layers onto
 * the new style and then keeps that style, so later adds and removes go to it directly. All
 * methods lock on the instance.
 */
package annotation

import android.content.Context
import android.graphics.Bitmap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.layers.LayerUtils
import com.mapbox.maps.extension.style.sources.SourceUtils

/**
 * container class for managing style images to a current style.
 */
class StyleImageManager(context: Context): Style.OnStyleLoaded {

    private var style: Style? = null

    /**
     * Adds image to style.
     */
    fun addImage(name: String, bitmap: Bitmap) = synchronized(this) {
        // A name that is already stored is ignored, so the first bitmap for a name is kept.
        if (!images.containsKey(name)) {
            images[name] = bitmap
            style?.apply {
                // The check avoids adding an image the style already holds under that name.
                if(getStyleImage(name) == null) {
                    addImage(name, bitmap)
                }
            }
        }
    }

    fun removeImage(name: String) = synchronized(this) {
        // Only names recorded here are removed from the style.
        if (images.containsKey(name)) {
            images.remove(name)
            style?.apply {
                if(getStyleImage(name) != null) {
                    removeStyleImage(name)
                }
            }
        }
    }

    /**
     * The style is stored only after the replay, so later adds also reach it directly.
     */
    override fun onStyleLoaded(style: Style) = synchronized(this) {
        for (image in images) {
            style.addImage(image.key, image.value)
        }
        for (source in sources) {
            SourceUtils.addSource(style, source.value)
        }
        for (layer in layers) {
            LayerUtils.addLayer(style, layer.value)
        }

        this.style = style
    }

    /**
     * LinkedHashMap keeps insertion order, so the replay adds entries in the order they were
     * recorded.
     */
    private val images: HashMap<String, Bitmap> = LinkedHashMap()
    private val sources: HashMap<String, StyleContract.StyleSourceExtension> = LinkedHashMap()
    private val layers: HashMap<String, StyleContract.StyleLayerExtension> = LinkedHashMap()
}
