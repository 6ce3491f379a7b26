/*
 * Running the loop only calls initTiles on the manager.
 */
package com.dalsatix.services.routingTileDownload

internal class RoutingTileDownloadLoop(private val manager: RoutingTileDownloadManager) {

    suspend fun run() {
        manager.initTiles()
    }
}
