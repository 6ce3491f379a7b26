/*
 * Resumes NetworkFetcher.toImageSource: invokeSuspend keeps the delivered value in result, sets
 * label's top bit and calls toImageSource(null, this) with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import coil3.network.NetworkFetcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import okio.Buffer

class ToImageSourceContinuation(fetcher: NetworkFetcher, value: Continuation<Any?>?) : ContinuationImpl(value) {
    val fetcher: NetworkFetcher
    var savedFetcher: NetworkFetcher? = null
    var responseBody: Buffer? = null
    var result: Any? = null
    var label = 0

    init {
        this.fetcher = fetcher
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Label 2 becomes -2147483646 here, and OR-ing again leaves the bit set on later resumes.
        label = label or Int.MIN_VALUE
        return fetcher.toImageSource(null, this)
    }
}
