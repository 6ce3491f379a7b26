/*
 * Sends HTTP requests through OkHttp from coroutines and reports each outcome to a callback. Entry
 * points such as get2, sendForm and requestWithToken launch work in the injected scope, either
 * calling performRequest or postRequest directly or launching a request object that is handed this
 * client. The form POST path runs postRequest, execute3 and executeCall in turn: the call runs
 * synchronously on the lazily built httpClient, the body is read as UTF-8, a top-level "code"
 * field is taken from it as JSON, and status, body and code go to the ResponseCallback. All
 * clients share one cookie jar, and isErrorResponse classifies a status and code pair.
 */
package app.util3

import network.ResponseCallback
import com.dalsatix.util.IOUtils
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.util.FileType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.util.http.AuthenticationInterceptor
import net.valsarex.PersistentCookieJar
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * Every OkHttp client built here receives the same sharedCookieJar instance, so cookies it stores
 * for one client are offered to the others.
 */
class HttpApiClient(
    authenticationInterceptor: AuthenticationInterceptor,
    sharedCookieJar: PersistentCookieJar,
    objectMapper: ObjectMapper,
    ioCoroutineScope: CoroutineScope,
) {
    /**
     * Built only on the first read of value; execute3 reaches it through getHttpClient, so form
     * POSTs carry the authentication interceptor.
     */
    val httpClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .cookieJar(sharedCookieJar)
            .addInterceptor(authenticationInterceptor)
            .build()
    }
    val authenticatedClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .cookieJar(sharedCookieJar)
            .addInterceptor(authenticationInterceptor)
            .build()
    }
    @JvmField
    val mapper = objectMapper
    val scope = ioCoroutineScope
    /**
     * Pinned to HTTP/1.1 and built without the authentication interceptor; requestWithToken sets
     * its own bearer token.
     */
    val debugClient: Lazy<OkHttpClient> = lazy {
        OkHttpClient.Builder()
            .cookieJar(sharedCookieJar)
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
    }
    @get:JvmName("getLogger")
    val log: Logger by lazy { LoggerFactory.getLogger(HttpApiClient::class.java) }

    fun get2(url: String, clazz: Class<*>, callback: ResultHandler) {
        sendRequest(url, null, clazz, "GET", callback)
    }

    fun post2(
        url: String,
        params: HashMap<String, String>?,
        clazz: Class<*>,
        callback: ResultHandler
    ) {
        sendRequest(url, params, clazz, "POST", callback)
    }

    fun sendForm(url: String, formData: HashMap<String, String>, callback: ValueHandler) {
        scope.launch { postRequest(url, callback, toFormBody(formData)) }
    }

    fun postJson(url: String, json: String, callback: ResultHandler) {
        val job = PatchRequest(url, json, null, callback, this)
        // The cast needs the request object to implement the suspend CoroutineScope block type; if
        // it does not, a ClassCastException is thrown on the caller's thread and nothing is
        // launched.
        scope.launch(block = job as suspend CoroutineScope.() -> Unit)
    }

    fun sendJson(url: String, json: String?, callback: ResultHandler) {
        val job = PostRequest(json, url, null, callback, this)
        scope.launch(block = job as suspend CoroutineScope.() -> Unit)
    }

    fun postForm(url: String, formData: String, callback: ValueHandler) {
        val request = SendBodyRequest(formData, this, url, callback, null)
        scope.launch(block = request as suspend CoroutineScope.() -> Unit)
    }

    fun requestWithToken(url: String, token: String, callback: MessageHandler) {
        val request = AuthGetRequest(url, token, this, callback, null)
        scope.launch(block = request as suspend CoroutineScope.() -> Unit)
    }

    fun sendRequest(
        url: String,
        params: HashMap<String, String>?,
        clazz: Class<*>,
        method: String,
        callback: ResultHandler
    ) {
        // Inside the launch lambda plain this is the CoroutineScope, so the client must be named
        // with this@HttpApiClient.
        scope.launch { performRequest(this@HttpApiClient, url, params, method, clazz, callback) }
    }

    fun postRequest(url: String, callback: ValueHandler, body: RequestBody) {
        log.info("POST $url")
        val request = RequestFactory.newRequestBuilder(url)
            .post(body)
            .build()
        execute3(request, ResponseCodeCallback(this, callback, 0))
    }

    fun execute3(request: Request, callback: ResponseCallback) {
        val client = getHttpClient()
        executeCall(request, client, callback)
    }

    fun executeCall(request: Request, client: OkHttpClient, callback: ResponseCallback) {
        try {
            // execute() blocks until the response arrives, which is why callers reach this only
            // from a coroutine launched in scope.
            val response = client.newCall(request).execute()
            val responseBody = response.body
            val responseBodyString = if (responseBody != null) {
                val bytes = IOUtils.readFullyAndClose(responseBody.byteStream())
                // An empty body becomes null rather than an empty string, so the JSON parse below
                // is skipped and the callback gets a null body and code.
                String(bytes, Charsets.UTF_8).takeIf { it.isNotEmpty() }
            } else {
                null
            }
            val statusCode = response.code
            val jsonCode = responseBodyString?.let {
                // A body that is not valid JSON makes readValue throw, which lands in the generic
                // catch and reports (null, null, 0) even after a successful HTTP exchange.
                val jsonNode = mapper.readValue(it, JsonNode::class.java)
                // A missing "code" field gives null; a non-numeric one makes intValue() return 0.
                jsonNode["code"]
            }
            callback.onResponse(statusCode, responseBodyString, jsonCode?.intValue())
        } catch (e: UnknownHostException) {
            log.warn("UnknownHostException when requesting ${request.url}")
            callback.onResponse(null, null, 0)
        } catch (e: SocketTimeoutException) {
            log.warn("SocketTimeoutException when requesting ${request.url}")
            callback.onResponse(null, null, 0)
        } catch (e: IOException) {
            log.error("IOException when requesting ${request.url}", e)
            callback.onResponse(null, null, 0)
        } catch (e: Exception) {
            val message = "Exception when requesting ${request.url}"
            log.error(message, e)
            callback.onResponse(null, null, 0)
        }
    }

    fun closeResponse(response: Response?) {
        response?.body?.close()
    }

    fun getHttpClient(): OkHttpClient {
        return httpClient.value
    }

    /**
     * Pairs are added in the map's iteration order; an empty map yields an empty form body.
     */
    fun toFormBody(params: Map<String, String>): FormBody {
        val builder = FormBody.Builder()
        for ((key, value) in params) {
            builder.add(key, value)
        }
        return builder.build()
    }

    companion object {
        @JvmStatic
        fun isErrorResponse(httpCode: Int?, apiCode: Int?): Boolean {
            if (httpCode != null && httpCode >= 400) {
                return true
            }
            if (apiCode != null && apiCode != 1000) {
                return true
            }
            return false
        }

        @JvmField
        val JSON_MEDIA_TYPE: MediaType = FileType.JSON.mimeType.toMediaType()
    }
}
