/*
 * Wraps OkHttp so callers start HTTP requests on the injected IO coroutine scope and get results
 * through callback interfaces rather than return values. Each request method builds a Request,
 * launches a coroutine and hands off to execute2. execute2 runs the call synchronously, reads the
 * body as UTF-8 text and pulls an integer "code" from JSON bodies. postCall then parses into a
 * target class with Jackson, while the status and text variants pass the raw string on, and
 * isError splits success from fail for all of them. Three lazily built clients share one cookie
 * jar, and the class also reports connectivity and builds the user agent string.
 */
package com.dalsatix.util

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.dalsatix.R
import com.dalsatix.auth.AppAuthController
import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.subscription.AccountController
import com.dalsatix.util.http.AuthenticationInterceptor
import com.dalsatix.util.http.SharedCookieJar
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@Singleton
class HttpUtils @Inject constructor(
    @ApplicationContext internal val context: Context,
    accountControllerProvider: Provider<AccountController>,
    appAuthController: AppAuthController,
    sharedCookieJar: SharedCookieJar,
    private val objectMapper: ObjectMapper,
    @AppIoCoroutineScope val ioCoroutineScope: CoroutineScope
) {
    internal val logger: Logger by lazy { LoggerFactory.getLogger(HttpUtils::class.java) }

    internal val authenticationInterceptor: AuthenticationInterceptor by lazy {
        // Passes the app's user agent into the interceptor. The lazy delegate defers building it
        // until a client that uses it is first created.
        AuthenticationInterceptor(accountControllerProvider, appAuthController, getUserAgent(context))
    }

    @Inject
    lateinit var app: Application

    /**
     * Both this and app are field-injected after construction, so reading isNetworkMobile or
     * isOnline before injection has filled connectivityManager throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var connectivityManager: ConnectivityManager

    /**
     * Blocks the current thread until the call finishes; the callers in this class run it inside
     * ioCoroutineScope.launch. A completed call yields (HTTP code, body or null, JSON code or
     * null), and an exception before delivery yields (null, null, 0), so a null HTTP code marks a
     * transport failure.
     */
    private fun execute2(request: Request, client: OkHttpClient, callback: (Int?, String?, Int?) -> Unit) {
        // Set just before the callback so that an exception thrown by the callback itself is
        // caught and logged below without the callback being invoked a second time with failure
        // values.
        var delivered = false
        try {
            val response = client.newCall(request).execute()
            // An empty body becomes null, so for example a 204 with no content reaches the
            // callback as (204, null, null).
            val body = response.body?.let { b ->
                val s = IOUtils.readFullyAndClose(b.byteStream())
                String(s, Charsets.UTF_8).takeIf { it.isNotEmpty() }
            }

            // The "code" field is read from the top level of the body. A body without it, or one
            // that is not JSON, gives a null error code.
            val errorCode = body?.let {
                // runCatching turns a non-JSON body into null, and a missing "code" gives null
                // too; a non-numeric code such as {"code":"x"} gives 0 from intValue, which
                // isError counts as an error.
                runCatching { objectMapper.readValue(it, JsonNode::class.java).get("code")?.intValue() }.getOrNull()
            }
            delivered = true
            callback(
                response.code,
                body,
                errorCode
            )
        } catch (e: UnknownHostException) {
            // Unknown host and timeout are logged as warnings without a stack trace, other
            // failures at error level with the exception; all of them report (null, null, 0).
            logger.warn("UnknownHostException when requesting " + request.url)
            if (!delivered) callback(null, null, 0)
        } catch (e: SocketTimeoutException) {
            logger.warn("SocketTimeoutException when requesting " + request.url)
            if (!delivered) callback(null, null, 0)
        } catch (e: IOException) {
            logger.error("IOException when requesting " + request.url, e)
            if (!delivered) callback(null, null, 0)
        } catch (e: Exception) {
            logger.error("Exception when requesting " + request.url, e)
            if (!delivered) callback(null, null, 0)
        }
    }

    /**
     * Uses the client with the authentication interceptor; the callback runs on whatever thread
     * called this.
     */
    internal fun executeRequest(request: Request, callback: (Int?, String?, Int?) -> Unit) {
        execute2(request, httpClient, callback)
    }

    /**
     * Goes through the HTTP/1.1 client, which has no authentication interceptor, so the caller
     * must put credentials on the request itself, as getJsonWithAuthToken does.
     */
    private fun executeWeatherRequest(request: Request, callback: (Int?, String?, Int?) -> Unit) {
        execute2(request, http1HttpClient, callback)
    }

    private fun addQueryString(url: String, parameters: Map<String, String>): String {
        val builder = url.toHttpUrlOrNull()?.newBuilder()
        for (key in parameters.keys) {
            builder?.setQueryParameter(key, parameters[key])
        }
        return builder?.build().toString()
    }

    /**
     * Entries go in the map's iteration order; FormBody URL-encodes keys and values.
     */
    internal fun formBody(parameters: Map<String, String>): RequestBody {
        val builder = FormBody.Builder()
        for ((key, value) in parameters) {
            builder.add(key, value)
        }
        return builder.build()
    }

    /* An HTTP code of 400 or above, or a JSON error code other than 1000, is an error */
    internal fun isError(httpCode: Int?, errorCode: Int?): Boolean {
        // && binds tighter than ||, so either condition alone is an error: (200, null) and (200,
        // 1000) are false, while (404, 1000) and (200, 5) are true. A transport failure's (null,
        // 0) is also true, though callers test the null HTTP code first.
        return httpCode != null && httpCode >= 400 || errorCode != null && errorCode != 1000
    }

    /**
     * Unlike the status variants, a null body fails here, so a successful 204 with no content goes
     * to handler.fail. Parsing runs on the IO thread before success is called.
     */
    private fun <T> postCall(clazz: Class<T>, handler: ResponseHandler<T>, request: Request) {
        execute2(request, httpClient) { httpCode, responseBody, errorCode ->
            if (httpCode == null || responseBody == null || isError(httpCode, errorCode)) {
                handler.fail(httpCode, responseBody, errorCode)
            } else {
                val obj = try {
                    objectMapper.readValue(responseBody, clazz)
                } catch (e: Exception) {
                    logger.error("Failed to parse response from " + request.url, e)
                    handler.fail(httpCode, responseBody, errorCode)
                    // Returns from the lambda only, so success is not also called after fail.
                    return@execute2
                }
                // If success throws, execute2 catches and logs it and does not call fail, because
                // delivered is already true.
                handler.success(httpCode, responseBody, obj)
            }
        }
    }

    /**
     * Status-only POST: a null body still counts as success, and success receives the raw text.
     */
    internal fun postCode(url: String, callback: StatusResponse, body: RequestBody) {
        logger.info("POST $url")
        val request = builder(url).post(body).build()
        execute2(request, httpClient) { httpCode, responseBody, errorCode ->
            if (httpCode == null || isError(httpCode, errorCode)) {
                callback.fail(httpCode, responseBody, errorCode)
            } else {
                callback.success(httpCode, responseBody)
            }
        }
    }

    /**
     * Compared by value in call, so only the exact string "GET" sends parameters in the query
     * string.
     */
    object Method {
        const val DELETE = "DELETE"
        const val GET = "GET"
        const val PATCH = "PATCH"
        const val POST = "POST"
        const val PUT = "PUT"
    }

    /* HTTP response status codes used by the app */
    object Status {
        const val ACCEPTED = 202
        const val CREATED = 201
        const val FORBIDDEN = 403
        const val NO_CONTENT = 204
        const val NOT_FOUND = 404
        const val NOT_MODIFIED = 304
        const val OK = 200
        const val UNAUTHORIZED = 401
    }

    object Headers {
        const val DATE = "Date"
        const val IF_MODIFIED_SINCE = "If-Modified-Since"
        const val LAST_MODIFIED = "Last-Modified"
    }

    /**
     * success is only reached with a non-null, non-empty body, because the callers here send a
     * null body to fail.
     */
    interface TextResponse {
        fun success(httpCode: Int, responseBody: String)
        fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?)
    }

    /**
     * success may get a null body, for example when the response is empty.
     */
    interface StatusResponse {
        fun success(httpCode: Int, responseBody: String? = null)
        fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?)
    }

    /**
     * obj can be null when the body is the JSON literal null, which Jackson reads as null. status
     * defaults to 0 and is not called in this class.
     */
    interface ResponseHandler<T> {
        fun success(httpCode: Int, responseBody: String, obj: T?)
        fun fail(httpCode: Int?, responseBody: String?, errorCode: Int?)
        fun status(obj: T): Int {
            return 0
        }
    }

    /**
     * Issue a request with the given method and a parsed response. GET parameters are sent in the
     * query string, other parameters in a form body.
     */
    fun <T> call(
        baseUrl: String,
        parameters: Map<String, String>?,
        c: Class<T>,
        method: String,
        callback: ResponseHandler<T>
    ) {
        // call returns at once; the callback later runs on the IO scope's thread, not the
        // caller's.
        ioCoroutineScope.launch {
            val request = if (method == Method.GET) {
                // A GET gets no body because OkHttp rejects a body for GET; null parameters leave
                // the URL unchanged.
                builder(if (parameters != null) addQueryString(baseUrl, parameters) else baseUrl).build()
            } else {
                // Every other method gets a form body, empty when parameters is null, since OkHttp
                // requires a body for POST, PUT and PATCH.
                builder(baseUrl).method(method, formBody(parameters ?: emptyMap())).build()
            }
            postCall(c, callback, request)
        }
    }

    /**
     * Issue a DELETE request without checking for a response body. The response body can be parsed
     * for error codes if it returns in JSON format.
     */
    fun delete(url: String, callback: StatusResponse) {
        ioCoroutineScope.launch {
            val request = builder(url).delete().build()
            executeRequest(request) { httpCode, responseBody, errorCode ->
                if (httpCode == null || isError(httpCode, errorCode)) {
                    callback.fail(httpCode, responseBody, errorCode)
                } else {
                    callback.success(httpCode, responseBody)
                }
            }
        }
    }

    /**
     * Issue a GET request with no expectation of a return value or parsed response
     */
    fun get(url: String, callback: StatusResponse) {
        ioCoroutineScope.launch {
            val request = builder(url).build()
            executeRequest(request) { httpCode, responseBody, errorCode ->
                if (httpCode == null || isError(httpCode, errorCode)) {
                    callback.fail(httpCode, responseBody, errorCode)
                } else {
                    callback.success(httpCode, responseBody)
                }
            }
        }
    }

    /**
     * Issue a GET request with a parsed response
     */
    fun <T> get(
        url: String,
        parameters: HashMap<String, String>?,
        c: Class<T>,
        callback: ResponseHandler<T>
    ) {
        call(url, parameters, c, Method.GET, callback)
    }

    /**
     * Issue a GET request with a response returned as a JSON string
     */
    fun get(url: String, callback: TextResponse) {
        ioCoroutineScope.launch {
            // jsonBuilder adds the JSON Accept header; the result is handed back as text without
            // parsing.
            val request = jsonBuilder(url).build()
            executeRequest(request) { httpCode, responseBody, errorCode ->
                if (httpCode == null || responseBody == null || isError(httpCode, errorCode)) {
                    callback.fail(httpCode, responseBody, errorCode)
                } else {
                    callback.success(httpCode, responseBody)
                }
            }
        }
    }

    /**
     * Built on first use, which also builds authenticationInterceptor and so computes the user
     * agent.
     */
    val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cookieJar(sharedCookieJar)
            .addInterceptor(authenticationInterceptor)
            .build()
    }

    /**
     * Forces HTTP/1.1 and has no authentication interceptor; in this class only
     * executeWeatherRequest uses it.
     */
    val http1HttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cookieJar(sharedCookieJar)
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
    }

    /**
     * Configured like httpClient but built as a separate OkHttpClient, so it has its own
     * connection pool and dispatcher.
     */
    val tilesHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .cookieJar(sharedCookieJar)
            .addInterceptor(authenticationInterceptor)
            .build()
    }

    /**
     * Issue a GET request with a bearer token and a response returned as a JSON string
     */
    fun getJsonWithAuthToken(url: String, token: String, callback: TextResponse) {
        ioCoroutineScope.launch {
            // The header value is "Bearer <token>", set here because the client used below skips
            // the authentication interceptor.
            val request = jsonBuilder(url)
                .header(AUTHORIZATION_HEADER, "$BEARER_PREFIX $token")
                .build()
            executeWeatherRequest(request) { httpCode, responseBody, errorCode ->
                if (httpCode == null || responseBody == null || isError(httpCode, errorCode)) {
                    callback.fail(httpCode, responseBody, errorCode)
                } else {
                    callback.success(httpCode, responseBody)
                }
            }
        }
    }

    val networkCarrier: String?
        get() {
            // Gives the operator name only while the active network is cellular, otherwise null.
            if (isNetworkMobile) {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                return tm.networkOperatorName
            }
            return null
        }

    /**
     * Returns a user agent string for use by network operations.
     *
     * @param context
     * @param baseUserAgent An optional string added to the standard user agent string.
     * @return user agent string
     */
    fun getUserAgent(context: Context, baseUserAgent: String? = null): String {
        // Stays empty if the package lookup fails, which leaves two spaces between app name and
        // device info.
        var appVersion = ""
        try {
            val info =
                context.packageManager.getPackageInfo(context.packageName, 0)
            appVersion = info.versionName ?: ""
        } catch (e: Exception) {
            logger.error("Failed to fetch version for user agent", e)
        }

        val appName = context.getString(R.string.app_name)

        val deviceModel = Build.MODEL
        val androidVersion = Build.VERSION.RELEASE

        // With app name A, version 1.2, model M, release 13 and locale en_US this builds "(M;
        // Android 13; en_US)", and the full agent is "A 1.2 (M; Android 13; en_US)".
        var deviceInfo = "("
        deviceInfo += deviceModel
        deviceInfo += "; Android "
        deviceInfo += androidVersion
        deviceInfo += "; "
        deviceInfo += Locale.getDefault()
        deviceInfo += ")"

        var fullAgent = "$appName $appVersion $deviceInfo"
        // A base of B is placed between version and device info, giving "A 1.2 B (M; Android 13;
        // en_US)".
        baseUserAgent?.let {
            fullAgent = buildString {
                append(appName)
                append(" ")
                append(appVersion)
                append(" ")
                append(baseUserAgent)
                append(" ")
                append(deviceInfo)
            }
        }

        return fullAgent
    }

    val isNetworkMobile: Boolean
        get() {
            // No active network gives null, which counts as not mobile.
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return (activeNetworkInfo != null &&
                    activeNetworkInfo.isConnectedOrConnecting &&
                    activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE)
        }

    val isOnline: Boolean
        get() {
            val netInfo = connectivityManager.activeNetworkInfo
            // A network that is still connecting also counts as online.
            return netInfo != null && netInfo.isConnectedOrConnecting
        }

    /**
     * Issue a PATCH request with a parsed response
     */
    fun <T> patch(
        baseUrl: String,
        jsonString: String,
        clazz: Class<T>,
        callback: ResponseHandler<T>
    ) {
        ioCoroutineScope.launch {
            // The JSON string is sent as is, and postCall parses the response into clazz.
            val request = jsonBuilder(baseUrl).patch(jsonString.toRequestBody(FILE_JSON_TYPE)).build()
            postCall(clazz, callback, request)
        }
    }

    /**
     * Issue a POST request with no expectation of a return value or parsed response
     */
    fun post(baseUrl: String, parameters: String, callback: StatusResponse) {
        ioCoroutineScope.launch {
            postCode(baseUrl, callback, parameters.toRequestBody(FILE_JSON_TYPE))
        }
    }

    /**
     * Issue a POST request with a JSON object transformed into a parsed response
     */
    fun <T> post(
        baseUrl: String, parameters: String?, c: Class<T>, callback: ResponseHandler<T>
    ) {
        ioCoroutineScope.launch {
            // A null parameters string sends an empty JSON-typed body rather than no body.
            val request = jsonBuilder(baseUrl).post((parameters ?: "").toRequestBody(FILE_JSON_TYPE)).build()
            postCall(c, callback, request)
        }
    }

    /**
     * Issue a POST request with a set of key-value parameters transformed into a parsed response
     */
    fun <T> post(
        url: String, parameters: HashMap<String, String>?, c: Class<T>, callback: ResponseHandler<T>
    ) {
        call(url, parameters, c, Method.POST, callback)
    }

    /**
     * Issue a POST form request with no expectation of a return value or parsed response
     */
    fun post(baseUrl: String, parameters: HashMap<String, String>, callback: StatusResponse) {
        ioCoroutineScope.launch {
            // Form-encoded body; success and fail follow postCode's rule.
            postCode(baseUrl, callback, formBody(parameters))
        }
    }

    /**
     * Issue a PUT request with no expectation of a return value or parsed response
     */
    fun put(baseUrl: String, parameters: String, callback: StatusResponse) {
        ioCoroutineScope.launch {
            // Calls executeRequest directly instead of postCode but applies the same success rule.
            val request = builder(baseUrl).put(parameters.toRequestBody(FILE_JSON_TYPE)).build()
            executeRequest(request) { httpCode, responseBody, errorCode ->
                if (httpCode == null || isError(httpCode, errorCode)) {
                    callback.fail(httpCode, responseBody, errorCode)
                } else {
                    callback.success(httpCode, responseBody)
                }
            }
        }
    }

    companion object {

        const val AUTHORIZATION_HEADER = "Authorization"
        const val BEARER_PREFIX = "Bearer"
        const val USER_AGENT_HEADER = "User-Agent"

        /**
         * Resolved once, when the companion object is initialized.
         */
        private val jsonMediaType = FileType.JSON.mimeType.toMediaType()

        @JvmStatic
        fun builder(url: String): Request.Builder {
            return Request.Builder()
                .url(url)
        }

        val FILE_JSON_TYPE: MediaType
            get() = jsonMediaType

        @JvmStatic
        fun jsonBuilder(url: String): Request.Builder {
            return builder(url)
                .header("Accept", FileType.JSON.mimeType)
        }

        @JvmStatic
        fun tryClosingResponseBody(response: Response?) {
            response?.body?.close()
        }
    }

}
