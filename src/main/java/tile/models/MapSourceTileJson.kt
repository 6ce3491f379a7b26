/*
 * Holds one map source description in TileJSON-like shape: tile URL templates, zoom range, bounds,
 * vector layers and display metadata. Fields without a default must be present when decoding, and
 * the trailing nullable ones may be absent. scheme and subscriptionDataset are contextual, so the
 * format's serializers module must provide serializers for those two types.
 */
package tile.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class MapSourceTileJson(
    val tilejson: String,
    val name: String,
    val version: String,
    @Contextual val scheme: TileScheme,
    val tiles: List<String>,
    val vectorLayers: List<VectorLayer>,
    val minzoom: Int,
    val maxzoom: Int,
    val bounds: List<Double>,
    val center: List<Double>?,
    val legend: String,
    val averageTileSize: Int,
    val displayKey: String,
    val iconUrl: String,
    val mapSourceId: Int,
    val tileDataType: String,
    val tileKey: String,
    @Contextual val subscriptionDataset: SubscriptionDataset,
    val description: String? = null,
    val attribution: String? = null,
    val basemap: Boolean? = null,
    val defaultOpacity: Double? = null,
    val deprecated: Boolean? = null,
    val disclaimer: String? = null,
    val glStyleUrl: String? = null,
    val glStyleUrlDark: String? = null,
    val iconUrlLarge: String? = null,
    val maxDownload: Int? = null,
    val rank: Int? = null,
    val tileSize: Int? = null,
    val tileSizeHd: Int? = null,
    val searchKeywords: String? = null,
    val supportsCors: Boolean? = null,
)
