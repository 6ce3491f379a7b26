package unnamed

import com.dalsatix.services.carservice.SearchLoader

suspend fun SearchLoadCoroutine(loader: SearchLoader) {
    loader.trackResults = loader.loadWaypoints()
    loader.waypointResults = loader.loadTracks(true, "ttype = 'route'")
    // coalesce turns a null ttype into '' so untyped tracks pass; a bare NULL NOT IN is never
    // true.
    loader.routeResults =
        loader.loadTracks(false, "coalesce(ttype, '') NOT IN ('route', 'polygon') ")
}
