package app.maps.cache

import app.util3.EmptyResult
import app.util3.ValueResult
import java.io.IOException
import kotlin.jvm.internal.Ref

/**
 * Loads one page of the V3 catalog for [V3NetworkSource]. Returns [EmptyResult] on 304,
 * throws on any other status outside 2xx, keeps the first Last-Modified header seen in [ref]
 * and otherwise returns the decoded body.
 */
class V3FetchContinuation(
    private val owner: V3NetworkSource,
    private val key: String,
    private val ref: Ref.ObjectRef<String?>,
) : suspend (Int, Int) -> Any {

    override suspend fun invoke(first: Int, second: Int): Any {
        val response = owner.api.fetchMapSources(key, "gaiagps-ng-2019", first, second)
        val httpResponse = response.a
        // 304 is checked before the 2xx test, because otherwise it would throw.
        if (httpResponse.g().a == 304) {
            return EmptyResult
        }
        val status = httpResponse.g()
        if (status.a !in 200..299) {
            throw IOException("V3 catalog fetch failed: " + httpResponse.g().a)
        }
        // Only the first Last-Modified seen is kept, so later pages never overwrite it.
        if (ref.element == null) {
            ref.element = httpResponse.a().get("Last-Modified")
        }
        // Bodies are decoded only for 2xx responses.
        return ValueResult(response.b.g(response.a))
    }
}
