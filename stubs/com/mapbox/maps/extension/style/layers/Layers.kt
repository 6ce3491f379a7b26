// Stand-in for the Mapbox Maps SDK v10 style extension (not served here): layers hold the properties set on them and write them to the style they are added to.
package com.mapbox.maps.extension.style.layers

import com.mapbox.bindgen.Value
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.LayerPosition
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.StyleInterface
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.properties.generated.Visibility

abstract class Layer : StyleContract.StyleLayerExtension {
    abstract val layerId: String
    abstract fun getType(): String
    internal val properties = LinkedHashMap<String, Any?>()
    internal var delegate: Style? = null

    /** Keeps [value] and, once the layer is in a style, writes it there too. */
    protected fun setProperty(name: String, value: Any?) {
        val v = when (value) { is Enum<*> -> value.name.lowercase().replace('_', '-'); else -> value }
        properties[name] = v
        delegate?.setStyleLayerProperty(layerId, name, Value(v))
    }
    @Suppress("UNCHECKED_CAST")
    protected fun <T> getProperty(name: String): T? = (delegate?.getStyleLayerProperty(layerId, name)?.value?.contents ?: properties[name]) as? T

    override fun bindTo(delegate: StyleInterface, position: LayerPosition?) {
        val style = delegate as Style
        val below = position?.below ?: position?.above?.let { a -> style.getStyleLayers().map { it.id }.let { ids -> ids.getOrNull(ids.indexOf(a) + 1) } }
            ?: position?.at?.let { style.getStyleLayers().getOrNull(it)?.id }
        style.addStyleLayer(layerId, getType(), properties, below)
        this.delegate = style
    }

    val sourceId: String? get() = properties["source"] as String?
    open val visibility: Visibility? get() = getProperty<String>("visibility")?.let { Visibility.valueOf(it.uppercase()) }
    val minZoom: Double? get() = getProperty("minzoom")
    val maxZoom: Double? get() = getProperty("maxzoom")
    val filter: Expression? get() = getProperty("filter")
    open fun visibility(visibility: Visibility) = apply { setProperty("visibility", visibility) }
    open fun minZoom(minZoom: Double) = apply { setProperty("minzoom", minZoom) }
    open fun maxZoom(maxZoom: Double) = apply { setProperty("maxzoom", maxZoom) }
    open fun filter(filter: Expression) = apply { setProperty("filter", filter) }
    open fun sourceLayer(sourceLayer: String) = apply { setProperty("source-layer", sourceLayer) }
}

fun StyleInterface.addLayer(layer: StyleContract.StyleLayerExtension) = layer.bindTo(this)
fun StyleInterface.addLayerBelow(layer: StyleContract.StyleLayerExtension, below: String?) = layer.bindTo(this, LayerPosition(null, below, null))
fun StyleInterface.addLayerAbove(layer: StyleContract.StyleLayerExtension, above: String?) = layer.bindTo(this, LayerPosition(above, null, null))
/**
 * Always gives a GenericLayer, whatever the layer's type, so casting the result to LineLayer or
 * another typed layer fails. The SDK builds the typed layer that matches the style layer's type.
 */
fun StyleInterface.getLayer(layerId: String): Layer? = (this as Style).let { s ->
    if (!s.styleLayerExists(layerId)) null else GenericLayer(layerId, s.getStyleLayers().first { it.id == layerId }.type).also { it.delegate = s }
}

internal class GenericLayer(override val layerId: String, private val type: String) : Layer() { override fun getType() = type }

object LayerUtils {
    @JvmStatic fun addLayer(style: StyleInterface, layer: StyleContract.StyleLayerExtension) = style.addLayer(layer)
    @JvmStatic fun addLayerBelow(style: StyleInterface, layer: StyleContract.StyleLayerExtension, below: String?) = style.addLayerBelow(layer, below)
    @JvmStatic fun addLayerAbove(style: StyleInterface, layer: StyleContract.StyleLayerExtension, above: String?) = style.addLayerAbove(layer, above)
    @JvmStatic fun getLayer(style: StyleInterface, layerId: String): Layer? = style.getLayer(layerId)
}
