/*
 * Keeps a private attribute key for a request's response adapter and a public default priority of
 * zero.
 */
package http

import io.ktor.client.request.ResponseAdapter as j_2
import io.ktor.util.AttributeKey

public abstract class ResponseAdapterAttributes {
    public companion object {
        @OptIn(io.ktor.utils.io.InternalAPI::class)
        private val responseAdapterKey = AttributeKey<j_2>("ResponseAdapterAttributeKey")

        public const val DEFAULT_PRIORITY: Int = 0
    }
}
