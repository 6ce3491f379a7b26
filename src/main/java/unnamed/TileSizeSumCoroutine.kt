/*
 * Reports through the consumer the total size of the downloaded routing tiles inside the given
 * bounds. It passes south, north, west and east edges as floats to fetch the tile set, then sums
 * each tile's size from the controller.
 */
package unnamed

import com.mapbox.maps.CoordinateBounds
import com.dalsatix.services.routingTileDownload.RoutingTileDownloadController

import java.util.function.Consumer

internal suspend fun tileSizeSum(
    controller: RoutingTileDownloadController,
    bounds: CoordinateBounds,
    consumer: Consumer<Long>
) {
    consumer.accept(
        controller.getValhallaJni().value.downloadedTileSetWithBoundingBox(
            bounds.getSouthwest().latitude().toFloat(),
            bounds.getNortheast().latitude().toFloat(),
            bounds.getSouthwest().longitude().toFloat(),
            bounds.getNortheast().longitude().toFloat()
        ).getTiles().map { controller.sizeOfTile(it) }.sum()
    )
}
