/*
 * Suspends while the given ImageLoader executes the stored ImageRequest, returning its
 * ImageResult.
 */
package unnamed

import coil3.ImageLoader
import coil3.request.ImageRequest
import coil3.request.ImageResult

class ImageLoadCoroutine(private val loader: ImageLoader, private val request: ImageRequest) {
    suspend fun run(): ImageResult = loader.execute(request)
}
