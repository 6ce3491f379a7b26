/*
 * Collects the flow inside the given scope through a DeferredValueCollector that shares a new
 * holder. If anything is thrown, the deferred is completed with that error.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.jvm.internal.Ref

public class FlowCompletionJob<T>(
    private val flow: Flow<T>,
    private val deferred: CompletableDeferred<T>
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        try {
            val holder = Ref.ObjectRef<Any?>()
            val collector = DeferredValueCollector(holder, scope, deferred)
            flow.collect(collector)
        } catch (e: Throwable) {
            deferred.completeExceptionally(e)
            // The error is rethrown so that the enclosing scope also fails.
            throw e
        }
    }
}
