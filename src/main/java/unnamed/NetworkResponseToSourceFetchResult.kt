/*
 * Turns a Coil network response into a SourceFetchResult. The body becomes the image source, the
 * MIME type comes from the fetcher URL and Content-Type header, and the source is marked NETWORK.
 */
package unnamed

import coil3.decode.DataSource
import coil3.fetch.SourceFetchResult
import coil3.network.NetworkFetcher
import coil3.network.NetworkResponse
import coil3.network.internal.requireBody

suspend fun toSourceFetchResult(fetcher: NetworkFetcher, response: NetworkResponse): SourceFetchResult {
    val source = fetcher.toImageSource(response.requireBody())
    return SourceFetchResult(
        source,
        fetcher.getMimeType(fetcher.url, response.headers["Content-Type"]),
        DataSource.NETWORK,
    )
}
