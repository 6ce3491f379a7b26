/*
 * Asks the server to create a public link for a syncable object and returns the link's full URL,
 * or null on any failure. It sends an empty form POST through the shared HTTP client and turns the
 * reply's public_link text into a URL with EndPoint.gaiaGpsUrl.
 */
package com.dalsatix.gaiaCloud

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.TextNode
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import java.net.SocketTimeoutException
import javax.inject.Inject
import okhttp3.FormBody

class GaiaCloudApi
@Inject
constructor(private val objectMapper: ObjectMapper, private val httpUtils: HttpUtils) {
    private val log = LogUtil.getLogger(GaiaCloudApi::class.java)

    suspend fun generatePublicLink(syncable: Syncable): String? {
        log.info("generatePublicLink")
        val url = EndPoint.gaiaGpsUrl("api/objects/v2/" + syncable.objectType + "/" + syncable.getGuid() + "/" + "public_link/")
        try {
            // execute() blocks until the reply arrives, and use closes the response on every
            // return path.
            httpUtils.httpClient.newCall(HttpUtils.jsonBuilder(url).post(FormBody.Builder().build()).build()).execute().use { response ->
                val responseBody = response.body
                if (responseBody == null) {
                    log.error("Error generating public link: missing response body")
                    return null
                }
                val statusCode = response.code
                // Any code up to 202 goes on to parsing, and higher codes give null.
                if (statusCode > 202) {
                    log.error("Error generating public link: response code $statusCode")
                    return null
                }
                responseBody.use {
                    val json = objectMapper.readTree(responseBody.string())
                    // If public_link is absent or not text, this cast throws, and the generic
                    // catch below returns null.
                    val public_link = json["public_link"] as TextNode
                    return EndPoint.gaiaGpsUrl("public/" + public_link.textValue())
                }
            }
        } catch (e: SocketTimeoutException) {
            log.error("Timeout requesting public link with $url", e)
        } catch (e: Exception) {
            LogUtil.crashLibrary(e)
            log.error("Unknown exception when generating public link", e)
        }
        return null
    }
}
