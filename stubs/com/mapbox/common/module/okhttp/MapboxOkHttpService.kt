// Stand-in for Mapbox Common's OkHttp module (not served here): an HttpServiceInterface that does its requests and downloads with OkHttp.
package com.mapbox.common.module.okhttp

import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.common.DownloadOptions
import com.mapbox.common.DownloadState
import com.mapbox.common.DownloadStatus
import com.mapbox.common.DownloadStatusCallback
import com.mapbox.common.HttpMethod
import com.mapbox.common.HttpRequest
import com.mapbox.common.HttpRequestError
import com.mapbox.common.HttpRequestErrorType
import com.mapbox.common.HttpResponse
import com.mapbox.common.HttpResponseCallback
import com.mapbox.common.HttpResponseData
import com.mapbox.common.HttpServiceInterceptorInterface
import com.mapbox.common.HttpServiceInterface
import com.mapbox.common.ResultCallback
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object IdGenerator {
    private val last = AtomicLong(0)
    @JvmStatic fun getNewId(): Long = last.incrementAndGet()
}

open class MapboxOkHttpService : HttpServiceInterface {
    protected var httpClient: OkHttpClient = OkHttpClient()
    protected var downloadClient: OkHttpClient = OkHttpClient()
    private var interceptor: HttpServiceInterceptorInterface? = null
    private val calls = ConcurrentHashMap<Long, Call>()

    override fun setInterceptor(interceptor: HttpServiceInterceptorInterface?) { this.interceptor = interceptor }
    override fun setMaxRequestsPerHost(max: Byte) { httpClient.dispatcher.maxRequestsPerHost = max.toInt() }
    override fun supportsKeepCompression(): Boolean = false

    private fun toOkHttp(r: HttpRequest): Request = Request.Builder().url(r.url).apply {
        r.headers.forEach { (k, v) -> header(k, v) }
        when (r.method) { HttpMethod.HEAD -> head(); HttpMethod.POST -> post((r.body ?: ByteArray(0)).toRequestBody()); else -> get() }
    }.build()

    /**
     * Any IOException, a cancelled call or a timeout included, becomes CONNECTION_ERROR here;
     * Mapbox's OkHttp service reports cancellation and timeouts with their own error types.
     */
    private fun error(e: IOException) = HttpRequestError(HttpRequestErrorType.CONNECTION_ERROR, e.message ?: e.toString())

    override fun request(request: HttpRequest, callback: HttpResponseCallback): Long {
        val req = interceptor?.onRequest(request) ?: request
        val id = IdGenerator.getNewId()
        val call = httpClient.newCall(toOkHttp(req)); calls[id] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) { calls.remove(id); callback.run(HttpResponse(req, ExpectedFactory.createError(error(e)))) }
            override fun onResponse(call: Call, response: Response) {
                calls.remove(id)
                val data = response.use { HttpResponseData(HashMap(response.headers.toMap()), response.code.toLong(), it.body?.bytes() ?: ByteArray(0)) }
                val out = HttpResponse(req, ExpectedFactory.createValue(data))
                callback.run(interceptor?.onResponse(out) ?: out)
            }
        })
        return id
    }

    override fun cancelRequest(id: Long, callback: ResultCallback) {
        val call = calls.remove(id)
        call?.cancel()
        callback.run(call != null)
    }

    /**
     * The whole body is read into memory and written in one go, and only FINISHED or FAILED is
     * reported; Mapbox's service also sends DOWNLOADING progress statuses.
     */
    override fun download(options: DownloadOptions, callback: DownloadStatusCallback): Long {
        val opts = interceptor?.onDownload(options) ?: options
        val id = IdGenerator.getNewId()
        val call = downloadClient.newCall(toOkHttp(opts.request)); calls[id] = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                calls.remove(id)
                callback.run(DownloadStatus(id, DownloadState.FAILED, error(e), null, 0, opts, ExpectedFactory.createError(error(e))))
            }
            override fun onResponse(call: Call, response: Response) {
                calls.remove(id)
                response.use {
                    val bytes = it.body?.bytes() ?: ByteArray(0)
                    File(opts.localPath).writeBytes(bytes)
                    val data = HttpResponseData(HashMap(it.headers.toMap()), it.code.toLong(), ByteArray(0))
                    callback.run(DownloadStatus(id, DownloadState.FINISHED, null, bytes.size.toLong(), bytes.size.toLong(), opts, ExpectedFactory.createValue(data)))
                }
            }
        })
        return id
    }
}
