/*
 * Requests up to four recommended map sources. When the GPS provider has a location, its latitude
 * and longitude are appended to the query. Without a fix, the same request goes out without them.
 * The JSON reply is handed to the controller's recommended result handler.
 */
package unnamed

import com.fasterxml.jackson.databind.JsonNode
import com.dalsatix.maps.MapSourceController
import com.dalsatix.subscription.EndPoint

class RecommendedMapSourcesLoader(private val controller: MapSourceController) {
    fun load() {
        val url = controller.gpsProvider.location?.let {
            EndPoint.gaiaGpsUrl(
                "api/mapsources/v2/recommendations/gaiagps-ng-2019/?limit=4&lat=" + it.latitude +
                    "&lon=" + it.longitude
            )
        } ?: EndPoint.gaiaGpsUrl("api/mapsources/v2/recommendations/gaiagps-ng-2019/?limit=4")
        controller.httpUtils.get(
            url,
            null, JsonNode::class.java,
            controller.recommendedResultHandler
        )
    }
}
