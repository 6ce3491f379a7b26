/*
 * Runs three searches one after another and stores the waypoint, route and track results on the
 * loader.
 */
package unnamed

import com.dalsatix.services.carservice.SearchLoader
import com.dalsatix.services.carservice.searchTracks
import com.dalsatix.services.carservice.searchWaypoints

suspend fun SearchLoadCoroutine(loader: SearchLoader) {
    loader.waypointResults = searchWaypoints(loader)
    loader.routeResults = searchTracks(loader, "ttype = 'route'", true)
    // coalesce turns a null ttype into an empty string, so untyped rows count as tracks instead of
    // dropping out of NOT IN.
    loader.trackResults =
        searchTracks(loader, "coalesce(ttype, '') NOT IN ('route', 'polygon') ", false)
}
