@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import coil3.EventListener
import coil3.Image
import coil3.RealImageLoader
import coil3.request.ImageRequest
import coil3.request.RequestDelegate
import coil3.size.SizeResolver
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of an image request being executed by [RealImageLoader].
 */
class ImageLoadContinuation(
    @JvmField val loader: RealImageLoader,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    /**
     * These fields keep the request's locals across a suspension so execution can resume with
     * them.
     */
    @JvmField
    var savedLoader: RealImageLoader? = null

    @JvmField
    var requestDelegate: RequestDelegate? = null

    @JvmField
    var request: ImageRequest? = null

    @JvmField
    var eventListener: EventListener? = null

    @JvmField
    var image: Image? = null

    @JvmField
    var sizeResolver: SizeResolver? = null

    @JvmField
    var result: Any? = null

    /**
     * Holds the resume point. The sign bit marks that the next call is a resumption.
     */
    @JvmField
    var label = 0

    /**
     * Stores the result and re-enters loader.a with this continuation so it continues from the
     * saved label.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Marks the continuation as resumed so the loader continues from its saved state
        label = label or Int.MIN_VALUE
        return loader.a(null, 0, this)
    }
}
