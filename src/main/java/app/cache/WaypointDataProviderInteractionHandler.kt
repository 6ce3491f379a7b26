/*
 * Lets taps on waypoint layer features be recognised and turned into waypoint objects; this class
 * draws nothing itself. getFeatureHandling classifies a tapped feature as a cluster, a single
 * waypoint or not handled. resolveFeature then loads the object, first through waypointBehaviors,
 * and otherwise from locationsProviderUtils by id.
 */
package app.cache

import app.data.LocationsDao
import app.linedraw.FeatureHandling
import app.linedraw.MapInteractionController
import app.models.ElementType
import com.mapbox.geojson.Feature
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapviews.behaviors.WaypointBehaviors

class WaypointDataProviderInteractionHandler(
    @JvmField val waypointBehaviors: WaypointBehaviors?,
) : FeatureDataProvider {
    lateinit var app: MapApplication
    lateinit var locationsProviderUtils: LocationsDao
    lateinit var mapInteractionController: MapInteractionController

    @JvmField val layerIds = setOf("waypoint-data-provider-layer")

    override fun removeInteractionListener() {
        mapInteractionController.removeHandler(this)
    }

    override fun getLayerIds(): Set<String> = layerIds

    override fun getFeatureName(feature: Feature): String {
        if (feature.hasProperty("name")) {
            val name = feature.getStringProperty("name")
            if (name != null && name.isNotEmpty()) return name
        }
        return app.getString(
            R.string.map_unnamed_object,
            app.getString(R.string.waypoint),
        )
    }

    override fun addInteractionListener() {
        mapInteractionController.addHandler(this)
    }

    override suspend fun resolveFeature(feature: Feature): Any? {
        val objectType = feature.getStringProperty("object-type")
        // Clusters never resolve to a single object.
        if ("waypoint-cluster".equals(objectType, ignoreCase = true)) return null
        val typeString = feature.getStringProperty("element-type")
        if (typeString != null) {
            // A string that names no ElementType gives null, and the lookup falls through to the
            // id-based fallback.
            val type =
                try {
                    ElementType.valueOf(typeString)
                } catch (_: Exception) {
                    null
                }
            if (type != null) {
                val id = feature.id()?.toLongOrNull()
                if (id != null) {
                    // When waypointBehaviors is null or finds nothing, the fallback below is used.
                    val resolved = waypointBehaviors?.findElement(id, type, null)
                    if (resolved != null) return resolved.elementModel
                }
            }
        }
        // The fallback reads the waypoint by numeric id; a missing or empty id gives null.
        return feature.id()?.takeIf { it.isNotEmpty() }?.let { locationsProviderUtils.getWaypointById(it.toLong()) }
    }

    override fun getFeatureHandling(feature: Feature): FeatureHandling {
        val type = if (feature.hasProperty("object-type")) feature.getStringProperty("object-type") else null
        // Clusters are handled whatever their id, while single waypoints also need a non-empty id.
        if ("waypoint-cluster" == type) return FeatureHandling.HANDLED_AS_CLUSTER
        if ("waypoint" == type && feature.id()?.isNotEmpty() == true) {
            return FeatureHandling.HANDLED_HIGH_PRIORITY
        }
        return FeatureHandling.NOT_HANDLED
    }
}
