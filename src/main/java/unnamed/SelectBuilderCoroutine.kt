/*
 * Runs the builder's doSelect and resumes builder.g without dispatch, with the result on success
 * or with the thrown exception on failure.
 */
package unnamed

import kotlinx.coroutines.selects.SelectBuilderImpl
import kotlinx.coroutines.selects.resumeUndispatched
import kotlinx.coroutines.selects.resumeUndispatchedWithException

suspend fun selectBuilderCoroutine(builder: SelectBuilderImpl<*>) {
    var resultBox: Any? = null
    try {
        resultBox = builder.doSelect()
    } catch (t: Throwable) {
        builder.g.resumeUndispatchedWithException(t)
        return
    }
    builder.g.resumeUndispatched(resultBox)
}
