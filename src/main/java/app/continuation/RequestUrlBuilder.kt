/*
 * Rewrites a request's URL from a RequestConfig. The current URL is copied into a fresh base, and
 * the config path is appended to the request's path. Each non-null query value is then added,
 * encoded, through the client's header builder.
 */
package app.continuation

import app.common.EnumEntriesFactory
import app.dispatch.CaseDispatchFunction
import app.network.CookieAuthRequest
import app.network.protocol.KeyValueStore
import app.network.protocol.UrlEncoder
import app.network.protocol.UrlHelper
import app.urlbuilder.copyUrlInto
import http.HttpRequestBuilder

class RequestUrlBuilder(
    val api: CookieAuthRequest,
    val config: RequestConfig,
    val client: HttpRequestBuilder
) : Function2<KeyValueStore, KeyValueStore, Unit> {

    override fun invoke(
        currentRequest: KeyValueStore,
        next: KeyValueStore
    ) {
        val scheme = UrlHelper.create(KeyValueStore(), "https://www.mapservice.example")
        currentRequest.copyUrlInto(scheme)

        val pathSegment = config.path
        // Leading slashes are dropped so that "/a/b" splits to [a, b] rather than starting with an
        // empty segment.
        val normalizedPath = pathSegment.trimStart('/').split('/')

        // Appends the configured path segments to the base path
        val defaultUrl = EnumEntriesFactory.getPath(currentRequest)
        // The join adds its own leading slash, so trailing slashes of the base are trimmed first.
        // Base "/x/" with segments a and b that the transform leaves as they are gives "/x/a/b".
        val fullUrl = defaultUrl.trimEnd('/') +
                normalizedPath.joinToString("/", "/", transform = CaseDispatchFunction(23))

        EnumEntriesFactory.setPath(currentRequest, fullUrl)

        for ((key, values) in config.query) {
            values.forEach { value ->
                if (value != null) {
                    client.headersBuilder.wrapper.delegate.addHeaderValue(
                        UrlEncoder.encode(key, false),
                        UrlEncoder.encode(value.toString(), true)
                    )
                }
            }
        }
    }
}
