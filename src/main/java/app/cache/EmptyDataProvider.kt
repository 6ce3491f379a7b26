/*
 * Handler that claims no layers, never handles a feature, resolves every feature to null and
 * returns an empty display name; its clear and trim calls do nothing.
 */
package app.cache

import app.linedraw.FeatureHandling
import com.mapbox.geojson.Feature

class EmptyDataProvider : FeatureHandler {
    val emptyLayerIds = setOf<String>()

    override fun clearAll() {
    }

    override suspend fun fetchObjectForFeature(feature: Feature): Any? {
        return null
    }

    override fun getLayerIds3(): Set<String> {
        return emptyLayerIds
    }

    override fun getDisplayName(feature: Feature): String {
        return ""
    }

    override fun trimAll() {
    }

    override fun getHandlingPriority(feature: Feature): FeatureHandling {
        return FeatureHandling.NOT_HANDLED
    }
}
