/*
 * Holds the suspended state of reportWhenComplete: the reporter, the last result and the resume
 * label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.activity.FullyDrawnReporter
import androidx.activity.reportWhenComplete
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ReporterContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var reporter: FullyDrawnReporter? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label marks the call below as a resumption, so the suspending
        // function carries on from its saved state rather than starting over.
        label = label or Int.MIN_VALUE
        // Resumes reportWhenComplete with this continuation
        @Suppress("UNCHECKED_CAST")
        val reportWhenComplete =
            FullyDrawnReporter::reportWhenComplete as (FullyDrawnReporter?, Any?, Continuation<Any?>) -> Any?
        return reportWhenComplete(null, null, this)
    }
}
