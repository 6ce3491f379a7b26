/*
 * Holds a Jackson ObjectMapper, an HttpUtils helper and a class logger, and declares no methods of
 * its own.
 */
package app.sync3

import com.fasterxml.jackson.databind.ObjectMapper
import org.slf4j.LoggerFactory
import com.dalsatix.util.HttpUtils

class GaiaCloudApi(
    private val objectMapper: ObjectMapper,
    private val httpUtils: HttpUtils,
) {

    private val logger = LoggerFactory.getLogger(GaiaCloudApi::class.java)

}
