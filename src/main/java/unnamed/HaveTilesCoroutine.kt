/*
 * Suspend block that reports whether the graph reader has tiles inside the box spanned by (x1, y1)
 * and (x2, y2).
 */
package unnamed

import com.weldatia.ValhallaJni
import kotlinx.coroutines.CoroutineScope

class HaveTilesCoroutine(
    val jni: ValhallaJni,
    val x1: Float,
    val y1: Float,
    val x2: Float,
    val y2: Float
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        return jni.graphReader.haveTilesWithBoundingBox(jni.valhallaConfig, x1, y1, x2, y2)
    }
}
