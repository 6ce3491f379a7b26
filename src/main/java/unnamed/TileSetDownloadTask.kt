/*
 * Asks the Valhalla graph reader, with its config, for a downloaded tile set inside the
 * west/north/east/south bounding box.
 */
package unnamed

import com.weldatia.ValhallaJni

suspend fun tileSetDownloadTask(
    valhalla: ValhallaJni,
    boxWest: Float,
    boxNorth: Float,
    boxEast: Float,
    boxSouth: Float,
): String? {
    return valhalla.graphReader.downloadedTileSetWithBoundingBox(
        valhalla.valhallaConfig,
        boxWest,
        boxNorth,
        boxEast,
        boxSouth,
    )
}
