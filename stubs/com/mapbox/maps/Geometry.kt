// Stand-in for the Mapbox Maps SDK v10 (not served here): camera, screen and tile value types.
package com.mapbox.maps

import com.mapbox.geojson.Point

data class Size(val width: Float, val height: Float)

class CameraBoundsOptions private constructor(val bounds: CoordinateBounds?, val maxZoom: Double?, val minZoom: Double?, val maxPitch: Double?, val minPitch: Double?) {
    class Builder {
        private var bounds: CoordinateBounds? = null; private var maxZoom: Double? = null; private var minZoom: Double? = null
        private var maxPitch: Double? = null; private var minPitch: Double? = null
        fun bounds(bounds: CoordinateBounds?) = apply { this.bounds = bounds }
        fun maxZoom(v: Double?) = apply { maxZoom = v }
        fun minZoom(v: Double?) = apply { minZoom = v }
        fun maxPitch(v: Double?) = apply { maxPitch = v }
        fun minPitch(v: Double?) = apply { minPitch = v }
        fun build() = CameraBoundsOptions(bounds, maxZoom, minZoom, maxPitch, minPitch)
    }
}

enum class MapDebugOptions { TILE_BORDERS, PARSE_STATUS, TIMESTAMPS, COLLISION, OVERDRAW, STENCIL_CLIP, DEPTH_BUFFER, MODEL_BOUNDS, TERRAIN_WIREFRAME }

enum class GlyphsRasterizationMode { NO_GLYPHS_RASTERIZED_LOCALLY, IDEOGRAPHS_RASTERIZED_LOCALLY, ALL_GLYPHS_RASTERIZED_LOCALLY }

class TileOptions private constructor(val tolerance: Double, val tileSize: Short, val buffer: Short, val clip: Boolean, val wrap: Boolean) {
    class Builder {
        private var tolerance = 0.375; private var tileSize: Short = 512; private var buffer: Short = 128
        private var clip = false; private var wrap = false
        fun tolerance(v: Double) = apply { tolerance = v }
        fun tileSize(v: Short) = apply { tileSize = v }
        fun buffer(v: Short) = apply { buffer = v }
        fun clip(v: Boolean) = apply { clip = v }
        fun wrap(v: Boolean) = apply { wrap = v }
        fun build() = TileOptions(tolerance, tileSize, buffer, clip, wrap)
    }
}

fun interface FetchTileFunctionCallback { fun run(tileID: CanonicalTileID) }
fun interface CancelTileFunctionCallback { fun run(tileID: CanonicalTileID) }

class CustomGeometrySourceOptions private constructor(
    val fetchTileFunction: FetchTileFunctionCallback?, val cancelTileFunction: CancelTileFunctionCallback?,
    val minZoom: Byte, val maxZoom: Byte, val tileOptions: TileOptions,
) {
    class Builder {
        private var fetch: FetchTileFunctionCallback? = null; private var cancel: CancelTileFunctionCallback? = null
        private var minZoom: Byte = 0; private var maxZoom: Byte = 18; private var tileOptions = TileOptions.Builder().build()
        fun fetchTileFunction(f: FetchTileFunctionCallback) = apply { fetch = f }
        fun cancelTileFunction(f: CancelTileFunctionCallback) = apply { cancel = f }
        fun minZoom(v: Byte) = apply { minZoom = v }
        fun maxZoom(v: Byte) = apply { maxZoom = v }
        fun tileOptions(v: TileOptions) = apply { tileOptions = v }
        fun build() = CustomGeometrySourceOptions(fetch, cancel, minZoom, maxZoom, tileOptions)
    }
}
