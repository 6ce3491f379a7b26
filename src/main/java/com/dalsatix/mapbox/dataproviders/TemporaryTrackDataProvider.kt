/*
 * Draws the highlighted linear items of a temporary-item repository as map tracks, using two
 * custom geometry sources: a full-detail one fetched only at zoom 14 and a simplified one
 * (tolerance 1.0) fetched from zoom 0 to 14. onResume builds both sources and, for each, a line, a
 * blurred highlight and a direction-arrow layer, adds them to the style and invalidates them so
 * tiles are requested. onPause removes those layers and sources by id and drops the source
 * references, so the two calls must alternate. Each source's fetch callback passes tile ids to the
 * inherited fetchTiles with a lambda returning that same source. onStart and onStop register and
 * unregister the provider with the interaction controller, though canHandleFeature declines every
 * feature.
 */
package com.dalsatix.mapbox.dataproviders

import android.graphics.Bitmap

import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CustomGeometrySourceOptions
import com.mapbox.maps.Style
import com.mapbox.maps.TileOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayerAbove
import com.mapbox.maps.extension.style.layers.addLayerBelow
import com.mapbox.maps.extension.style.layers.generated.LineLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.SymbolPlacement
import com.mapbox.maps.extension.style.sources.CustomGeometrySource
import com.mapbox.maps.extension.style.sources.addSource
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elementpages.ui.HikeSearchUriHandler
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.mapbox.interaction.MapInteractionController
import com.dalsatix.mapbox.interaction.MapInteractionHandler
import com.dalsatix.mapviews.behaviors.TemporaryMapItemRepository
import com.dalsatix.uiUtil.MapStyleUtils
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.GeoMath
import com.dalsatix.util.LogUtil
import com.dalsatix.util.TileUtil

import javax.inject.Inject

import org.slf4j.Logger

import unnamed.SwitchableCallback


/**
 * A null repository is accepted; getFeaturesForTileId then returns an empty list for every tile.
 */
class TemporaryTrackDataProvider(val temporaryMapItemRepository: TemporaryMapItemRepository?) :
    GeometryDataProvider(),
    DataProviderMapInteractionHandler {
    /**
     * These lateinit fields must be injected before any lifecycle call, or reading them throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var app: MapApplication

    @Inject
    lateinit var hikeSearchUriHandler: HikeSearchUriHandler

    @Inject
    lateinit var mapInteractionController: MapInteractionController

    @Inject
    lateinit var mapStyleUtils: MapStyleUtils

    @Inject
    lateinit var tileUtil: TileUtil

    /**
     * Set by onResume and cleared by onPause; the fetch callbacks read them with !!, so they rely
     * on staying set while the sources are in the style.
     */
    private var source: CustomGeometrySource? = null
    private var simplifiedSource: CustomGeometrySource? = null

    override val baseLayerId: String
        get() = "temporary-geometry-data-provider-layer"
    /**
     * Only the two line layers are listed, so taps on highlight or arrow layers are not reported
     * for interaction.
     */
    override val interactionLayerIds: Set<String>
        get() =
            setOf(
                "temporary-geometry-data-provider-layer",
                "temporary-geometry-data-provider-layer-simplified",
            )
    override fun getDetailsTemplates(): Map<String, FeatureDetailsTemplate>? = null

    override suspend fun convertFeature(feature: Feature): Any? = null

    /**
     * Falls back to the formatted unnamed-object string when "name" is missing, null or empty; a
     * feature with name "" gets the same text as one with no name property.
     */
    override fun getFeatureName(feature: Feature): String {
        return if (feature.hasProperty("name")) {
            feature.getStringProperty("name")?.let { name ->
                name.takeIf { it.isNotEmpty() }
            } ?: app.getString(R.string.map_unnamed_object, app.getString(R.string.hike))
        } else {
            app.getString(R.string.map_unnamed_object, app.getString(R.string.hike))
        }
    }

    /**
     * Every feature is declined, even though the provider still registers with the interaction
     * controller.
     */
    override fun canHandleFeature(feature: Feature): MapInteractionHandler.FeatureHandlingType {
        return MapInteractionHandler.FeatureHandlingType.NOT_HANDLED
    }

    /**
     * Marks the whole world dirty in both sources so every visible tile is fetched again; a null
     * source is skipped, and any exception is logged and reported instead of being thrown to the
     * caller.
     */
    override fun invalidate() {
        try {
            simplifiedSource?.invalidRegion(GeoMath.WORLD_BOUNDS)
            source?.invalidRegion(GeoMath.WORLD_BOUNDS)
        } catch (e: Exception) {
            LOGGER.error("Unable to invalidate region, source probably in a bad state")
            LogUtil.crashLibrary(e)
        }
    }

    /**
     * Each source is removed only after the three layers that read from it, since a style source
     * cannot be removed while layers still use it.
     */
    override fun onPause(style: Style?) {
        super.onPause(style)
        style?.let {
            it.removeStyleLayer("temporary-geometry-data-provider-layer")
            it.removeStyleLayer("temporary-geometry-data-provider-highlight")
            it.removeStyleLayer("temporary-geometry-data-provider-direction-indicators")
            it.removeStyleSource("temporary-geometry-data-provider-source")
            it.removeStyleLayer("temporary-geometry-data-provider-layer-simplified")
            it.removeStyleLayer("temporary-geometry-data-provider-highlight-simplified")
            it.removeStyleLayer("temporary-geometry-data-provider-direction-indicators-simplified")
            it.removeStyleSource("temporary-geometry-data-provider-source-simplified")
        }
        source = null
        simplifiedSource = null
    }

    override fun onResume(style: Style?) {
        super.onResume(style)
        style?.let {
            val sourceOptions =
                CustomGeometrySourceOptions.Builder()
                    .cancelTileFunction(SwitchableCallback(20))
                    .fetchTileFunction { tileId -> fetchTiles(tileId) { source!! } }
                    .tileOptions(
                        TileOptions
                            .Builder()
                            .buffer(4)
                            .clip(true)
                            .tolerance(0.0)
                            .build(),
                    )
                    .minZoom(14)
                    .maxZoom(14)
                    .build()
            val newSource =
                CustomGeometrySource(
                    "temporary-geometry-data-provider-source",
                    sourceOptions,
                )
            source = newSource
            // Tolerance 1.0 lets the source simplify lines, which keeps low-zoom tiles that span
            // large areas light.
            val simplifiedSourceOptions =
                CustomGeometrySourceOptions.Builder()
                    .cancelTileFunction(SwitchableCallback(21))
                    .fetchTileFunction { tileId -> fetchTiles(tileId) { simplifiedSource!! } }
                    .tileOptions(
                        TileOptions
                            .Builder()
                            .buffer(4)
                            .clip(true)
                            .tolerance(1.0)
                            .build(),
                    )
                    .minZoom(0)
                    .maxZoom(14)
                    .build()

            val newSimplifiedSource =
                CustomGeometrySource(
                    "temporary-geometry-data-provider-source-simplified",
                    simplifiedSourceOptions,
                )
            simplifiedSource = newSimplifiedSource

            val linearLayer =
                LineLayer(
                    "temporary-geometry-data-provider-layer",
                    "temporary-geometry-data-provider-source",
                )

            val simplifiedLineLayer =
                LineLayer(
                    "temporary-geometry-data-provider-layer-simplified",
                    "temporary-geometry-data-provider-source-simplified",
                )

            // Shared styling for both line layers: the colour comes from each feature's "color"
            // property, and the width is the track width times 40, so a track width of 0.1 gives a
            // 4 px line.
            for (layer in listOf(simplifiedLineLayer, linearLayer)) {
                layer.lineColor(get("color"))
                layer.lineWidth(
                    mapStyleUtils.getTrackWidth() * 40.0,
                )
                layer.lineJoin(LineJoin.ROUND)
                layer.lineCap(LineCap.ROUND)
            }

            val highlightLayer =
                LineLayer(
                    "temporary-geometry-data-provider-highlight",
                    "temporary-geometry-data-provider-source",
                )
            val simplifiedHighlightLayer =
                LineLayer(
                    "temporary-geometry-data-provider-highlight-simplified",
                    "temporary-geometry-data-provider-source-simplified",
                )

            // Highlight lines are 5 px wider than the track, blurred and coloured from
            // "highlight-color"; because they are added below the line layer, they show as a halo
            // around it.
            for (layer in listOf(simplifiedHighlightLayer, highlightLayer)) {
                layer.lineJoin(LineJoin.ROUND)
                layer.lineCap(LineCap.ROUND)
                layer.lineWidth(
                    mapStyleUtils.getTrackWidth() * 40.0 + 5,
                )
                layer.lineColor(get("highlight-color"))
                layer.lineBlur(2.0)
            }

            val directionLayer =
                SymbolLayer(
                    "temporary-geometry-data-provider-direction-indicators",
                    "temporary-geometry-data-provider-source",
                )
            val simplifiedDirectionLayer =
                SymbolLayer(
                    "temporary-geometry-data-provider-direction-indicators-simplified",
                    "temporary-geometry-data-provider-source-simplified",
                )

            // Arrows repeat every 60 px along each line at 65% opacity, and arrows that would
            // overlap other symbols are hidden.
            for (layer in listOf(simplifiedDirectionLayer, directionLayer)) {
                layer.iconImage("trailDirectionIcon")
                layer.iconSize(0.3)
                layer.iconAllowOverlap(false)
                layer.symbolPlacement(SymbolPlacement.LINE)
                layer.symbolSpacing(60.0)
                layer.iconKeepUpright(false)
                layer.iconIgnorePlacement(false)
                layer.iconOpacity(0.65)
            }

            // Layer maxZoom is exclusive, so the simplified set draws below zoom 14 and the full
            // set from 14 up, and the two sets never draw at the same zoom.
            for (layer in listOf<Layer>(linearLayer, highlightLayer, directionLayer)) {
                layer.minZoom(14.0)
            }
            for (layer in
                listOf<Layer>(
                    simplifiedLineLayer,
                    simplifiedHighlightLayer,
                    simplifiedDirectionLayer,
                )) {
                layer.minZoom(0.0)
                layer.maxZoom(14.0)
            }

            // The bitmap must be registered under the same name that iconImage uses, or the arrow
            // layers draw nothing.
            val directionIcon: Bitmap = UIUtils.getBitmapForDrawable(R.drawable.ic_trail_direction_indicator)
            it.addImage("trailDirectionIcon", directionIcon)

            // Each source is added before its layers. The line goes under the label layer, the
            // highlight under the line, and the arrows over it.
            it.addSource(newSource)
            it.addLayerBelow(linearLayer, belowLabelLayerId)
            it.addLayerBelow(highlightLayer, linearLayer.layerId)
            it.addLayerAbove(directionLayer, linearLayer.layerId)

            it.addSource(newSimplifiedSource)
            it.addLayerBelow(simplifiedLineLayer, belowLabelLayerId)
            it.addLayerBelow(simplifiedHighlightLayer, simplifiedLineLayer.layerId)
            it.addLayerAbove(simplifiedDirectionLayer, simplifiedLineLayer.layerId)
            // Invalidating only after both sources are in the style makes both request tiles
            // straight away.
            invalidate()
        }
    }

    /**
     * tileBounds is lazy, so it is computed only when a repository exists. Of the linear items in
     * those bounds, only highlighted ones contribute features, and each item's features are
     * flattened into one list. The count and elapsed milliseconds are logged at debug level.
     */
    override fun getFeaturesForTileId(tileId: CanonicalTileID): List<Feature> {
        val tileBounds by lazy {
            tileUtil.tileBounds(
                tileId.x.toInt(),
                tileId.y.toInt(),
                tileId.z.toInt(),
            )
        }
        val features =
            mutableListOf<Feature>()
        val startTime = System.currentTimeMillis()
        val temporaryTracks =
            temporaryMapItemRepository
                ?.getTemporaryItemsOfType(TemporaryMapItemRepository.TemporaryMapItemType.Linear, tileBounds)
                ?.filter { it.isHighlighted }
                ?.flatMap { it.features }
        features.addAll(
            temporaryTracks ?: emptyList(),
        )
        val endTime = System.currentTimeMillis()
        LOGGER.debug(
            "Fetched {} linear features for tile at zoom {} in {}ms.",
            features.size,
            tileId.z,
            endTime - startTime,
        )
        return features
    }

    /**
     * Registration follows the parent's start, and unregistration in onStop comes before the
     * parent's stop, so the order of the two calls mirrors each other.
     */
    override fun onStart(style: Style?) {
        super.onStart(style)
        registerMapInteractionHandler()
    }

    override fun onStop(style: Style?) {
        unregisterMapInteractionHandler()
        super.onStop(style)
    }

    override fun registerMapInteractionHandler() {
        mapInteractionController.registerHandler(this)
    }

    override fun unregisterMapInteractionHandler() {
        mapInteractionController.unregisterHandler(this)
    }

    companion object {
        private val LOGGER: Logger = LogUtil.getLogger(TemporaryTrackDataProvider::class.java)
    }
}
