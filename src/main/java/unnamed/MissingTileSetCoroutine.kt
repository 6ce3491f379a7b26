/*
 * Coroutine body that asks the Valhalla graph reader, using the wrapper's config, for the missing
 * tile sets within the bounding box given by x1, y1, x2 and y2.
 */
package unnamed

import com.weldatia.ValhallaJni
import kotlinx.coroutines.CoroutineScope

internal class MissingTileSetCoroutine(
    val valhallaRN: ValhallaJni,
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        valhallaRN.run { graphReader.missingTileSetWithBoundingBox(valhallaConfig, x1, y1, x2, y2) }
}
