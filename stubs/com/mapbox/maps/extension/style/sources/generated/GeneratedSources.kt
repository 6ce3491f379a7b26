// Stand-in for the Mapbox Maps SDK v10 style extension (not served here): GeoJSON and raster-dem sources holding what is set on them.
package com.mapbox.maps.extension.style.sources.generated

import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Geometry
import com.mapbox.maps.extension.style.sources.Source

class GeoJsonSource private constructor(builder: Builder) : Source(builder.sourceId) {
    init { properties.putAll(builder.properties) }
    override fun getType() = "geojson"
    val data: String? get() = properties["data"] as String?
    fun feature(value: Feature) = apply { setProperty("data", value.toJson()) }
    fun featureCollection(value: FeatureCollection) = apply { setProperty("data", value.toJson()) }
    fun geometry(value: Geometry) = apply { setProperty("data", value.toJson()) }
    fun data(value: String) = apply { setProperty("data", value) }

    /**
     * Takes only the data. The SDK builder also sets options such as maxzoom, cluster, buffer and
     * tolerance, none of which exist here.
     */
    class Builder(val sourceId: String) {
        internal val properties = LinkedHashMap<String, Any?>()
        fun feature(value: Feature) = apply { properties["data"] = value.toJson() }
        fun featureCollection(value: FeatureCollection) = apply { properties["data"] = value.toJson() }
        fun geometry(value: Geometry) = apply { properties["data"] = value.toJson() }
        fun data(value: String) = apply { properties["data"] = value }
        fun build() = GeoJsonSource(this)
    }
}

fun geoJsonSource(id: String, block: GeoJsonSource.Builder.() -> Unit = {}): GeoJsonSource = GeoJsonSource.Builder(id).apply(block).build()

class RasterDemSource private constructor(builder: Builder) : Source(builder.sourceId) {
    init { properties.putAll(builder.properties) }
    override fun getType() = "raster-dem"
    class Builder(val sourceId: String) {
        internal val properties = LinkedHashMap<String, Any?>()
        fun url(value: String) = apply { properties["url"] = value }
        fun tiles(value: List<String>) = apply { properties["tiles"] = value }
        fun minzoom(value: Long) = apply { properties["minzoom"] = value }
        fun maxzoom(value: Long) = apply { properties["maxzoom"] = value }
        fun tileSize(value: Long) = apply { properties["tileSize"] = value }
        fun build() = RasterDemSource(this)
    }
}

fun rasterDemSource(id: String, block: RasterDemSource.Builder.() -> Unit): RasterDemSource = RasterDemSource.Builder(id).apply(block).build()
