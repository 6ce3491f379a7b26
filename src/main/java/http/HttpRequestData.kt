package http

import app.network.protocol.d0_2
import app.network.protocol.o_2
import app.network.protocol.s_2
import app.body.d_2
import app.attributes.e_2
import sl.g_2
import ul.j0_2
import vq.g1_2

/**
 * Data associated with a call including a [url], a [method], a [headers], a [body]
 * and [executionContext] which represents a lifetime of a request.
 */
class HttpRequestData(
    /**
     * A client request URL.
     */
    val url: d0_2,
    /**
     * A client request method.
     */
    val method: s_2,

    /**
     * A client request headers.
     */
    val headers: o_2,

    /**
     * A client request body content.
     */
    val body: d_2,

    /**
     * Represents lifetime of a [HttpRequestData].
     */
    val executionContext: g1_2,
    /**
     * Custom typed attributes.
     */
    val attributes: e_2,
) {
    /**
     * Keys of the engine capabilities stored in [attributes].
     */
    val capabilityKeys: Set<Any> = attributes.d(g_2.a)?.keys ?: emptySet()

    /**
     * Returns the value stored for the engine capability key, or null.
     */
    fun getCapability(): Any? {
        // Returns null when the capability map is missing or has no entry for j0_2.a.
        val key = j0_2.a
        return attributes.d(g_2.a)?.get(key)
    }

    /**
     * Headers, body and attributes are left out of the text.
     */
    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
