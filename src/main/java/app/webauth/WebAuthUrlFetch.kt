/*
 * Exchanges a login token for a web-auth redirect URL. It posts the token as JSON, reads the reply
 * as a RedirectResult and returns its url. Every failure yields null: network errors, non-2xx
 * codes, empty bodies and unparsable JSON. The call uses OkHttp's blocking execute, so it must run
 * off the main thread.
 */
package app.webauth

import com.dalsatix.util.webTools.DestinationBody
import com.dalsatix.util.webTools.RedirectResult
import app.util3.newJsonRequestBuilder
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.HttpURLConnection

class WebAuthUrlFetch(
    private val scope: CoroutineScope,
    private val repository: WebAuthRepository,
    private val token: String
) {

    internal fun fetch(): String? {
        val logger = repository.logger
        val objectMapper = repository.objectMapper
        logger.info("call POST for tokens")

        // In mock mode the token itself is returned in place of a URL.
        if (WebAuthRepository.mockMode) {
            return token
        }

        val destPayload = DestinationBody(token)
        val bodyString = objectMapper.writeValueAsString(destPayload)
        val requestBody = bodyString.toRequestBody("application/json".toMediaType())
        // The builder starts as GET; the post call below replaces the method and attaches the JSON
        // body.
        val builder: Request.Builder = newJsonRequestBuilder("https://accounts.example/token_login/").get()

        builder.addHeader("Content-Type", "application/json")
        builder.post(requestBody)
        val request = builder.post(requestBody).build()

        // Only IOException is turned into null here; other exceptions from the call propagate to
        // the caller.
        val response = try {
            repository.httpUtils.httpClient.newCall(request).execute()
        } catch (ioe: IOException) {
            logger.error("IOException when posting for webview auth url", ioe)
            return null
        }

        return try {
            // use closes the response on every path, including when parsing throws.
            response.use {
                val responseCode = response.code
                // Only codes 200 to 299 are read; for example 302 or 401 is logged and gives null.
                if (responseCode >= HttpURLConnection.HTTP_OK && responseCode < HttpURLConnection.HTTP_MULT_CHOICE) {
                    val responseText = response.body?.string()
                    if (responseText != null) {
                        // A Jackson parse failure is an IOException, so the outer catch turns
                        // malformed JSON into null.
                        val body = objectMapper.readValue(responseText, RedirectResult::class.java)
                        if (body != null) {
                            body.url
                        } else {
                            logger.warn("bad object in post response")
                            null
                        }
                    } else {
                        logger.warn("empty body in post response")
                        null
                    }
                } else {
                    logger.error(
                        "problem getting webview redirect, code is ${response.code}: ${response.message}"
                    )
                    null
                }
            }
        } catch (ioe: IOException) {
            logger.error("IOException when posting for webview auth url", ioe)
            null
        }
    }
}
