/*
 * Runs doSelect and passes its result, or the exception it throws, to the matching undispatched
 * resume call with the builder's h.
 */
package unnamed

import kotlinx.coroutines.selects.UnbiasedSelectBuilderImpl
import kotlinx.coroutines.selects.resumeUndispatched
import kotlinx.coroutines.selects.resumeUndispatchedWithException

private suspend fun <R> runSelect(selectBuilder: UnbiasedSelectBuilderImpl<R>) {
    val res = runCatching { selectBuilder.doSelect() }
    res.onSuccess { resumeUndispatched(selectBuilder.h, it) }
    res.onFailure { resumeUndispatchedWithException(selectBuilder.h, it) }
}
