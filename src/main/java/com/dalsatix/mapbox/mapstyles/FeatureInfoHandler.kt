/*
 * Classifies Mapbox map features and turns them into element models for display. Features with a
 * non-empty "name" and an "osm_id" become OSM POI models with a fallback description. Other
 * features are matched to a FeatureDetailsTemplate through their layer id property, and that
 * template's mustache strings are rendered against the feature's properties. Rendered models go
 * into a five-entry LRU cache keyed by feature, which getFeatureName, classify and
 * buildElementModel all share. app, mapSourceController and templatesByLayer must be set before
 * any of these methods runs, because reading an unset lateinit property throws.
 */
package com.dalsatix.mapbox.mapstyles

import android.text.Html
import android.util.LruCache
import com.mapbox.geojson.Feature
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.samskivert.mustache.MustacheException
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.elements.models.BaseElementModel
import com.dalsatix.elements.models.ElementDescriptionSectionModel
import com.dalsatix.elements.models.ElementSectionModel
import com.dalsatix.elements.models.FeatureDetailsElementModel
import com.dalsatix.elements.models.OsmElementModel
import com.dalsatix.mapbox.interaction.FeatureDetailsModel
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.maps.MapSourceManager
import elements.ElementType
import app.linedraw.FeatureHandler
import app.linedraw.FeatureHandling
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.sections.ResourceResolver
import templates.MustacheContext
import templates.MustacheParser
import templates.MustacheRenderer
import app.waypoint.util.Config
import app.util3.GeometryUtils
import app.util3.LogSetup
import app.util3.UnitFormat
import java.io.IOException
import java.io.StringReader

class FeatureInfoHandler : FeatureHandler {
    companion object {
        /**
         * Assigned in the init block rather than inline so that the LogSetup flag is read first.
         */
        val LOG: Logger

        init {
            // reading the flag makes sure LogSetup has been initialised before the logger is created
            LogSetup.initialized
            LOG = LoggerFactory.getLogger(FeatureInfoHandler::class.java)
        }
    }

    lateinit var app: MapApplication
    lateinit var mapSourceController: MapSourceManager

    /**
     * Only successfully rendered models are stored, so a feature whose rendering fails is rendered
     * again on every call.
     */
    private val modelCache = LruCache<Feature, FeatureDetailsModel?>(5)
    /**
     * Keyed by the value of each feature's "MapInteractionController::layerId" property, as looked
     * up in findTemplate.
     */
    var templatesByLayer = mutableMapOf<String, FeatureDetailsTemplate>()
    override var handledLayerIds = mutableSetOf<String>()

    /**
     * Resolution order: a non-empty "name" property, then a non-empty name rendered from the
     * layer's template, then a localized unnamed placeholder.
     */
    override fun getFeatureName(feature: Feature): String {
        feature.getStringProperty("name")?.let {
            if (it.isNotEmpty()) {
                return it
            }
        }
        findTemplate(feature)?.let {
            buildModel(feature, it)?.let {
               // An empty rendered name maps to null so the chain falls through to the
               // placeholder.
               if (it.name.isNullOrEmpty()) null else it.name
            }?.let { return it }

        }
        return app.getString(R.string.map_unnamed_object, app.getString(R.string.feature))
    }

    /**
     * Returns the cached model when present. Otherwise it flattens the properties to strings and
     * renders each template string. The result is null when the feature has no properties or a
     * mustache error occurs.
     */
    private fun buildModel(feature: Feature, template: FeatureDetailsTemplate): FeatureDetailsModel? {
        modelCache.get(feature)?.let { return it }
        if (feature.properties() != null) {
            val mustacheCompiler = MustacheContext()
            val mustacheConfig = Config("", mustacheCompiler)
            // Primitives use asString, so the number 12 becomes "12". JSON null becomes "".
            // Objects and arrays keep their JSON text through toString.
            val valueMap : Map<String, String>? = feature.properties()?.let { props ->
                props.keySet().associateWith { key ->
                    props[key].let { v -> if (v.isJsonPrimitive) v.asString else if (v.isJsonNull) "" else v.toString() }
                }
            }

            // Feeds the template to the parser one character at a time while tracking line and
            // column, then renders the compiled result against map.
            fun String.compileWith(map: Map<String, String>): String {
                val reader = StringReader(this)
                val parser = MustacheParser(mustacheConfig)
                val delimiters = parser.delimiters
                val text = parser.text
                parser.source = reader
                while (true) {
                    val read = try {
                        reader.read()
                    } catch (e: IOException) {
                        throw MustacheException(e)
                    }
                    // read returns -1 at end of input, which ends the loop.
                    if (read == -1) {
                        break
                    }
                    val c = read.toChar()
                    // A newline resets the column and advances the line. When the parser has set
                    // skipNewline, the newline is consumed without being parsed and the flag is
                    // cleared.
                    if (c == '\n') {
                        parser.column = 0
                        parser.line++
                        if (parser.skipNewline) {
                            parser.skipNewline = false
                            continue
                        }
                    } else {
                        // Any other character clears skipNewline, so the flag only swallows a
                        // newline that comes immediately next.
                        parser.column++
                        parser.skipNewline = false
                    }
                    parser.parseChar(c)
                }
                // put back any delimiter characters that were still pending when the input ended
                when (parser.state) {
                    1 -> text.append(delimiters.start)
                    2 -> {
                        text.insert(0, delimiters.start)
                        if (delimiters.start2 != '\u0000') {
                            text.insert(1, delimiters.start2)
                        }
                        text.append(delimiters.end)
                    }
                    3 -> {
                        text.insert(0, delimiters.start)
                        if (delimiters.start2 != '\u0000') {
                            text.insert(1, delimiters.start2)
                        }
                    }
                }
                // Flushes the literal text still in the buffer; without this, text after the last
                // tag would be missing from the compiled template.
                parser.accumulator.addText(text)
                return MustacheRenderer(parser.accumulator.finish(), mustacheConfig).render(map)
            }

            // All fields are built inside one try, so a mustache failure in any single field makes
            // the whole model null.
            val model = try {
                valueMap?.let { values ->
                    FeatureDetailsModel(
                        name = template.name?.compileWith(values),
                        viewTitle = template.viewTitle?.compileWith(values),
                        subtitle = template.subtitle?.compileWith(values),
                        fields = template.fields?.map {
                            // Rendered text equal to "null" in any letter case, for example a
                            // property holding the string "NULL", becomes an empty string.
                            val first = it.first.compileWith(values).takeUnless { it.equals("null", ignoreCase = true) }
                                ?: ""
                            val second =
                                it.second.compileWith(values).takeUnless { it.equals("null", ignoreCase = true) } ?: ""
                            first to second
                        }
                    )
                }
            } catch (e: MustacheException) {
                // Failure yields null: classify then reports NOT_HANDLED, while buildElementModel
                // throws.
                FeatureDetailsTemplate.logger.error("Failed to compile mustache template.", e)
                null
            }
            // LruCache rejects null values
            model?.let { modelCache.put(feature, it) }
            return model
        }
        return null
    }

    /**
     * Returns null when the layer id property is absent, empty, or has no registered template.
     */
    fun findTemplate(feature: Feature): FeatureDetailsTemplate? {
        val featureId: String? = feature.getStringProperty("MapInteractionController::layerId")
            ?.takeIf { it.isNotEmpty() }
        return featureId?.let { templatesByLayer[it] }
    }

    /**
     * Clusters yield null. Named features with an osm_id take the POI branch, and all other
     * features go through their layer template.
     */
    override suspend fun buildElementModel(feature: Feature): BaseElementModel<*>? {
        if ("cluster".equals(feature.getStringProperty("type"), true)) return null

        // This is the same test classify uses, so features it marks HANDLED by name and osm_id
        // land in this branch.
        if (feature.getStringProperty("name")?.isNotEmpty() == true && feature.hasProperty("osm_id")) {
            // this is an OSM poi feature
            val osmId = feature.getNumberProperty("osm_id") // osm id must exist for poi features

            val name = feature.getStringProperty("name")

            // For example, "picnic_site" becomes "picnic site".
            val category = feature.getStringProperty("type")?.replace("_", " ")

            val elevationM = feature.getNumberProperty("ele_meters")

            val center = GeometryUtils.centerOfFeature(feature)

            // When "ele_meters" is present, the elevation variant of the description is used, with
            // the height formatted by UnitFormat; otherwise only name and category are used.
            val descriptionText = elevationM?.let { elevation ->
                app.getString(
                    R.string.poi_fallback_description_elevation,
                    name,
                    category,
                    UnitFormat.formatElevation(elevation.toDouble(), true)
                )
            } ?: app.getString(R.string.poi_fallback_description, name,
                    category)
            val sections: List<ElementSectionModel<*>> = listOf(
                ElementDescriptionSectionModel(
                    description = descriptionText,
                    title = app.getString(R.string.overview)
                )
            )
            return OsmElementModel(
                elementId = osmId.toLong(),
                type = ElementType.POI,
                name = name,
                sections = sections,
                geom = feature.geometry(),
                center = center?.let { GeometryUtils.toLocation(it) },
                bbox = feature.bbox(),
                iconResId = feature.getStringProperty("type")?.let { ResourceResolver.featureTypeIcons[it] },
                favoritesProfile = null,
            )
        } else {
            val template = findTemplate(feature) ?: run {
                LOG.error("Failed to load feature $feature")
                return null
            }
            // Only checks that properties exist; the value itself is not used.
            feature.properties() ?: run {
                LOG.error("Invalid feature.")
                return null
            }
            // Polygons are passed as lists of rings and handled like lines. Geometry types not
            // listed, or an IllegalArgumentException from GeometryUtils, leave bbox null.
            val bbox = try {
                when (val geometry = feature.geometry()) {
                    is Point -> GeometryUtils.boundingBoxOfPoints(listOf(geometry))
                    is MultiPoint -> GeometryUtils.boundingBoxOfPoints(geometry.coordinates())
                    is LineString -> GeometryUtils.boundingBoxOfPoints(geometry.coordinates())
                    is MultiLineString -> GeometryUtils.boundingBoxOfLines(geometry.coordinates())
                    is Polygon -> GeometryUtils.boundingBoxOfLines(geometry.coordinates())
                    is MultiPolygon -> GeometryUtils.boundingBoxOfPolygons(geometry.coordinates())
                    else -> null
                }
            } catch (e: IllegalArgumentException) {
                GeometryUtils.logger.warn("Failed to getBoundingBox of feature $feature", e)
                null
            }
            val center = GeometryUtils.centerOfFeature(feature)
            // Unlike the checks above, a null model here throws instead of returning null.
            val featureModel = buildModel(feature, template) ?: throw IllegalStateException("Invalid FeatureDetailsModel.")
            // Cut at the first "__", so "trails__lines" becomes "trails"; an id without "__" is
            // kept whole and used as the source cache key.
            val layerId = feature.getStringProperty("MapInteractionController::layerId")?.substringBefore("__")
            val mapSource = layerId?.let { mapSourceController.sourcesByCacheKey?.get(it) }
            return FeatureDetailsElementModel(
                type = ElementType.FEATURE_DETAILS,
                bbox = bbox,
                center = center?.let { GeometryUtils.toLocation(it) },
                data = featureModel,
                name = Html.fromHtml(featureModel.name, Html.FROM_HTML_MODE_COMPACT).toString(),
                sourceName = mapSource?.title,
                iconResId = mapSource?.iconResId,
                iconUrl = mapSource?.iconUrl,
            )
        }
    }

    /**
     * Order matters: empty features first, then clusters, then OSM POIs, then template matches.
     */
    override fun classify(feature: Feature): FeatureHandling = when {
        // Elvis binds tighter than ==, so null properties count as size 0 and are not handled.
        feature.properties()?.size() ?: 0 == 0 -> FeatureHandling.NOT_HANDLED
        "cluster".equals(feature.getStringProperty("type"), true) -> FeatureHandling.HANDLED_AS_CLUSTER
        feature.getStringProperty("name")?.isNotEmpty() == true && feature.hasProperty("osm_id") -> FeatureHandling.HANDLED
        else -> {
            val template = findTemplate(feature)
            // Rendering here also fills the model cache, so a later buildElementModel or
            // getFeatureName call for the same feature can reuse it.
            if (template != null && buildModel(feature, template) != null) {
                FeatureHandling.HANDLED
            } else FeatureHandling.NOT_HANDLED
        }
    }
}
