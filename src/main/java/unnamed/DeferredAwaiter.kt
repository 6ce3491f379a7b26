/*
 * Suspends until the download's deferred result completes, then returns it.
 */
package unnamed

suspend fun awaitResult(mapTileDownload: MapTileDownload) = mapTileDownload.result.await()
