/*
 * Draws the linear elements supplied by the WaypointBehaviors as temporary map lines, using two
 * parallel layer stacks. resume builds a full-detail custom geometry source for zoom 14 and a
 * simplified one for zooms 0 to 14, both filled by queryTile. It attaches a trail, highlight and
 * direction-indicator layer to each source, and pause removes them and drops the sources. start
 * registers the overlay with the MapInteractionController and stop unregisters it, so app,
 * mapInteractionController and mapStyleUtils must be assigned before the calls that use them.
 */
package app.cache

import android.graphics.Bitmap
import com.mapbox.geojson.Feature
import com.mapbox.maps.CanonicalTileID
import com.mapbox.maps.CustomGeometrySourceOptions
import com.mapbox.maps.Style
import com.mapbox.maps.TileOptions
import com.mapbox.maps.extension.style.expressions.dsl.generated.get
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
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapviews.behaviors.BehaviorResult
import com.dalsatix.mapviews.behaviors.ElementGeometryType
import com.dalsatix.mapviews.behaviors.WaypointBehaviors
import app.linedraw.FeatureHandling
import app.linedraw.MapInteractionController
import app.sections.MapIcons
import app.sections.ViewUtils
import app.util3.GeoUtils
import app.util3.LogSetup
import app.util3.TileMath
import org.slf4j.LoggerFactory

class TemporaryGeometryOverlay(private val lineSource: WaypointBehaviors?): app.cache.DataProvider(), app.cache.CacheClearable {


    /**
     * Only the two line layers are reported as temporary; the highlight and direction-indicator
     * layers are not in this set.
     */
    private val temporaryLayerIds = setOf(
        "temporary-geometry-data-provider-layer",
        "temporary-geometry-data-provider-layer-simplified"
    )

    /**
     * Same id as the full-detail trail layer built in resume.
     */
    override fun getLayerId(): String {
        return "temporary-geometry-data-provider-layer"
    }

    lateinit var app: MapApplication

    lateinit var mapInteractionController: MapInteractionController

    /**
     * Both sources are null while paused; the fetch callbacks read these fields at call time, so a
     * tile request arriving after pause stores nothing.
     */
    private var source: CustomGeometrySource? = null
    private var simplifiedSource: CustomGeometrySource? = null




    private val logger = LoggerFactory.getLogger(app.cache.TemporaryGeometryOverlay::class.java)

    override fun start(style: Style?) {
        super.start(style)
        // trimAll registers this overlay as an interaction handler; clearAll in stop undoes it.
        trimAll()
    }

    override fun stop(style: Style?) {
        clearAll()
        super.stop(style)
    }

    override fun pause(style: Style?) {
        super.pause(style)
        // For each source, its three layers are removed before the source itself, since the style
        // will not drop a source that layers still reference.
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

        // With the sources null, invalidateRegion and late fetch callbacks do nothing until resume
        // recreates them.
        source = null
        simplifiedSource = null
    }

    override fun resume(style: Style?) {
        super.resume(style)
        // Both sources run the same queryTile and differ only in zoom range and tolerance: the
        // full source keeps every vertex (tolerance 0.0) at zoom 14, while the simplified one
        // allows tolerance 1.0 simplification at lower zooms. buffer(4) with clip keeps a few
        // pixels of geometry past each tile edge so round caps and joins are not cut at tile
        // seams.
        style?.let {

            // Full detail source, only used at zoom 14
            source = CustomGeometrySource(
                "temporary-geometry-data-provider-source",
                CustomGeometrySourceOptions.Builder()
                    .cancelTileFunction {}
                    .fetchTileFunction { tileId ->
                        source?.setTileData(tileId, queryTile(tileId))
                    }
                    .tileOptions(
                        TileOptions.Builder()
                        .buffer(4)
                        .clip(true)
                        .tolerance(0.0)
                        .build())
                    .minZoom(14)
                    .maxZoom(14)
                    .build()
            )





            // cancelTileFunction is empty in both sources; queryTile returns its features
            // synchronously inside the fetch callback.
            simplifiedSource = CustomGeometrySource(
                "temporary-geometry-data-provider-source-simplified",
                CustomGeometrySourceOptions.Builder()
                    .cancelTileFunction {}
                    .fetchTileFunction { tileId ->
                        simplifiedSource?.setTileData(tileId, queryTile(tileId))
                    }
                    .tileOptions(
                        TileOptions.Builder()
                            .buffer(4)
                            .clip(true)
                            .tolerance(1.0)
                            .build())
                    .minZoom(0)
                    .maxZoom(14)
                    .build()
            )

            /**
             * Line generation
             */
            val trailLayer: LineLayer = LineLayer(
                layerId = "temporary-geometry-data-provider-layer",
                sourceId = "temporary-geometry-data-provider-source"
            ).apply {
                // Each feature supplies its own stroke colour through its "color" property.
                lineColor(get("color"))
                // Width scales with the style's stroke scale; for a scale of 0.1 the line is 40 ×
                // 0.1 = 4.0 px wide.
                lineWidth(mapStyleUtils.getStrokeScale() * 40.0)
                lineJoin(LineJoin.ROUND)
                lineCap(LineCap.ROUND)
            }

            val trailLayerSimplified: LineLayer = LineLayer(
                layerId = "temporary-geometry-data-provider-layer-simplified",
                sourceId = "temporary-geometry-data-provider-source-simplified"
            ).apply {
                lineColor(get("color"))
                lineWidth(mapStyleUtils.getStrokeScale() * 40.0)
                lineJoin(LineJoin.ROUND)
                lineCap(LineCap.ROUND)
            }

            val highlightLayer: LineLayer = LineLayer(
                layerId = "temporary-geometry-data-provider-highlight",
                sourceId = "temporary-geometry-data-provider-source"
            ).apply {
                lineJoin(LineJoin.ROUND)
                lineCap(LineCap.ROUND)
                // Five px wider than the trail and blurred; since it sits below the trail, only a
                // rim of about 2.5 px per side shows, e.g. 9.0 under a 4.0 trail at scale 0.1.
                lineWidth(mapStyleUtils.getStrokeScale() * 40.0 + 5)
                // The rim colour comes from each feature's "highlight-color" property.
                lineColor(get("highlight-color"))
                lineBlur(2.0)
            }

            val highlightLayerSimplified: LineLayer = LineLayer(
                layerId = "temporary-geometry-data-provider-highlight-simplified",
                sourceId = "temporary-geometry-data-provider-source-simplified"
            ).apply {
                lineJoin(LineJoin.ROUND)
                lineCap(LineCap.ROUND)
                lineWidth(mapStyleUtils.getStrokeScale() * 40.0 + 5)
                lineColor(get("highlight-color"))
                lineBlur(2.0)
            }

            // Direction indicators
            val directionIndicators = SymbolLayer(
                "temporary-geometry-data-provider-direction-indicators",
                sourceId = "temporary-geometry-data-provider-source"
            ).apply {
                // The image is registered under this name near the end of resume, before any layer
                // is added.
                iconImage("trailDirectionIcon")
                iconSize(.3)
                // Colliding arrows are dropped instead of stacking on top of each other.
                iconAllowOverlap(false)
                // Arrows are placed along the line every 60 px; with keep-upright off they point
                // along the line's drawing direction instead of flipping to stay readable.
                symbolPlacement(SymbolPlacement.LINE)
                symbolSpacing(60.0)
                iconKeepUpright(false)
                iconIgnorePlacement(false)
                iconOpacity(.65)
            }

            val directionIndicatorsSimplified = SymbolLayer(
                "temporary-geometry-data-provider-direction-indicators-simplified",
                sourceId = "temporary-geometry-data-provider-source-simplified"
            ).apply {
                // Same settings as the full-detail indicators, so arrows look the same on either
                // side of zoom 14.
                iconImage("trailDirectionIcon")
                iconSize(.3)
                iconAllowOverlap(false)
                symbolPlacement(SymbolPlacement.LINE)
                symbolSpacing(60.0)
                iconKeepUpright(false)
                iconIgnorePlacement(false)
                iconOpacity(.65)
            }

            for (layer in listOf(trailLayer, highlightLayer, directionIndicators)) {
                // Full-detail layers appear only from zoom 14 up; since their source's maxZoom is
                // 14, tiles shown above that zoom are overzoomed from zoom-14 data.
                layer.minZoom(14.0)
            }

            for (layer in listOf(
                trailLayerSimplified,
                highlightLayerSimplified,
                directionIndicatorsSimplified
            )) {
                // Layer maxZoom is exclusive, so at zoom 14 the simplified stack hides just as the
                // full stack appears, with no overlap.
                layer.minZoom(0.0)
                layer.maxZoom(14.0)
            }

            // The arrow bitmap must be in the style before the indicator layers that name it are
            // added.
            val bitmap: Bitmap = ViewUtils.getBitmapForDrawable(R.drawable.ic_trail_direction_indicator, null)
            style.addImage("trailDirectionIcon", bitmap)
            // Order matters: each source must exist before its layers, and the trail layer must be
            // in the style before the highlight and arrows are placed relative to it. The trail
            // goes under baseMapLayerId from the base class, the highlight below it and the arrows
            // above.
            style.addSource(source!!)
            style.addLayerBelow(trailLayer, baseMapLayerId)
            style.addLayerBelow(highlightLayer, trailLayer.layerId)
            style.addLayerAbove(directionIndicators, trailLayer.layerId)

            style.addSource(simplifiedSource!!)
            // The simplified stack uses the same layering as the full-detail stack.
            style.addLayerBelow(trailLayerSimplified, baseMapLayerId)
            style.addLayerBelow(highlightLayerSimplified, trailLayerSimplified.layerId)
            style.addLayerAbove(directionIndicatorsSimplified, trailLayerSimplified.layerId)

            // Makes both new sources request tiles everywhere, so existing lines are drawn at
            // once.
            invalidateRegion()
        }
    }

    /**
     * Marks the whole world stale in both sources so every visible tile is refetched through
     * queryTile. Sources that are null while paused are skipped, and any exception from the map is
     * logged and swallowed.
     */
    override fun invalidateRegion() {
        try {
            simplifiedSource?.invalidRegion(GeoUtils.worldBounds)
            source?.invalidRegion(GeoUtils.worldBounds)
        } catch (e: Exception) {
            logger.error("Unable to invalidate region, source probably in a bad state")
            LogSetup.logThrowable(e)
        }
    }

    override fun getFeatureName(feature: Feature): String {
        // A missing or empty name falls back to the localized unnamed-object text with the hike
        // label filled in.
        if (feature.hasProperty("name")) {
            val name = feature.getStringProperty("name")
            if (!name.isNullOrEmpty()) {
                return name
            }
        }
        return app.getString(
            R.string.map_unnamed_object, app.getString(R.string.hike)
        )
    }

    override suspend fun queryFeature(feature: Feature?): BaseElement? {
        // Always null, so a tapped temporary line never resolves to an element.
        return null
    }


    override fun queryTile(tileId: CanonicalTileID): List<Feature> {
        // The elapsed time is measured from here for the debug log.
        val beginning = System.currentTimeMillis()


        val features = mutableListOf<Feature>()

        // Bounds are computed lazily, on first use, which happens only when lineSource is
        // non-null.
        val bounds by lazy {
            TileMath.tileToBoundingBox(tileId.x, tileId.y, tileId.z)
        }

        // Asks the behaviors for linear elements intersecting the tile, then flattens every
        // result's features into one list.
        val linearGeometrySources = lineSource?.findElementsInBounds(
            ElementGeometryType.Linear, bounds)
            ?.mapNotNull { it as BehaviorResult }
            ?.flatMap { it.features }

        val end = System.currentTimeMillis() - beginning

        logger.debug("Queued {} features at {} in {}ms", features.size, tileId.z, end)

        // A null lineSource yields an empty list, so the tile is cleared.
        return linearGeometrySources?.toMutableList() ?: mutableListOf()
    }



    lateinit var mapStyleUtils: MapIcons

    override fun handleFeatureClick(feature: Feature): FeatureHandling {
        // Returns NOT_HANDLED for every feature, so this overlay never claims a click.
        return FeatureHandling.NOT_HANDLED
    }

    override fun trimAll() {
        // Called from start; adds this overlay to the controller's handlers.
        mapInteractionController.addHandler(this)
    }

    override fun clearAll() {
        // Called from stop; removes this overlay from the controller's handlers.
        mapInteractionController.removeHandler(this)
    }


    override fun getTemporaryLayerIds(): Set<String> {
        return temporaryLayerIds
    }
}
