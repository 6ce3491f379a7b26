// Stand-in for the Mapbox Maps SDK v10 style extension (not served here): sources hold their data and properties and hand them to the style they are added to.
package com.mapbox.maps.extension.style.sources

import com.mapbox.bindgen.Value
import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CoordinateBounds
import com.mapbox.maps.CustomGeometrySourceOptions
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.StyleContract
import com.mapbox.maps.extension.style.StyleInterface

abstract class Source(val sourceId: String) : StyleContract.StyleSourceExtension {
    abstract fun getType(): String
    internal val properties = LinkedHashMap<String, Any?>()
    internal var delegate: Style? = null

    protected fun setProperty(name: String, value: Any?) {
        properties[name] = value
        delegate?.setStyleSourceProperty(sourceId, name, Value(value))
    }
    override fun bindTo(delegate: StyleInterface) {
        val style = delegate as Style
        style.addStyleSource(sourceId, getType(), properties, this)
        this.delegate = style
        onBound(style)
    }
    protected open fun onBound(style: Style) {}
}

/** Features are handed in per tile by the app's fetch function and kept in the style. */
class CustomGeometrySource(id: String, val options: CustomGeometrySourceOptions) : Source(id) {
    override fun getType() = "custom-geometry"
    fun setTileData(tileId: CanonicalTileID, featureCollection: List<Feature>) {
        delegate?.setStyleCustomGeometrySourceTileData(sourceId, tileId, featureCollection)
    }
    /** Drops the data held for the tile or region; nothing is drawn here, so no tile is asked for again. */
    fun invalidTile(tileId: CanonicalTileID) { delegate?.invalidateStyleCustomGeometrySourceTile(sourceId, tileId) }
    fun invalidRegion(bounds: CoordinateBounds) { delegate?.invalidateStyleCustomGeometrySourceRegion(sourceId, bounds) }
}

fun StyleInterface.addSource(source: StyleContract.StyleSourceExtension) = source.bindTo(this)
fun StyleInterface.getSource(sourceId: String): Source? = (this as Style).getSourceObject(sourceId) as? Source

object SourceUtils {
    @JvmStatic fun addSource(style: StyleInterface, source: StyleContract.StyleSourceExtension) = style.addSource(source)
    @JvmStatic fun getSource(style: StyleInterface, sourceId: String): Source? = style.getSource(sourceId)
}
