/*
 * Keeps the one temporary map item that is being shown for an element model and turns the model's
 * geometry into GeoJSON features with style properties. setTemporaryMapItem is the only way items
 * are added. It clears the list first, so at most one item is held at a time. The other methods
 * read or remove that item: lookup by id, type and source, and a query by type and viewport
 * bounds. The property keys in the companion object are written into every feature so that map
 * code can tell these features apart.
 */
package com.dalsatix.mapviews.behaviors

import com.google.gson.JsonObject
import com.mapbox.geojson.BoundingBox
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.R
import com.dalsatix.elements.ElementType
import com.dalsatix.elements.models.BaseTrackElementModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.PublicWaypointElementModel
import com.dalsatix.elements.models.WaypointElementModel
import com.dalsatix.locations.WaypointIcon
import com.dalsatix.settings.SettingsController
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.CollectionUtils
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance is injected, so every caller reads and replaces the same item list.
 */
@Singleton
class TemporaryMapItemRepository @Inject constructor(val settingsController: SettingsController) {
    /**
     * Holds at most one entry, because setTemporaryMapItem clears it before adding.
     */
    private val items = mutableListOf<TemporaryMapItem>()
    companion object {
        // Each feature created here gets this key, set to the TemporaryMapItemType name, for
        // example "Linear".
        const val PROPERTY_TEMPORARY_OBJECT_TYPE = "temporary-object-type"
        const val PROPERTY_ELEMENT_TYPE = "element-type"
        const val PROPERTY_IS_HIGHLIGHTED = "is-highlighted"
        private val logger = LogUtil.getLogger(TemporaryMapItemRepository::class.java)
    }
    /**
     * Tags an item with the caller that created it, so lookups and removals can be limited to one
     * caller.
     */
    enum class TemporaryMapItemSource {
        ELEMENT_VIEW_MODEL,
        ELEVATION_CHART
    }
    /**
     * Keeps the model together with the features built from it, the highlight flag and the type,
     * as they were when it was set.
     */
    data class TemporaryMapItem(
        val elementModel: ElementModel,
        val features: List<Feature>,
        val isHighlighted: Boolean,
        val type: TemporaryMapItemType,
        val source: TemporaryMapItemSource
    )
    enum class TemporaryMapItemType {
        None,
        Linear,
        Polygonal,
        Waypoint;
        companion object {
            /**
             * The waypoint check runs first, so a waypoint model is always Waypoint whatever its
             * geometry is. Point geometry on any other model falls through to None.
             */
            fun forElementModel(elementModel: ElementModel): TemporaryMapItemType {
                if (elementModel is WaypointElementModel || elementModel is PublicWaypointElementModel) {
                    return Waypoint
                }
                val geometry = elementModel.geometry
                if (geometry is LineString || geometry is MultiLineString) {
                    return Linear
                }
                if (geometry is Polygon || geometry is MultiPolygon) {
                    return Polygonal
                }
                return None
            }
        }
    }
    /**
     * Returns the first item whose id and type both match. A null source matches items from any
     * source.
     */
    fun getMapObjectByElementModelId(elementModelId: Long, elementModelType: ElementType, source: TemporaryMapItemSource? = null): TemporaryMapItem? {
        items.forEach {
            if (it.elementModel.id == elementModelId && it.elementModel.type == elementModelType) {
                if (source == null || it.source == source) {
                    return it
                }
            }
        }
        return null
    }
    /**
     * bounds must hold at least four values. An item is kept only when its box overlaps the bounds
     * strictly. For example, with bounds [0,0,10,10], an item box whose west edge is 5 overlaps,
     * but one whose west edge is exactly 10 fails bounds[2] > west and is dropped.
     */
    fun getTemporaryItemsOfType(type: TemporaryMapItemType, bounds: DoubleArray): List<TemporaryMapItem> {
        val output = mutableListOf<TemporaryMapItem>()
        items.forEach {
            if (it.type == type) {
                val geometry = it.elementModel.geometry ?: return@forEach
                // Uses the geometry's own bbox if it has one. Otherwise it computes the box with
                // Turf, whose result is ordered west, south, east, north.
                val thisBbox = if (geometry.bbox() != null) {
                    geometry.bbox()
                } else {
                    val turfbox = TurfMeasurement.bbox(geometry)
                    BoundingBox.fromPoints(Point.fromLngLat(turfbox[0], turfbox[1]), Point.fromLngLat(turfbox[2], turfbox[3]))
                }
                if (thisBbox == null) {
                    return@forEach
                }
                // overlap test; bounds are ordered west, south, east, north
                val intersect = bounds[0] < thisBbox.east() &&
                        bounds[2] > thisBbox.west() &&
                        bounds[1] < thisBbox.north() &&
                        bounds[3] > thisBbox.south()
                if (intersect) {
                    output.add(it)
                }
            }
        }
        return output
    }
    /**
     * Only the item that the lookup finds is removed. A source filter that does not match leaves
     * the list unchanged and returns null.
     */
    fun removeElementModel(elementModelId: Long, elementType: ElementType, source: TemporaryMapItemSource? = null): TemporaryMapItem? {
        val item = getMapObjectByElementModelId(elementModelId, elementType, source)
        if (item != null) {
            items.remove(item)
            return item
        }
        return null
    }
    /**
     * <TemporaryMapItem> sets the data for all temporary map elements. It implicitly replaces any existing
     * temporary map elements.
     */
    fun setTemporaryMapItem(elementModel: ElementModel, isHighlighted: Boolean, source: TemporaryMapItemSource): TemporaryMapItem? {
        // Returns before clearing, so a model without geometry leaves the current item in place.
        val geometry = elementModel.geometry
        if (geometry == null) {
            logger.info("Temporary map item must have geometry")
            return null
        }
        // The list is cleared before any features are built. If no features can be built below,
        // the method returns null and the repository is left empty.
        items.clear()
        val type = TemporaryMapItemType.forElementModel(elementModel)

        var features: List<Feature?> = when (TemporaryMapItemType.forElementModel(elementModel)) {
            TemporaryMapItemType.Waypoint -> {
                // Non-public waypoints give no features, so the method returns null for them.
                if (elementModel !is PublicWaypointElementModel) {
                    listOf()
                } else {
                    // The labels setting is read again on every call, so a change takes effect the
                    // next time an item is set.
                    val labelsEnabled = settingsController.getBoolean("waypoint-data-provider.labels-enabled", false)
                    // A missing location gives a null entry, which the filter further down
                    // removes.
                    listOf(if (elementModel.location == null) {
                        null
                    } else {
                        val props = JsonObject()
                        props.addProperty("icon", elementModel.iconName ?: WaypointIcon.defaultIcon.toKey())
                        props.addProperty("name", elementModel.title)
                        props.addProperty("object-type", "waypoint")
                        props.addProperty(PROPERTY_TEMPORARY_OBJECT_TYPE, TemporaryMapItemType.Waypoint.toString())
                        props.addProperty(PROPERTY_ELEMENT_TYPE, elementModel.type.toString())
                        props.addProperty(PROPERTY_IS_HIGHLIGHTED, isHighlighted)
                        if (labelsEnabled) {
                            props.addProperty("label", elementModel.title)
                        }
                        Feature.fromGeometry(
                            GeometryUtil.pointFromLocation(elementModel.location),
                            props,
                            elementModel.id.toString())
                    })
                }
            }
            TemporaryMapItemType.Linear,
            TemporaryMapItemType.Polygonal -> {
                // Tracks are identified by their trackGuid. Other models use their numeric id as a
                // string, which may be null.
                val trackRef = if (elementModel is BaseTrackElementModel) elementModel else null
                val id = trackRef?.trackGuid ?: elementModel.id?.toString()
                val color = (elementModel as? BaseTrackElementModel)?.color
                val features = mutableListOf<Feature>()
                if (type == TemporaryMapItemType.Linear) {
                    val title = elementModel.title
                    val geometry = geometry
                    val elementType = elementModel.type
                    val boundingBox = geometry.bbox() ?: TurfMeasurement.bbox(geometry).let { bbox ->
                        BoundingBox.fromPoints(Point.fromLngLat(bbox[0], bbox[1]), Point.fromLngLat(bbox[2], bbox[3]))
                    }
                    // A highlighted line takes the themed base color. Otherwise it uses the
                    // model's color, or "#FF0000" when the model has none.
                    val baseColor = when {
                        isHighlighted -> UIUtils.createColorString(UIUtils.getThemedColor(R.attr.mapStyleSelectedTrackBaseColor))
                        color != null -> color
                        else -> "#FF0000"
                    }
                    // Chooses the stroke and highlight colors. With no color or a blank one, the
                    // highlight is themed. In dark mode the model color is the stroke and the
                    // highlight is themed. Otherwise, for example highlighted with color
                    // "#00FF00", the stroke is the themed base color and the highlight is
                    // "#00FF00".
                    if (color == null || color.isBlank()) {
                        Pair(baseColor, UIUtils.createColorString(UIUtils.getThemedColor(R.attr.mapStyleSelectedTrackHighlightColor)))
                    } else if (settingsController.getMapDarkMode()) {
                        Pair(color, UIUtils.createColorString(UIUtils.getThemedColor(R.attr.mapStyleSelectedTrackHighlightColor)))
                    } else {
                        Pair(baseColor, color)
                    }.let { (strokeColor, highlightColor) ->
                        JsonObject().apply {
                            addProperty("color", strokeColor)
                            addProperty("highlight-color", highlightColor)
                            addProperty("name", title)
                            addProperty(PROPERTY_TEMPORARY_OBJECT_TYPE, TemporaryMapItemType.Linear.toString())
                            addProperty(PROPERTY_ELEMENT_TYPE, elementType.toString())
                            addProperty(PROPERTY_IS_HIGHLIGHTED, isHighlighted)
                        }
                    }.let { props ->
                        features.add(
                            Feature.fromGeometry(
                                geometry,
                                props,
                                id,
                                boundingBox
                            )
                        )
                    }
                } else {
                    val title = elementModel.title
                    val geometry = geometry
                    val elementType = elementModel.type
                    val boundingBox = geometry.bbox() ?: TurfMeasurement.bbox(geometry).let { bbox ->
                        BoundingBox.fromPoints(Point.fromLngLat(bbox[0], bbox[1]), Point.fromLngLat(bbox[2], bbox[3]))
                    }
                    // The polygon stroke follows the same order as for lines: themed color when
                    // highlighted, then the model color, then "#FF0000". A shadow highlight color
                    // is added only when the item is highlighted.
                    val props = JsonObject().apply {
                        addProperty("fill-color", UIUtils.createColorString(UIUtils.getThemedColor(R.attr.mapStyleSelectedAreaFillColor)))
                        addProperty("color", when {
                            isHighlighted -> UIUtils.createColorString(UIUtils.getThemedColor(R.attr.mapStyleSelectedAreaStrokeColor))
                            color != null -> color
                            else -> "#FF0000"
                        })
                        if (isHighlighted) {
                            addProperty("highlight-color", UIUtils.createColorString(UIUtils.getThemedColor(R.attr.mapStyleSelectedAreaShadowColor)))
                        }
                        addProperty("name", title)
                        addProperty("fill-opacity", 0.5)
                        addProperty(PROPERTY_TEMPORARY_OBJECT_TYPE, TemporaryMapItemType.Polygonal.toString())
                        addProperty(PROPERTY_ELEMENT_TYPE, elementType.toString())
                        addProperty(PROPERTY_IS_HIGHLIGHTED, isHighlighted)
                    }
                    features.add(
                        Feature.fromGeometry(
                            geometry,
                            props,
                            id,
                            boundingBox
                        )
                    )
                    // Adds one extra line feature for each ring, using the same properties, after
                    // the filled feature. A MultiPolygon adds the rings of every polygon in it.
                    when (geometry) {
                        is Polygon -> features.addAll(polygonToFeatures(geometry, props))
                        is MultiPolygon -> geometry.polygons().forEach { polygon -> features.addAll(polygonToFeatures(polygon, props)) }

                    }
                }
                features
            }
            else -> emptyList()
        }
        // Drops the null waypoint entry. The list is empty when none of the branches built a
        // feature.
        features = features.filterNotNull()
        if (features.isEmpty()) {
            logger.info("Features could not be created for temporary item. Ignoring.")
            return null
        }
        // The type stored here was worked out before the when block and matches the type used to
        // build the features.
        val featureWrapper = TemporaryMapItem(elementModel, features, isHighlighted, type, source)
        items.add(featureWrapper)
        return featureWrapper
    }

    /**
     * The inner rings are added first and the outer ring last. The ring features have no id or
     * bounding box and share the polygon's property object.
     */
    private fun polygonToFeatures(polygon: Polygon, jsonObject: JsonObject): List<Feature> = ArrayList<LineString>().apply {
        CollectionUtils.addAllIfNotNull(this, polygon.inner())
        CollectionUtils.addIfNotNull(this, polygon.outer())
    }.map { lineString -> Feature.fromGeometry(lineString, jsonObject) }
}
