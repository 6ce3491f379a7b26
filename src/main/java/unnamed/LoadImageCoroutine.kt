/*
 * Starts an image load as an async child of the given scope on the immediate main dispatcher,
 * registers it with the request through getDisposable, and suspends until the result arrives.
 */
package unnamed

import coil3.RealImageLoader
import coil3.getDisposable
import coil3.request.ImageRequest
import coil3.request.ImageResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class LoadImageCoroutine(
    val loader: RealImageLoader,
    val request: ImageRequest
) : suspend (CoroutineScope) -> ImageResult {
    override suspend fun invoke(scope: CoroutineScope): ImageResult {
        // The awaited deferred is taken back from the disposable's job.
        val job = getDisposable(
            request,
            scope.async(Dispatchers.Main.immediate, block = ImageLoadAsyncCoroutine(loader, request))
        ).job
        return job.await()
    }
}
