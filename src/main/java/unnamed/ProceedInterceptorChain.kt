/*
 * Starts image loading for a request by building an interceptor chain over the loader's registered
 * interceptors and running it.
 */
package unnamed

import coil3.EventListener
import coil3.Image
import coil3.RealImageLoader
import coil3.intercept.RealInterceptorChain
import coil3.request.ImageRequest
import coil3.size.Size
import coil3.size.SizeResolver

// Runs the request through the image loader's interceptor chain
suspend fun proceedInterceptorChain(
    request: ImageRequest,
    imageLoader: RealImageLoader,
    size: Size,
    sizeResolver: SizeResolver,
    listener: EventListener,
    cachedImage: Image?,
): Any? {
    // The chain starts at interceptor index 0, and its final flag is true only when cachedImage is
    // non-null.
    return RealInterceptorChain(
        request,
        imageLoader.components.interceptors,
        0,
        request,
        size,
        sizeResolver,
        listener,
        cachedImage != null
    ).proceed()
}
