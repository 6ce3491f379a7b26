/*
 * Sends an authenticated request whose optional query parameters and If-Modified-Since header come
 * only from the non-null arguments. It first checks that every required auth provider is
 * registered and fails before building anything if one is missing. The request builder then maps
 * the configured method, copies the headers and sets a single content type for body-carrying
 * methods. The response is returned undecoded, paired with type information for
 * PaginatedMapSourceTileJsonList so that later decoding knows the target type.
 */
package app.network

import app.continuation.ApiClientBase
import app.continuation.HttpMethod
import app.continuation.RequestConfig
import app.continuation.RequestUrlBuilder
import app.continuation.ResponseHeaders
import http.HttpRequestBuilder
import app.http.content.EmptyContent
import app.http.engine.HttpEngineConfig
import app.http.statement.HttpExecutor
import app.network.protocol.ContentType
import app.network.protocol.RequestMethod
import app.support.SuspendFunction
import app.typeinfo.TypeInfo
import app.util.parseContentType
import routing.JsonPluginInstaller
import tile.models.PaginatedMapSourceTileJsonList
import kotlin.reflect.KType
import kotlin.reflect.typeOf

class CookieAuthRequest(config: HttpEngineConfig, jsonInstaller: JsonPluginInstaller) : ApiClientBase(config, jsonInstaller) {

    suspend fun requestWithAuthCookie(
        ifModifiedSince: String?,
        app: String?,
        limit: Int?,
        offset: Int?
    ): ResponseHeaders {
        // Each name here must resolve through helperLazy, or the loop below throws before any
        // request is built.
        val authProviders = listOf("cookieAuth")
        // A null argument adds no key, so limit=20 with app and offset null gives a query of just
        // limit=[20].
        val query = LinkedHashMap<String, List<String>>()
        app?.let { query["app"] = listOf(it) }
        limit?.let { query["limit"] = listOf(it.toString()) }
        offset?.let { query["offset"] = listOf(it.toString()) }
        val headers = LinkedHashMap<String, String>()
        ifModifiedSince?.let { headers["If-Modified-Since"] = it.toString() }
        val requestConfig = RequestConfig(headers, query)

        // Throws on the first missing provider, naming it in the message, and no request is sent.
        authProviders.forEach {
            val authProvider = helperLazy.value?.get(it)
            if (authProvider == null) {
                throw Exception("Authentication undefined: ${it}")
            }
        }

        // Read from the same config whose method drives the content-type step below, so both steps
        // see the same headers.
        val originalHeaders = requestConfig.headers

        val httpClient = httpClientLazy.value
        val request = HttpRequestBuilder().also { message: HttpRequestBuilder ->
            RequestUrlBuilder(this, requestConfig, message).invoke(message.headersBuilder, message.headersBuilder)
            val method = requestConfig.method
            // The when covers every HttpMethod value, so a new enum value must gain a branch here.
            message.method = when (method) {
                HttpMethod.GET -> RequestMethod.Get
                HttpMethod.POST -> RequestMethod.Post
                HttpMethod.PUT -> RequestMethod.Put
                HttpMethod.DELETE -> RequestMethod.Delete
                HttpMethod.HEAD -> RequestMethod.Head
                HttpMethod.OPTIONS -> RequestMethod.Options
                HttpMethod.PATCH -> RequestMethod.Patch
            }
            // Headers listed in contentTypeHeaders are skipped here; Content-Type is applied
            // separately for body methods.
            val filteredHeaders = LinkedHashMap<String, String>()

            for ((key, value) in originalHeaders.entries) {
                if (!contentTypeHeaders.contains(key)) {
                    filteredHeaders[key] = value
                }
            }
            val builder = message.urlBuilder
            filteredHeaders.forEach { (key, value) ->
                if (value != null) {
                    builder.append(key, value.toString())
                }
            }
            // Only PUT, POST and PATCH get a content type: it is parsed from the Content-Type
            // header, or ContentType.Any when that header is absent.
            if (method in listOf(HttpMethod.PUT, HttpMethod.POST, HttpMethod.PATCH)) {
                val contentTypeHeader = originalHeaders["Content-Type"]
                val valueTemp = contentTypeHeader?.let {
                    parseContentType(it)
                } ?: ContentType.Any
                val valueTemp2 = valueTemp.toString()
                builder.setContentType(valueTemp2)
                val embeddedHeaders = builder.getAll("Content-Type")
                // Clearing before adding leaves exactly one Content-Type value, even if the copied
                // headers already held one.
                embeddedHeaders.clear()
                embeddedHeaders.add(valueTemp2)
                // The body is empty with no body type, so only the headers describe the content.
                message.body = EmptyContent
                message.setBodyType(null)
            }
        }
        val response = HttpExecutor(request, httpClient).execute()
        // The KType stays null when it cannot be resolved
        val kType: KType? = try {
            typeOf<PaginatedMapSourceTileJsonList>()
        } catch (_: Throwable) {
            null
        }
        // The class is passed even when kType is null, so the type information keeps at least the
        // class.
        val typeInfo = TypeInfo(PaginatedMapSourceTileJsonList::class, kType)
        val responseWrapper = SuspendFunction()
        responseWrapper.typeInfo = typeInfo
        return ResponseHeaders(response, responseWrapper)
    }

}
