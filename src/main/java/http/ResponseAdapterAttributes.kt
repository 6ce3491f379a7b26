package http

import http.j_2
import io.ktor.util.AttributeKey

public abstract class ResponseAdapterAttributes {
    public companion object {
        /**
         * Private, so only code inside this class can reach the key.
         */
        private val responseAdapterKey = AttributeKey<j_2>("ResponseAdapterAttributeKey")

        public const val DEFAULT_PRIORITY: Int = 0
    }
}
