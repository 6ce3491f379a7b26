package http

import dm.b_2
import app.network.protocol.n_2
import app.network.protocol.s_2
import app.network.protocol.y_2
import app.util.q_2
import io.ktor.util.AttributeKey
import app.attributes.e_2
import pm.a_2
import u3.p_2
import vq.f0_2
import vq.x1_2

/**
 * A builder for HTTP requests.
 */
class HttpRequestBuilder {

    /**
     * Http headers builder.
     **/
    val headersBuilder = n_2(2)

    /**
     * Request method.
     */
    var method: s_2 = s_2.b

    /**
     * Request target Url.
     **/
    val urlBuilder: y_2 = y_2()

    /**
     * Request body for the client request.
     */
    var body: Any = b_2.a

    /**
     * Execution context of the client request.
     */
    var executionContext: x1_2 = f0_2.e()

    /**
     * Typed attributes container for client requests.
     */
    val attributes: e_2 = e_2()

    /**
     * Set the type of [body].
     */
    fun setBodyType(type: a_2?) {
        // A null type removes the key, so a stale body type never lingers.
        if (type != null) {
            attributes.e(BodyTypeAttributes.BODY_TYPE_KEY, type)
        } else {
            attributes.c().remove(BodyTypeAttributes.BODY_TYPE_KEY)
        }
    }

    /**
     * Copies [builder]'s data into this [HttpRequestBuilder].
     */
    fun copyFrom(builder: HttpRequestBuilder) {
        // Scalar fields are assigned before the body type, headers and URL are copied.
        executionContext = builder.executionContext
        method = builder.method
        body = builder.body

        // Goes through setBodyType so a source without a body type clears this one's.
        setBodyType(builder.attributes.d(BodyTypeAttributes.BODY_TYPE_KEY))
        p_2.b(headersBuilder, builder.headersBuilder)
        q_2.J(urlBuilder, builder.urlBuilder)
        // reassigns the copied path segments through their setter
        urlBuilder.h = urlBuilder.h
        // Keys are snapshotted first. Attributes already here but absent from the source are kept.
        builder.attributes.c().keys.toList().forEach { key ->
            @Suppress("UNCHECKED_CAST")
            attributes.e(key as AttributeKey<Any>, builder.attributes.b(key))
        }
    }
}
