/*
 * Exchanges a one-time token for a WebView redirect URL. It serializes the token into a JSON body,
 * POSTs it to the one-time token login endpoint and reads the URL from the JSON reply. Every
 * failure path logs and returns null, so callers get either a URL or null.
 */
package unnamed

import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.webTools.DestinationBody
import com.dalsatix.util.webTools.DestinationNetworkRepository
import com.dalsatix.util.webTools.RedirectResult
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

/**
 * Class that can be used to POST a one time token to the platform
 * to obtain a URL for WebView authentication
 */
class WebviewAuthUrlPoster(private val scope: CoroutineScope, private val repository: DestinationNetworkRepository, private val token: String) {

    /**
     * Return webview redirect url
     */
    suspend fun post(): String? {
        val log = repository.log
        log.info("call POST for tokens")
        // When WebView cookies are already loaded, the token itself is returned and no request is
        // made.
        if (DestinationNetworkRepository.webviewCookiesLoaded) {
            return token
        }

        val jsonString = repository.objectMapper.writeValueAsString(DestinationBody(token))
        val postBody = jsonString.toRequestBody("application/json".toMediaType())
        val request = HttpUtils.jsonBuilder(EndPoint.ONE_TIME_TOKEN_LOGIN).get()
        request.addHeader("Content-Type", "application/json")
        request.post(postBody)
        val appRequest = request
            .post(postBody)
            .build()
        val response: Response
        try {
            // execute() blocks the calling thread until a response arrives; an IOException here
            // means no response was obtained.
            response = repository.httpUtils.httpClient.newCall(appRequest).execute()
        } catch (ioException: IOException) {
            log.error("IOException when posting for webview auth url", ioException)
            return null
        }

        try {
            // use closes the response on every path, including the early return of the URL.
            response.use { myResponse ->
                if (myResponse.code in 200..299) {
                    val body = myResponse.body?.string()
                    if (body == null) {
                        log.warn("empty body in post response")
                    } else {
                        val destination: RedirectResult? = repository.objectMapper.readValue(body, RedirectResult::class.java)
                        if (destination == null) {
                            log.warn("bad object in post response")
                        } else {
                            return destination.url
                        }
                    }
                } else {
                    log.error("problem getting webview redirect, code is ${myResponse.code}: ${myResponse.message}")
                }
            }
        } catch (ioException: IOException) {
            log.error("IOException when posting for webview auth url", ioException)
            return null
        }

        return null
    }
}
