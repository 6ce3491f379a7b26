/*
 * Specialises the base track provider for plain tracks: it names its layers and sources, limits
 * the SQL query to rows whose type is empty or "track", and leaves routes, polygons and features
 * marked "active" to other handlers.
 */
package app.cache

import app.linedraw.FeatureHandling
import app.search.LayerType
import com.mapbox.geojson.Feature
import com.dalsatix.android.gaiagps.pro.R

/**
 * Data provider that renders plain tracks.
 */
class TrackDataProvider : BaseTrackDataProvider() {
    override val detailedLayerId: String = "track-data-provider-layer-detailed"
    override val detailedSourceId: String = "track-data-provider-source-detailed"
    override val simplifiedSourceId: String = "track-data-provider-source-simplified"
    private val simplifiedLayerId: String = "track-data-provider-layer-simplified"
    override val layerId: String?
        get() = simplifiedLayerId

    /**
     * Both style layers this provider adds, simplified and detailed.
     */
    override val layerIds2 = setOf(
        simplifiedLayerId,
        detailedLayerId
    )

    override val objectType: LayerType = LayerType.TRACKS
    private val typeName: String = "tracks"
    override val preferenceKey
        get() = typeName
    override val preferenceCategory
        get() = mapContext.settingsPrefix + "track-data-provider.enabled"
    /**
     * SQL fragment for the query; coalesce treats a null ttype like an empty one, so untyped rows
     * count as tracks.
     */
    override val typeFilter: String
        get() = "coalesce(v.ttype, '') IN ('', 'track')"

    /**
     * Case-insensitive: "Route" is refused, while null or any other value is accepted.
     */
    override fun acceptsTrackType(trackType: String?): Boolean {
        return !trackType.equals("route", true) && !trackType.equals("polygon", true)
    }

    /**
     * A missing or non-numeric id gives null, so fetchFeature then returns null.
     */
    override fun parseId(feature: Feature?): Long? {
        return feature?.id()?.toLongOrNull()
    }

    /**
     * Falls back to the generic unnamed-object text built with the word for track when the name is
     * missing or empty.
     */
    override fun getDisplayName(feature: Feature): String {
        if (feature.hasProperty("name")) {
            val name = feature.getStringProperty("name")
            if (name != null && name.isNotEmpty()) {
                return name
            }
        }

        return app.getString(
            R.string.map_unnamed_object,
            app.getString(R.string.track)
        )
    }

    /**
     * Features carrying the "active" property are left to other handlers.
     */
    override fun getPriority(feature: Feature): FeatureHandling {
        // Claims what the base claims, unless the feature has an "active" property.
        val baseHandling = super.getPriority(feature)
        if (baseHandling != FeatureHandling.NOT_HANDLED &&
            !feature.hasProperty("active")
        ) {
            return FeatureHandling.HANDLED_HIGH_PRIORITY
        }
        return FeatureHandling.NOT_HANDLED
    }
}
