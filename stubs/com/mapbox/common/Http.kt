// Stand-in for Mapbox Common (not served here): the HTTP service contract the map SDK calls, with plain request/response holders.
package com.mapbox.common

import com.mapbox.bindgen.Expected

enum class HttpMethod { GET, HEAD, POST }
enum class HttpRequestErrorType { CONNECTION_ERROR, SSL_ERROR, REQUEST_CANCELLED, REQUEST_TIMED_OUT, RANGE_ERROR, OTHER_ERROR }
enum class NetworkRestriction { NONE, DISALLOW_EXPENSIVE, DISALLOW_ALL }

class HttpRequestError(val type: HttpRequestErrorType, val message: String)

class HttpResponseData(val headers: HashMap<String, String>, val code: Long, val data: ByteArray)

class HttpResponse(val request: HttpRequest, val result: Expected<HttpRequestError, HttpResponseData>)

class HttpRequest private constructor(val method: HttpMethod, @get:JvmName("urlValue") val url: String, @get:JvmName("headersValue") val headers: HashMap<String, String>, val keepCompression: Boolean,
    val timeout: Long, val networkRestriction: NetworkRestriction, val body: ByteArray?) {
    fun getUrl(): String = url
    fun getHeaders(): HashMap<String, String> = headers
    fun toBuilder(): Builder = Builder().method(method).url(url).headers(headers).keepCompression(keepCompression).timeout(timeout)
        .networkRestriction(networkRestriction).body(body)

    class Builder {
        private var method = HttpMethod.GET; private var url = ""; private var headers = HashMap<String, String>()
        private var keepCompression = false; private var timeout = 0L; private var networkRestriction = NetworkRestriction.NONE
        private var body: ByteArray? = null
        fun method(v: HttpMethod) = apply { method = v }
        fun url(v: String) = apply { url = v }
        fun headers(v: HashMap<String, String>) = apply { headers = v }
        fun keepCompression(v: Boolean) = apply { keepCompression = v }
        fun timeout(v: Long) = apply { timeout = v }
        fun networkRestriction(v: NetworkRestriction) = apply { networkRestriction = v }
        fun body(v: ByteArray?) = apply { body = v }
        fun build() = HttpRequest(method, url, headers, keepCompression, timeout, networkRestriction, body)
    }
}

fun interface HttpResponseCallback { fun run(response: HttpResponse) }
fun interface ResultCallback { fun run(result: Boolean) }

class DownloadOptions(val request: HttpRequest, val localPath: String)
enum class DownloadState { PENDING, DOWNLOADING, FAILED, FINISHED }
class DownloadStatus(val downloadId: Long, val state: DownloadState, val error: HttpRequestError?, val totalBytes: Long?,
    val receivedBytes: Long, val downloadOptions: DownloadOptions, val httpResult: Expected<HttpRequestError, HttpResponseData>?)
fun interface DownloadStatusCallback { fun run(status: DownloadStatus) }

interface HttpServiceInterceptorInterface {
    fun onRequest(request: HttpRequest): HttpRequest
    fun onDownload(download: DownloadOptions): DownloadOptions
    fun onResponse(response: HttpResponse): HttpResponse
}

interface HttpServiceInterface {
    fun setInterceptor(interceptor: HttpServiceInterceptorInterface?)
    fun setMaxRequestsPerHost(max: Byte)
    fun supportsKeepCompression(): Boolean
    fun request(request: HttpRequest, callback: HttpResponseCallback): Long
    fun cancelRequest(id: Long, callback: ResultCallback)
    fun download(options: DownloadOptions, callback: DownloadStatusCallback): Long
}
