// Stand-in for the Mapbox Maps SDK v10 (not served here): offline regions kept in memory; nothing is downloaded.
package com.mapbox.maps

import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory

fun interface OfflineRegionCallback { fun run(regions: Expected<String, List<OfflineRegion>>) }
fun interface OfflineRegionCreateCallback { fun run(region: Expected<String, OfflineRegion>) }

enum class OfflineRegionDownloadState { INACTIVE, ACTIVE }

class OfflineRegionStatus(val downloadState: OfflineRegionDownloadState, val completedResourceCount: Long, val completedResourceSize: Long,
    val completedTileCount: Long, val requiredTileCount: Long, val completedTileSize: Long, val requiredResourceCount: Long,
    val requiredResourceCountIsPrecise: Boolean)

class ResponseError(val reason: String, val message: String)

interface OfflineRegionObserver {
    fun statusChanged(status: OfflineRegionStatus)
    fun responseError(error: ResponseError)
    fun mapboxTileCountLimitExceeded(limit: Long)
}

class OfflineRegionTilePyramidDefinition private constructor(val styleURL: String, val bounds: CoordinateBounds, val minZoom: Double,
    val maxZoom: Double, val pixelRatio: Float, val glyphsRasterizationMode: GlyphsRasterizationMode) {
    class Builder {
        private var styleURL = ""; private var bounds = CoordinateBounds.world(); private var minZoom = 0.0; private var maxZoom = 22.0
        private var pixelRatio = 1f; private var mode = GlyphsRasterizationMode.IDEOGRAPHS_RASTERIZED_LOCALLY
        fun styleURL(v: String) = apply { styleURL = v }
        fun bounds(v: CoordinateBounds) = apply { bounds = v }
        fun minZoom(v: Double) = apply { minZoom = v }
        fun maxZoom(v: Double) = apply { maxZoom = v }
        fun pixelRatio(v: Float) = apply { pixelRatio = v }
        fun glyphsRasterizationMode(v: GlyphsRasterizationMode) = apply { mode = v }
        fun build() = OfflineRegionTilePyramidDefinition(styleURL, bounds, minZoom, maxZoom, pixelRatio, mode)
    }
}

class OfflineRegion internal constructor(val id: Long, val tilePyramidDefinition: OfflineRegionTilePyramidDefinition?, var metadata: ByteArray) {
    private var observer: OfflineRegionObserver? = null
    var downloadState = OfflineRegionDownloadState.INACTIVE; private set

    fun setOfflineRegionObserver(observer: OfflineRegionObserver) { this.observer = observer }
    /** Nothing is fetched here: a download ends at once with no resources. */
    fun setOfflineRegionDownloadState(state: OfflineRegionDownloadState) {
        downloadState = state
        observer?.statusChanged(OfflineRegionStatus(state, 0, 0, 0, 0, 0, 0, true))
        if (state == OfflineRegionDownloadState.ACTIVE) setOfflineRegionDownloadState(OfflineRegionDownloadState.INACTIVE)
    }
    fun setMetadata(metadata: ByteArray, callback: AsyncOperationResultCallback) { this.metadata = metadata; callback.run(ExpectedFactory.createNone()) }
    /**
     * Reports success and changes nothing, whereas the SDK marks the region's cached resources as
     * expired.
     */
    fun invalidate(callback: AsyncOperationResultCallback) = callback.run(ExpectedFactory.createNone())
    fun purge(callback: AsyncOperationResultCallback) { OfflineRegionManager.regions.remove(this); callback.run(ExpectedFactory.createNone()) }
}

class OfflineRegionManager(val resourceOptions: ResourceOptions) {
    fun createOfflineRegion(definition: OfflineRegionTilePyramidDefinition, callback: OfflineRegionCreateCallback) {
        val region = OfflineRegion(++lastId, definition, ByteArray(0))
        regions.add(region)
        callback.run(ExpectedFactory.createValue(region))
    }
    fun getOfflineRegions(callback: OfflineRegionCallback) = callback.run(ExpectedFactory.createValue(ArrayList(regions)))
    /**
     * The limit is ignored here, so mapboxTileCountLimitExceeded is never sent, while the SDK caps
     * the Mapbox tiles that offline regions may hold.
     */
    fun setOfflineMapboxTileCountLimit(limit: Long) {}

    internal companion object {
        /**
         * Regions sit in this one in-memory list, shared by every manager whatever its resource
         * options, and are lost when the process ends; the SDK keeps them in its offline database.
         */
        val regions = ArrayList<OfflineRegion>()
        var lastId = 0L
    }
}
