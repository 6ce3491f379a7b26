/*
 * Decides whether a tapped map feature can be shown as an element and turns it into one, by one of
 * two routes. Features with a non-empty name and an osm_id become point-of-interest models built
 * straight from their own properties. Other features are matched by their layer-id property to a
 * details template set through setDetailsTemplates; that template is compiled into a
 * FeatureDetailsModel and wrapped in a feature-details element. canHandleFeature, convertFeature
 * and getFeatureName share the same template lookup and a five-entry model cache, so a feature
 * that is checked and then converted is usually compiled once. Cluster features are reported as
 * clusters but never converted.
 */
package com.dalsatix.mapbox.mapstyles

import android.text.Html
import android.util.LruCache
import com.mapbox.geojson.Feature
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.elementpages.ElementModelLoader
import com.dalsatix.elementpages.ui.HikeSearchUriHandler
import com.dalsatix.elements.ElementType
import com.dalsatix.elements.models.ElementDescriptionSectionModel
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.elements.models.FeatureDetailsElementModel
import com.dalsatix.elements.models.OsmElementModel
import com.dalsatix.mapbox.interaction.FeatureDetailsModel
import com.dalsatix.mapbox.interaction.FeatureDetailsTemplate
import com.dalsatix.mapbox.interaction.MapInteractionHandler
import com.dalsatix.mapbox.interaction.MapInteractionHandler.FeatureHandlingType
import com.dalsatix.maps.MapSourceController
import com.dalsatix.threading.ThreadPoolExecutors
import com.dalsatix.uiUtil.ResourceLookup
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import com.dalsatix.util.UnitUtils
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class MapStyleInteractionHandler @Inject constructor() : MapInteractionHandler {
    @Inject lateinit var elementModelLoader: ElementModelLoader
    @Inject lateinit var hikeSearchUriHandler: HikeSearchUriHandler
    @Inject lateinit var mapSourceController: MapSourceController
    @Inject lateinit var app: MapApplication
    @Inject lateinit var threadPoolExecutors: ThreadPoolExecutors

    /**
     * Keyed by the value of each feature's "MapInteractionController::layerId" property, and
     * replaced as a whole by setDetailsTemplates rather than merged.
     */
    private var detailsTemplates: Map<String, FeatureDetailsTemplate> = mutableMapOf()

    override fun getDetailsTemplates(): Map<String, FeatureDetailsTemplate>? = detailsTemplates

    /**
     * Stores the caller's map as-is. The cache is not cleared, so models already compiled from the
     * old templates stay in modelCache until they are evicted.
     */
    fun setDetailsTemplates(templates: Map<String, FeatureDetailsTemplate>) {
        detailsTemplates = templates
    }

    override var interactionLayerIds: Set<String> = mutableSetOf()

    /**
     * LRU cache enables reuse of compiled feature models if the feature hasn't changed.
     */
    private val modelCache = LruCache<Feature, FeatureDetailsModel>(5)

    /**
     * Returns the cached model when an equal Feature was seen recently, and on such a hit the
     * template argument is not consulted. Otherwise it compiles the feature and caches the result,
     * but only when the feature has a properties object. A null properties object yields null,
     * which canHandleFeature treats as not handled.
     */
    private fun getFeatureDetailsModel(
        feature: Feature,
        template: FeatureDetailsTemplate
    ): FeatureDetailsModel? {
        // Check for cached model.
        modelCache.get(feature)?.let {
            return it
        }

        // Compile a model for this feature and cache, if the feature is valid.
        return if (feature.properties() != null) {
            val model = template.compile(feature)
            modelCache.put(feature, model)
            model
        } else {
            null
        }
    }

    private fun getTemplateForFeature(feature: Feature): FeatureDetailsTemplate? {
        // The layer id is a property stored on the feature itself. A null or empty value means
        // there is no template, so a feature whose layerId is "" gets null here.
        val layerIdForFeature = feature.getStringProperty("MapInteractionController::layerId")
        return if (layerIdForFeature != null && layerIdForFeature.isNotEmpty()) {
            detailsTemplates[layerIdForFeature]
        } else {
            null
        }
    }

    /**
     * Order matters. Empty properties are rejected first, then clusters, then the named OSM
     * shortcut. Only the template path compiles a model, and doing so also fills modelCache for
     * the later convertFeature call.
     */
    override fun canHandleFeature(feature: Feature): FeatureHandlingType {
        if (feature.properties() == null || feature.properties()?.size() == 0) {
            return FeatureHandlingType.NOT_HANDLED
        }
        // The match ignores case, so "Cluster" counts too, while a missing type compares as false
        // and falls through.
        if ("cluster".equals(feature.getStringProperty("type"), true)) {
            return FeatureHandlingType.HANDLED_AS_CLUSTER
        }

        val featureName = feature.getStringProperty("name")
        // A feature such as name="Peak" with osm_id present is handled without any template, the
        // same test that picks the first branch of convertFeature.
        return if (!featureName.isNullOrEmpty() && feature.hasProperty(KEY_OSM_ID)) {
            FeatureHandlingType.HANDLED
        } else {
            val detailsTemplate = getTemplateForFeature(feature)
            val featureDetails = detailsTemplate?.let { getFeatureDetailsModel(feature, it) }
            if (featureDetails == null) {
                FeatureHandlingType.NOT_HANDLED
            } else {
                FeatureHandlingType.HANDLED
            }
        }
    }
    override suspend fun convertFeature(
        feature: Feature
    ): ElementModel? {
        // The comparison is null-safe, so a missing type counts as not a cluster. Clusters produce
        // no element.
        val isClusterFeature = feature.getStringProperty("type").equals("cluster", true)
        return if (isClusterFeature) {
            null
        } else if (!feature.getStringProperty("name").isNullOrEmpty() && feature.hasProperty(KEY_OSM_ID)) {
            feature.getNumberProperty(KEY_OSM_ID).let { osmId ->
                val name = feature.getStringProperty("name")
                // Underscores become spaces for the description text, so "mountain_pass" becomes
                // "mountain pass".
                val typeWithSpaces = feature.getStringProperty("type")?.replace("_", " ")
                // The presence of an elevation picks the description string. With it, the value is
                // formatted by UnitUtils and added after name and type; without it, only name and
                // type are used.
                val elevation = feature.getNumberProperty("ele_meters")
                var center =
                    GeometryUtil.getCenterPoint(feature)

                val description = if (elevation != null) {
                    app.getString(
                        R.string.poi_fallback_description_elevation,
                        name,
                        typeWithSpaces,
                        UnitUtils.getUnreducedDistanceString(elevation.toDouble(), 1)
                    )
                } else {
                    app.getString(
                        R.string.poi_fallback_description,
                        name,
                        typeWithSpaces
                    )
                }
                val desc = ElementDescriptionSectionModel(
                    description,
                    app.getString(R.string.overview)
                )
                // The OSM number is converted to Long to key the POI. Bounding box and geometry
                // are copied from the feature, and the location is set only when GeometryUtil
                // finds a centre point.
                val b = OsmElementModel.Builder(osmId.toLong(), ElementType.POI)
                    .setTitle(name)
                    .setElementDescriptionSectionModels(listOf(desc))
                    .setBoundingBox(feature.bbox())
                    .setGeometry(feature.geometry())
                    .setLocation(center?.let { GeometryUtil.locationFromPoint(it) })
                val type = feature.getStringProperty("type")
                // The icon is set only when a type exists; otherwise the builder's default stands.
                if (type != null) {
                    b.setIconResourceId(
                        ResourceLookup.getIconResIdForOsmFeatureType(type)
                    )
                }

                b.build()
            }

        } else {
            // Template path: a missing template for the layer id, or missing properties, is logged
            // and yields null.
            val detailsTemplate = getTemplateForFeature(feature)
            if (detailsTemplate == null) {
                logger.error("Failed to load feature $feature")
                null
            } else {
                if (feature.properties() == null) {
                    logger.error("Invalid feature.")
                    null
                } else {
                    val featureBox =
                        GeometryUtil.getBoundingBox(feature)
                    val center =
                        GeometryUtil.getCenterPoint(feature)

                    // Properties were checked just above, so a null model here is treated as an
                    // error rather than as "not handled".
                    val featureDetailsModel = getFeatureDetailsModel(feature, detailsTemplate)
                        ?: throw IllegalStateException("Invalid FeatureDetailsModel.")

                    // The template's name may carry HTML markup or entities, so it is rendered to
                    // plain text for the title; "Trail &amp; Ridge" becomes "Trail & Ridge".
                    val elementModelBuilder =
                        FeatureDetailsElementModel.Builder(
                            featureDetailsModel = featureDetailsModel
                        )
                            .setBoundingBox(featureBox)
                            .setLocation(
                                if (center != null) GeometryUtil.locationFromPoint(center)
                                else null
                            )
                            .setTitle(
                                Html.fromHtml(featureDetailsModel.name).toString()
                            )

                    // Set image and subtitle based on source
                    val mapSourceCacheKey = feature.getStringProperty("MapInteractionController::layerId")
                        ?.substringBefore(MAP_SOURCE_LAYERID_DELIMITER)

                    // The source cache key is the layer id up to the first "__", so "abc__lines"
                    // gives "abc"; substringBefore returns the whole id when there is no
                    // delimiter. Subtitle and icons come from the matching JSON map source and
                    // stay unset when nothing matches or the source map is null.
                    if (mapSourceCacheKey != null) {
                        mapSourceController.jsonMapSourcesByCacheKey?.get(mapSourceCacheKey)
                            ?.also {
                                elementModelBuilder.setSubtitle(it.title)
                                elementModelBuilder.setIconResourceId(it.iconResId)
                                elementModelBuilder.setIconUrl(it.iconUrl)
                            }
                    }

                    elementModelBuilder.build()
                }
            }
        }
    }

    /**
     * Tries the feature's own name first, then the name of the compiled template model, then a
     * localized unnamed-object string built from the generic feature label. It therefore never
     * returns null, even though its type allows it.
     */
    override fun getFeatureName(feature: Feature): String? {
        // if feature has a name, try and use it
        val name = feature.getStringProperty("name")
        if (name.isNullOrEmpty().not()) {
            return name!!
        }
        val template = getTemplateForFeature(feature)
        val title = template?.let {
            val m = getFeatureDetailsModel(feature, it)
            // An empty compiled name counts as missing, so the generic fallback applies.
            if (m?.name.isNullOrEmpty()) null else m
        }?.name

        return if (title.isNullOrEmpty()) {
            // if feature doesn't have a name, use the generic map_unnamed_object string
            app.getString(
                R.string.map_unnamed_object,
                app.getString(R.string.feature)
            )
        } else title
    }

    companion object {
        /**
         * Splits the map source cache key from the rest of a layer id, as used in convertFeature.
         */
        const val MAP_SOURCE_LAYERID_DELIMITER = "__"
        const val KEY_OSM_ID = "osm_id"

        private val logger = LogUtil.getLogger(MapStyleInteractionHandler::class.java)
    }
}
