/*
 * Loads the tile set's tiles, then rebuilds the item's status text using the given count as the
 * total.
 */
package app.jobs

suspend fun TileCountCoroutine(
    item: RoutingTileDownloadItem,
    count: Int
) {
    item.routingTileDownload.loadTiles()
    val offlineRoutingTileSet = item.routingTileDownload
    item.displayName = item.formatStatus(offlineRoutingTileSet.progress, count)
}
