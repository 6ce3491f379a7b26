// Stand-in for the Mapbox Maps SDK v10 (not served here): a style that keeps its sources, layers, images and properties as plain state.
package com.mapbox.maps

import android.graphics.Bitmap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.None
import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.StyleInterface

class StyleObjectInfo(val id: String, val type: String)

class Image(val width: Int, val height: Int, val data: ByteArray)

class StylePropertyValue(val value: Value, val kind: StylePropertyValueKind)

enum class StylePropertyValueKind { UNDEFINED, CONSTANT, EXPRESSION, TRANSITION }

interface StyleManagerInterface {
    fun styleLayerExists(layerId: String): Boolean
    fun styleSourceExists(sourceId: String): Boolean
    fun getStyleLayerProperty(layerId: String, property: String): StylePropertyValue
    fun getStyleSourceProperty(sourceId: String, property: String): StylePropertyValue
}

/** Plain style state: ordered layers, sources, images, each with its properties as set. */
open class Style(var styleURI: String = "", var styleJSON: String = "", override val pixelRatio: Float = 1f) : StyleInterface, StyleManagerInterface {
    fun interface OnStyleLoaded { fun onStyleLoaded(style: Style) }

    internal val layerOrder = ArrayList<String>()
    internal val layerTypes = HashMap<String, String>()
    internal val layerProps = HashMap<String, MutableMap<String, Any?>>()
    internal val sourceTypes = LinkedHashMap<String, String>()
    internal val sourceProps = HashMap<String, MutableMap<String, Any?>>()
    internal val sourceObjects = HashMap<String, Any>()
    internal val images = HashMap<String, Bitmap>()
    internal val tileData = HashMap<String, MutableMap<CanonicalTileID, List<Feature>>>()
    var terrain: Map<String, Any?>? = null
    var projection: String = "mercator"
    var isValid: Boolean = true
    private val metadata = HashMap<String, Any?>()

    fun getMetadata(key: String): Any? = metadata[key]
    fun setMetadata(key: String, value: Any?) { metadata[key] = value }

    override fun addImage(imageId: String, bitmap: Bitmap): Expected<String, None> { images[imageId] = bitmap; return ExpectedFactory.createNone() }
    /**
     * The sdf flag is dropped, so the image is kept as a plain bitmap, unlike the SDK, which
     * stores the flag with the image.
     */
    fun addImage(imageId: String, bitmap: Bitmap, sdf: Boolean): Expected<String, None> = addImage(imageId, bitmap)
    /**
     * The returned image has the bitmap's size but an empty data array, while the SDK returns the
     * image's pixel bytes.
     */
    fun getStyleImage(imageId: String): Image? = images[imageId]?.let { Image(it.width, it.height, ByteArray(0)) }
    fun removeStyleImage(imageId: String): Expected<String, None> =
        if (images.remove(imageId) != null) ExpectedFactory.createNone() else ExpectedFactory.createError("image $imageId not in style")

    override fun styleLayerExists(layerId: String): Boolean = layerTypes.containsKey(layerId)
    override fun styleSourceExists(sourceId: String): Boolean = sourceTypes.containsKey(sourceId)
    fun getStyleLayers(): List<StyleObjectInfo> = layerOrder.map { StyleObjectInfo(it, layerTypes[it] ?: "") }

    /** Adds a layer with its properties, below [below] when given, else on top. */
    fun addStyleLayer(layerId: String, type: String, properties: Map<String, Any?>, below: String?): Expected<String, None> {
        if (layerTypes.containsKey(layerId)) return ExpectedFactory.createError("layer $layerId already exists")
        val at = below?.let { layerOrder.indexOf(it) }?.takeIf { it >= 0 } ?: layerOrder.size
        layerOrder.add(at, layerId); layerTypes[layerId] = type; layerProps[layerId] = LinkedHashMap(properties)
        return ExpectedFactory.createNone()
    }
    fun moveStyleLayer(layerId: String, below: String?): Expected<String, None> {
        if (!layerOrder.remove(layerId)) return ExpectedFactory.createError("layer $layerId not in style")
        val at = below?.let { layerOrder.indexOf(it) }?.takeIf { it >= 0 } ?: layerOrder.size
        layerOrder.add(at, layerId); return ExpectedFactory.createNone()
    }
    fun removeStyleLayer(layerId: String): Expected<String, None> {
        if (layerTypes.remove(layerId) == null) return ExpectedFactory.createError("layer $layerId not in style")
        layerOrder.remove(layerId); layerProps.remove(layerId); return ExpectedFactory.createNone()
    }
    /**
     * Any property name and value is stored without a check, whereas the SDK returns an error for
     * a property the layer type does not have.
     */
    fun setStyleLayerProperty(layerId: String, property: String, value: Value): Expected<String, None> {
        val props = layerProps[layerId] ?: return ExpectedFactory.createError("layer $layerId not in style")
        props[property] = value.contents; return ExpectedFactory.createNone()
    }
    /**
     * A set property always comes back as CONSTANT, even when an expression was stored; the SDK
     * reports EXPRESSION for those.
     */
    override fun getStyleLayerProperty(layerId: String, property: String): StylePropertyValue {
        val props = layerProps[layerId]
        return if (props == null || !props.containsKey(property)) StylePropertyValue(Value(null), StylePropertyValueKind.UNDEFINED)
        else StylePropertyValue(Value(props[property]), StylePropertyValueKind.CONSTANT)
    }

    fun addStyleSource(sourceId: String, type: String, properties: Map<String, Any?>, source: Any? = null): Expected<String, None> {
        if (sourceTypes.containsKey(sourceId)) return ExpectedFactory.createError("source $sourceId already exists")
        sourceTypes[sourceId] = type; sourceProps[sourceId] = LinkedHashMap(properties)
        if (source != null) sourceObjects[sourceId] = source
        return ExpectedFactory.createNone()
    }
    /**
     * The source is removed even while layers still use it, where the SDK refuses with an error.
     */
    fun removeStyleSource(sourceId: String): Expected<String, None> {
        if (sourceTypes.remove(sourceId) == null) return ExpectedFactory.createError("source $sourceId not in style")
        sourceProps.remove(sourceId); sourceObjects.remove(sourceId); tileData.remove(sourceId); return ExpectedFactory.createNone()
    }
    fun setStyleSourceProperty(sourceId: String, property: String, value: Value): Expected<String, None> {
        val props = sourceProps[sourceId] ?: return ExpectedFactory.createError("source $sourceId not in style")
        props[property] = value.contents; return ExpectedFactory.createNone()
    }
    override fun getStyleSourceProperty(sourceId: String, property: String): StylePropertyValue {
        val props = sourceProps[sourceId]
        return if (props == null || !props.containsKey(property)) StylePropertyValue(Value(null), StylePropertyValueKind.UNDEFINED)
        else StylePropertyValue(Value(props[property]), StylePropertyValueKind.CONSTANT)
    }
    fun getSourceObject(sourceId: String): Any? = sourceObjects[sourceId]

    fun setStyleCustomGeometrySourceTileData(sourceId: String, tileId: CanonicalTileID, features: List<Feature>): Expected<String, None> {
        if (!sourceTypes.containsKey(sourceId)) return ExpectedFactory.createError("source $sourceId not in style")
        tileData.getOrPut(sourceId) { HashMap() }[tileId] = features; return ExpectedFactory.createNone()
    }
    fun getStyleCustomGeometrySourceTileData(sourceId: String, tileId: CanonicalTileID): List<Feature>? = tileData[sourceId]?.get(tileId)
    /** Drops the held tiles that overlap [bounds]. */
    fun invalidateStyleCustomGeometrySourceRegion(sourceId: String, bounds: CoordinateBounds): Expected<String, None> {
        tileData[sourceId]?.keys?.removeIf { t ->
            val n = Math.pow(2.0, t.z.toDouble())
            fun lat(y: Int) = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / n))))
            bounds.infiniteBounds || (t.x / n * 360 - 180 <= bounds.east() && (t.x + 1) / n * 360 - 180 >= bounds.west() &&
                lat(t.y + 1) <= bounds.north() && lat(t.y) >= bounds.south())
        }
        return ExpectedFactory.createNone()
    }
    fun invalidateStyleCustomGeometrySourceTile(sourceId: String, tileId: CanonicalTileID): Expected<String, None> { tileData[sourceId]?.remove(tileId); return ExpectedFactory.createNone() }

}
