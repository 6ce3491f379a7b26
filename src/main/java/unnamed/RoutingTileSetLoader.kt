/*
 * Fetches the routing tile set for the download's bounding box, storing the set and its tile count
 * on the download.
 */
package unnamed

import com.dalsatix.services.routingTileDownload.RoutingTileDownload

public class RoutingTileSetLoader(
  private val download: RoutingTileDownload,
) {
  public suspend fun load() {
    // The flag makes later calls return early, so the set is fetched once per download.
    if (download.tilesLoaded) {
      return
    }
    // Argument order is south latitude, north latitude, west longitude, east longitude, each
    // narrowed to Float.
    download.tileSet = download.valhallaJniProvider.value.fullTileSetWithBoundingBox(download.bounds.southwest.latitude().toFloat(),
        download.bounds.northeast.latitude().toFloat(),
        download.bounds.southwest.longitude().toFloat(),
        download.bounds.northeast.longitude().toFloat())
    // A null set or tile list gives a count of 0.
    download.numTiles = download.tileSet?.tiles?.size ?: 0
    download.tilesLoaded = true
  }
}
