/*
 * Adapts the shared track data provider to routes: only the track type "route" is accepted, the
 * type filter selects "v.ttype == 'route'", and fixed ids name the simplified and detailed sources
 * and layers. It also supplies the ROUTES layer type, preference keys scoped by the map context,
 * an "unnamed route" fallback name, and numeric parsing of feature ids.
 */
package app.cache

import app.search.LayerType
import com.mapbox.geojson.Feature
import com.dalsatix.android.gaiagps.pro.R

class RoutesProvider: BaseTrackDataProvider() {

    override fun acceptsTrackType(trackType: String?): Boolean {
        // Comparing from the literal side lets a null trackType give false, while "Route" gives
        // true.
        return "route".equals(trackType, ignoreCase = true)
    }

    override fun getSimplifiedSourceId(): String {
        return simplifiedSourceId
    }

    override fun getTypeFilter(): String {
        return "v.ttype == 'route'"
    }

    override fun getLayerId(): String {
        return simplifiedLayerId
    }

    override fun parseId(feature: Feature?): Long? {
        // A null feature, a missing id or a non-numeric id gives null; an id of "17" gives 17L.
        return feature?.id()?.toLongOrNull()
    }

    override fun getDetailedLayerId(): String {
        return detailedLayerId
    }

    override fun getDetailedSourceId(): String {
        return detailedSourceId
    }

    override val objectType: LayerType
        get() = LayerType.ROUTES

    override val preferenceKey: String
        get() = name
    override val preferenceCategory: String
        get() = mapContext.settingsPrefix + "route-data-provider.enabled"

    /**
     * These literals repeat the private ids below; keep them in step.
     */
    override val layerIds: Set<String> = setOf(
        "route-data-provider-layer-simplified",
        "route-data-provider-layer-detailed"
    )

    override fun getFeatureName(feature: Feature): String {
        return if (feature.hasProperty("name")
            && !feature.getStringProperty("name").isNullOrEmpty()) {
                feature.getStringProperty("name")!!
        } else {
            app.getString(R.string.map_unnamed_object, app.getString(R.string.route))
        }
    }

    /**
     * The private ids are initialized in declaration order after the overrides above, so anything
     * reading them during superclass construction sees null.
     */
    private val detailedLayerId = "route-data-provider-layer-detailed"

    private val detailedSourceId = "route-data-provider-source-detailed"

    private val simplifiedSourceId = "route-data-provider-source-simplified"

    private val simplifiedLayerId = "route-data-provider-layer-simplified"

    private val name = "routes"
}
