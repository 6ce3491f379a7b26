/*
 * Posts a destination url to the app host's auth redirect endpoint and returns the url the server
 * answers with. It also keeps a flag for whether the webview has authorized cookies loaded. The
 * post runs on the injected IO dispatcher through the shared HTTP client. The flag lives in the
 * companion object, so every instance reads and writes the same value.
 */
package com.dalsatix.util.webTools

import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.di.IoDispatcher
import com.dalsatix.subscription.EndPoint
import com.dalsatix.util.HttpUtils
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Posts a url the webview should be redirected to for authentication, and tracks whether
 * the webview has its cookies loaded.
 */
@Singleton
class DestinationNetworkRepository @Inject constructor(
    private val httpUtils: HttpUtils,
    private val objectMapper: ObjectMapper,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {
        private val log: Logger by lazy { LoggerFactory.getLogger(DestinationNetworkRepository::class.java) }

        suspend fun postWebviewUrlForAuth(urlToRedirect: String): String {
            // The blocking execute call is moved off the caller's thread by switching to the IO
            // dispatcher.
            return withContext(ioDispatcher) {
                val destinationBody = DestinationBody(urlToRedirect)
                val urlForAuth = "${EndPoint.GAIA_GPS_HOST}/auth/redirect"

                val request = Request.Builder()
                    .url(urlForAuth)
                    .header("Content-Type", "application/json")
                    .post(
                        objectMapper.writeValueAsString(destinationBody)
                            .toRequestBody("application/json".toMediaType())
                    )
                    .build()

                httpUtils.httpClient.newCall(request).execute().use { response ->
                    log.debug("Auth redirect response code {}", response.code)
                    // The body is parsed as JSON whatever the response code; a null body or JSON
                    // that does not map to RedirectResult throws to the caller.
                    val responseMessage =
                        objectMapper.readValue(response.body!!.bytes(), RedirectResult::class.java)
                    responseMessage.url
                }
            }
        }

        fun setWebviewCookiesLoaded(isAuthorized: Boolean) {
            log.debug("Webview cookies loaded, authorized: {}", isAuthorized)
            // Writes the companion flag, so the value is seen through any instance.
            webviewCookiesLoaded = isAuthorized
        }

        fun isWebviewLoaded(): Boolean {
            return webviewCookiesLoaded
        }

        companion object {
            /**
             * Whether the webview has authorized cookies loaded.
             */
            private var webviewCookiesLoaded: Boolean = false
        }
}
