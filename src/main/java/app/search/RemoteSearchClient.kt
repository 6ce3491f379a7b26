/*
 * Carries an injected ObjectMapper and HttpUtils plus a class logger; no request method is
 * declared here.
 */
package app.search

import com.dalsatix.util.HttpUtils
import com.fasterxml.jackson.databind.ObjectMapper
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import javax.inject.Inject

class RemoteSearchClient
@Inject constructor(
    val objectMapper: ObjectMapper,
    val httpUtils: HttpUtils
) {
    companion object {
        val LOG: Logger = LoggerFactory.getLogger(RemoteSearchClient::class.java)
    }
}
