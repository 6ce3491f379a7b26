/*
 * Wraps a bounding-box tile-set request to the graph reader as a two-argument suspend lambda.
 * create copies the four coordinates into a fresh instance bound to the caller's continuation and
 * stores the scope. invoke runs that copy, and invokeSuspend makes the blocking call in one step
 * with no suspension point.
 */
package unnamed

import com.weldatia.ValhallaJni
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class FetchFullTileSetCoroutine(
    val jni: ValhallaJni,
    val boxX1: Float,
    val boxY1: Float,
    val boxX2: Float,
    val boxY2: Float,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    var scope: CoroutineScope? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = FetchFullTileSetCoroutine(
            jni, boxX1, boxY1, boxX2, boxY2, completion as Continuation<Any?>
        )
        coroutine.scope = value as CoroutineScope
        return coroutine
    }

    override operator fun invoke(value: Any?, completion: Any?): Any? {
        return (create(value, completion as Continuation<*>) as FetchFullTileSetCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows any failure carried by result, so a coroutine resumed with an exception never
        // reaches the reader call.
        result.getOrThrow()
        return jni.graphReader.fullTileSetWithBoundingBox(jni.valhallaConfig, boxX1, boxY1, boxX2, boxY2)
    }
}
