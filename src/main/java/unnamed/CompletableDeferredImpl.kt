/*
 * Builds a CompletableDeferred on the coroutine library's internal JobSupport, reached through the
 * file's suppressions. Both ways of completing feed makeCompleting, and await casts the stored
 * result back to T.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectClause1

internal class CompletableDeferredImpl<T>(parent: Job?) : JobSupport(true),
    CompletableDeferred<T> {
    init {
        initParentJob(parent)
    }

    override val onCancelComplete get() = true
    override suspend fun await(): T = awaitInternal() as T
    override val onAwait: SelectClause1<T> get() = onAwaitInternal as SelectClause1<T>

    override fun complete(value: T): Boolean { return makeCompleting(value) }

    /**
     * The exception is wrapped so that the job records a failed completion instead of a value.
     */
    override fun completeExceptionally(exception: Throwable): Boolean = makeCompleting(CompletedExceptionally(exception))
}
