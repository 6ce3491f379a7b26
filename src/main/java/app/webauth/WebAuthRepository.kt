/*
 * Bundles the HTTP utilities, JSON mapper and IO dispatcher for web-auth requests. mockMode lives
 * in the companion, so one flag covers every instance.
 */
package app.webauth

import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.util.HttpUtils
import kotlinx.coroutines.CoroutineDispatcher
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class WebAuthRepository(
    val httpUtils: HttpUtils,
    val objectMapper: ObjectMapper,
    private val ioDispatcher: CoroutineDispatcher,
) {
    val logger: Logger by lazy { LoggerFactory.getLogger(WebAuthRepository::class.java) }
    companion object {
        /**
         * When true, WebAuthUrlFetch.fetch returns its token directly without any request.
         */
        var mockMode = false
    }
}
