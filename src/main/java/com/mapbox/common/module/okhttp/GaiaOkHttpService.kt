package com.mapbox.common.module.okhttp

import com.dalsatix.subscription.AccountController
import android.net.Uri
import android.text.TextUtils
import android.webkit.MimeTypeMap
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.common.DownloadOptions
import com.mapbox.common.DownloadStatusCallback
import com.mapbox.common.HttpRequest
import com.mapbox.common.HttpRequestError
import com.mapbox.common.HttpRequestErrorType
import com.mapbox.common.HttpResponse
import com.mapbox.common.HttpResponseCallback
import com.mapbox.common.HttpResponseData
import com.mapbox.common.HttpServiceInterceptorInterface
import com.mapbox.common.HttpServiceInterface
import com.mapbox.common.ResultCallback
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.TileUrlCache
import app.maptile.MapTile
import okhttp3.OkHttpClient
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.FileType
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.StringUtils
import com.dalsatix.util.FileUtil
import app.util3.StreamUtils
import java.io.IOException
import java.net.HttpURLConnection
import java.util.HashMap
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject

/**
 * httpServiceDelegate does the real network work for every forwarded request, and its private
 * client fields are replaced in overrideOkHttpClients.
 */
class GaiaOkHttpService(
    private val httpServiceDelegate: HttpServiceInterface
) : HttpServiceInterface {

    companion object {
        /**
         * These must match field names declared directly on the delegate's class, since
         * getDeclaredField does not search superclasses.
         */
        private const val HTTP_CLIENT_FIELD_NAME = "httpClient"
        private const val DOWNLOAD_CLIENT_FIELD_NAME = "downloadClient"
        const val IMAGE_MIME_TYPE = "image/jpeg"

        /**
         * Matched exactly against header keys, so only these lowercase spellings are dropped when
         * a request is forwarded.
         */
        private val SKIP_HEADERS: Set<String> = setOf("host", "http-client-ip", "remote-addr")

        const val KEY_HEADER_REFERER = "referer"
        private const val KEY_FORMAT = "format"
        private val GLYPHS_URL_REGEX = Regex("""^g://([a-fA-F0-9]{32}__)?[^/]+/[0-9]+-[0-9]+/?$""")
        private val STYLES_URL_REGEX = Regex("""^g://[^/]+/?$""")
        private val TILES_URL_REGEX = Regex("""^g://[^/]+/\d+/\d+/\d+/?$""")
        /**
         * The bundled glyphs replace the forwarded response only when it failed with
         * CONNECTION_ERROR or OTHER_ERROR and the whole host was exactly "Regular"; a host with a
         * hash prefix, any other error type, or a success is passed through unchanged.
         */
        private fun handleGlyphsResponse(
            callback: HttpResponseCallback,
            cacheKey: String,
            service: GaiaOkHttpService,
            request: HttpRequest,
            originalResponse: HttpResponse
        ) {
            val error = originalResponse.result.error
            if (
                error != null &&
                cacheKey == "Regular" &&
                (
                    error.type == HttpRequestErrorType.CONNECTION_ERROR ||
                    error.type == HttpRequestErrorType.OTHER_ERROR
                )
            ) {
                callback.run(service.createGlyphsDiskResponse(request))
                return
            }
            callback.run(originalResponse)
        }

    }

    private val log: Logger by lazy {
        LoggerFactory.getLogger(GaiaOkHttpService::class.java)
    }

    @Inject
    lateinit var httpUtils: HttpUtils

    @Inject
    lateinit var mapSourceController: MapSourceController

    @Inject
    lateinit var mapsProviderUtils: MapsProviderUtils

    @Inject
    lateinit var deviceUtils: DeviceUtils

    @Inject
    lateinit var mapStyleMetadataCache: MapStyleMetadataCache

    @Inject
    lateinit var tileUrlCache: TileUrlCache

    @Inject
    lateinit var accountControllerProvider: javax.inject.Provider<AccountController>

    @Inject
    lateinit var fileUtil: FileUtil

    /**
     * Starts at -1 and is only decremented, so locally answered requests get ids -2, -3 and so on.
     */
    private val idGenerator = AtomicLong(-1)

    /**
     * Lets request run injectMe only once; injection must happen before any lateinit field below
     * is read.
     */
    private var isInjected = false

    fun injectMe() {
        MapApplication.instance.applicationComponent.inject(this)
        isInjected = true
        overrideOkHttpClients()
    }

    /**
     * Reflection writes the delegate's private fields; a missing field becomes a RuntimeException
     * that escapes from the first call to request.
     */
    private fun overrideOkHttpClients() {
        log.info("Overriding Mapbox OkHttpClients")
        try {
            var httpClientField = httpServiceDelegate.javaClass.getDeclaredField(HTTP_CLIENT_FIELD_NAME)
            httpClientField.isAccessible = true
            httpClientField.set(httpServiceDelegate, httpUtils.tilesHttpClient)
        } catch (nsfe: NoSuchFieldException) {
            throw RuntimeException("Unable to override the Mapbox httpClient with our own. This probably means the underlying MapboxOkHttpService code changed when updating Mapbox version.", nsfe)
        }
        try {
            var httpDownloadClientField = httpServiceDelegate.javaClass.getDeclaredField(DOWNLOAD_CLIENT_FIELD_NAME)
            httpDownloadClientField.isAccessible = true
            // Requests go through the tiles client above and downloads through the HTTP/1 client.
            httpDownloadClientField.set(httpServiceDelegate, httpUtils.http1HttpClient)
        } catch (nsfe: NoSuchFieldException) {
            throw RuntimeException("Unable to override the Mapbox downloadClient with our own. This probably means the underlying MapboxOkHttpService code changed when updating Mapbox version.", nsfe)
        }
        log.info("Mapbox OkHttpClients overridden")
    }

    /**
     * Locally answered requests have already been delivered by the time their negative id is
     * returned, so cancellation only matters for forwarded ones.
     */
    override fun cancelRequest(id: Long, callback: ResultCallback) {
        httpServiceDelegate.cancelRequest(id, callback)
    }

    override fun download(options: DownloadOptions, callback: DownloadStatusCallback): Long {
        return httpServiceDelegate.download(options, callback)
    }

    override fun request(request: HttpRequest, callback: HttpResponseCallback): Long {
        // Injection is deferred to the first request, so no injected field is touched before this
        // point.
        if (!isInjected) {
            injectMe()
        }
        if (request.url.matches(GLYPHS_URL_REGEX)) {
            return serveGlyphsRequest(request, callback)
        }
        if (request.url.matches(STYLES_URL_REGEX)) {
            return serveStylesRequest(request, callback)
        }
        if (request.url.matches(TILES_URL_REGEX)) {
            return serveTilesRequest(request, callback)
        }
        if (request.url.startsWith("g://")) {
            log.warn("Received a g:// URL that we couldn't handle: ${request.url}")
        }
        return httpServiceDelegate.request(request, callback)
    }

    private fun serveGlyphsRequest(
        request: HttpRequest,
        callback: HttpResponseCallback
    ): Long {
        val requestUri = Uri.parse(request.url)
        val cacheKey = requestUri.host
        // A missing host or range throws out of request instead of reaching the callback as an
        // error.
        if (cacheKey.isNullOrEmpty()) throw IllegalStateException("Invalid URL: missing fontstack")
        val glyphsRange = requestUri.pathSegments.getOrNull(0)
        if (glyphsRange.isNullOrEmpty()) throw IllegalStateException("Invalid URL: missing range")

        var realMapUrl = ""

                // A host such as "<hash>__Open Sans Regular" splits into a hash and a fontstack; a
                // host without "__", or one with more than one, gives a token count other than two
                // and the whole host is used as the fontstack with the default template.
                val sourceTokens = cacheKey.split("__")

                realMapUrl = if (sourceTokens.size != 2) {
                    mapStyleMetadataCache.defaultGlyphsUrl
                        .replace("{fontstack}", cacheKey)
                        .replace("{range}", glyphsRange)
                } else {
                    val sourceId = sourceTokens[0]
                    val realCacheKey = sourceTokens[1]
                    // A hash with no entry, or an empty one, falls back to the default glyphs
                    // template.
                    val customGlyphsUrl = mapStyleMetadataCache.glyphsUrlsByHash[sourceId].takeUnless { it.isNullOrEmpty() } ?:
                    mapStyleMetadataCache.defaultGlyphsUrl

                    customGlyphsUrl.replace("{fontstack}", realCacheKey)
                        .replace("{range}", glyphsRange)
                }


        // Finally forward the request
        return forwardRequest(realMapUrl, request) { originalResponse ->
            handleGlyphsResponse(callback, cacheKey, this, request, originalResponse)
        }
    }

    /**
     * Builds a success with a one-hour public cache header and protobuf content type from the raw
     * resource; any exception while reading becomes an OTHER_ERROR result, still wrapped in an
     * HttpResponse.
     */
    private fun createGlyphsDiskResponse(request: HttpRequest): HttpResponse {
        var response: Expected<HttpRequestError, HttpResponseData>
        try {
            val glyphsFileBytes = StreamUtils.readAllBytes(
                FileUtil.app.resources.openRawResource(R.raw.glyphs_fallback)
            )
            log.info("Falling back to local glyphs")
            response = ExpectedFactory.createValue(HttpResponseData(
                hashMapOf("Cache-Control" to "max-age=3600,public", "Content-Type" to "application/protobuf"),
                HttpURLConnection.HTTP_OK.toLong(),
                glyphsFileBytes
            ))
        } catch (e: Exception) {
            log.error("Unable to read from fallback glyphs file.", e)
            response = ExpectedFactory.createError(
                HttpRequestError(
                HttpRequestErrorType.OTHER_ERROR,
                "Unable to read from fallback glyphs file."
                )
            )
        }
        return HttpResponse(request, response)
    }

    private fun serveStylesRequest(
        request: HttpRequest,
        callback: HttpResponseCallback
    ): Long {
        val requestUri = Uri.parse(request.url)
        // The host may be null here and is passed to getGeneratedStyle unchanged.
        val cacheKey = requestUri.host
        // Try to hit disk and serve the previously downloaded style file
        serveStylesDiskRequest(cacheKey, request, callback)?.let {
            return it
        }
        // If we can't serve this styles request, respond with an error
        return newErrorResponse(
            "Unable to find downloaded style for $cacheKey.",
            request,
            callback
        )
    }

    /**
     * Returns the local response id, or null only when reading the style throws IOException; other
     * exceptions propagate.
     */
    private fun serveStylesDiskRequest(
        cacheKey: String?,
        request: HttpRequest,
        callback: HttpResponseCallback
    ): Long? {
        return try {
            val styleFileBytes = fileUtil.getGeneratedStyle(cacheKey)
            newFixedResponse(styleFileBytes, FileType.JSON.mimeType, request, callback)
        } catch (e: IOException) {
            log.error("Failed to read local style file for " + cacheKey)
            null
        }
    }

    private fun serveTilesRequest(request: HttpRequest, callback: HttpResponseCallback): Long {
        val requestUri = Uri.parse(request.url)

        // We need at least zoom, x, y. Add 1 for host, for 4 total.
        val pathSegments = requestUri.pathSegments
        val tile = if (pathSegments.size < 3) {
            null
        } else {
            try {
                MapTile(
                    requestUri.host,
                    pathSegments[1].toInt(),
                    pathSegments[2].toInt(),
                    pathSegments[0].toInt()
                )
            } catch (e: NumberFormatException) {
                null
            }
        } ?: return newErrorResponse("Invalid URL.", request, callback)

        val cacheKey = tile.cacheKey
        var realMapUrl: String? = tileUrlCache.getTileUrlForCacheKey(cacheKey)
        // The axis flag is looked up by the part of the cache key before "__".
        var reversedYAxis: Boolean? = tileUrlCache.isReversedYAxis(cacheKey)

        // Fall back to the map source when the cache lacks the URL or the axis direction
        if (realMapUrl.isNullOrEmpty() || reversedYAxis == null) {
            // With a source, high-density devices take tileUrlHD even over a cached URL, an empty
            // value falls back to tileUrl, and the axis flag always comes from the source; without
            // a source the cached values stand and a null flag later counts as false.
            val source = mapSourceController.getSourceByCacheKey(cacheKey)
            if (source != null) {
                if (deviceUtils.isHighDensity) {
                    realMapUrl = source.tileUrlHD
                }
                if (realMapUrl.isNullOrEmpty()) {
                    realMapUrl = source.tileUrl
                }
                reversedYAxis = source.reversedYAxis
            }
        }

        // The MIME type comes from the URL template's extension and serves only as a fallback when
        // a disk tile is found.
        val mimeType = getMimeType(realMapUrl)

        // Try to hit disk and serve the previously downloaded tile file
        serveTilesDiskRequest(
            tile,
            reversedYAxis ?: false,
            mimeType,
            request,
            callback
        )?.let { return it }

        // Finally forward the request
        return if (realMapUrl.isNullOrEmpty()) {
            // Reached only after the disk lookup missed and no URL template was found.
            newErrorResponse(
                "Unable to lookup tile URL for source $cacheKey",
                request,
                callback
            )
        } else {
            // The referer is written into the original request's headers, which forwardRequest
            // then copies into the new request.
            val referer = if (cacheKey != null) mapSourceController.getRefererForCacheKey(cacheKey) else null
            if (!referer.isNullOrEmpty())
                request.headers[KEY_HEADER_REFERER] = referer

            // The unflipped y goes into the URL, e.g. zoom 12, x 654, y 1583 turn
            // ".../{z}/{x}/{y}.png" into ".../12/654/1583.png"; only the disk lookup flips rows.
            var finalUrl = realMapUrl.replace("{z}", tile.zoom.toString())
                .replace("{x}", tile.tileX.toString())
                .replace("{y}", tile.tileY.toString())
            forwardRequest(finalUrl, request, callback)
        }
    }

    private fun serveTilesDiskRequest(
        tile: MapTile,
        isReversedYAxis: Boolean,
        mimeType: String?,
        request: HttpRequest,
        callback: HttpResponseCallback
    ): Long? {
        val cacheKey = tile.cacheKey
        val zoom = tile.zoom
        val y = tile.tileY

        if (cacheKey != null) {
            // A null cache key or no readable cache for it means the request is not served from
            // disk.
            val tileSource = mapsProviderUtils.readableCacheForKey(cacheKey)
            if (tileSource != null) {
                // The cache's format metadata is mapped to a MIME type and combined with the
                // URL-derived type through StringUtils.coalesce; a null result falls back to
                // IMAGE_MIME_TYPE.
                val tmbFormat = tileSource.metadata.get(KEY_FORMAT)
                val chosenMimeType = StringUtils.coalesce(
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(tmbFormat as String?),
                    mimeType
                ) ?: IMAGE_MIME_TYPE
                // Flip the row index unless the source already counts rows from the top
                val tileRow = if (!isReversedYAxis) (1 shl zoom) - 1 - y else y
                // With zoom 3 and y 2 on a non-reversed source, tileRow is (8 - 1) - 2 = 5; a
                // missing tile image returns null so the caller forwards the request.
                val tileImg = tileSource.getTileImg(zoom, tile.tileX, tileRow)
                if (tileImg != null) {
                    return newFixedResponse(tileImg, chosenMimeType, request, callback)
                }
            }
        }
        return null
    }

    /**
     * For a URL ending in tile.png?key=abc, the query is cut off first, giving the extension png
     * and the type image/png.
     */
    private fun getMimeType(url: String?): String? {
        if (url.isNullOrEmpty()) {
            return null
        }

        val hasParams = url.indexOf("?")
        val ext = if (hasParams >= 0)
            MimeTypeMap.getFileExtensionFromUrl(url.substring(0, hasParams))
        else
            MimeTypeMap.getFileExtensionFromUrl(url)
        if (ext != null) {
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
        }
        return null
    }

    /**
     * Copies the headers except those in SKIP_HEADERS, swaps in the new URL and returns the
     * delegate's id, so later cancellation reaches the delegate.
     */
    private fun forwardRequest(
        newUrl: String,
        originalRequest: HttpRequest,
        callback: HttpResponseCallback
    ): Long {
        val requestHeaders: HashMap<String, String> = HashMap(
            originalRequest.headers.filterKeys { !SKIP_HEADERS.contains(it) }
        )
        val newRequestBuilder = originalRequest.toBuilder()
            .url(newUrl)
            .headers(requestHeaders)
        val newRequest = newRequestBuilder.build()
        return httpServiceDelegate.request(newRequest, callback)
    }

    /**
     * The callback runs on the calling thread before the id is returned, with Content-Type as the
     * only header.
     */
    private fun newFixedResponse(
        data: ByteArray,
        mimeType: String,
        request: HttpRequest,
        callback: HttpResponseCallback
    ): Long {
        callback.run(
            HttpResponse(
                request,
                ExpectedFactory.createValue(
                    HttpResponseData(
                        hashMapOf("Content-Type" to mimeType),
                        HttpURLConnection.HTTP_OK.toLong(),
                        data
                    )
                )
            )
        )
        return idGenerator.decrementAndGet()
    }

    /**
     * Every local failure is reported as OTHER_ERROR with the given message.
     */
    private fun newErrorResponse(
        errorMessage: String,
        request: HttpRequest,
        callback: HttpResponseCallback
    ): Long {
        callback.run(
            HttpResponse(
                request,
                ExpectedFactory.createError(
                    HttpRequestError(HttpRequestErrorType.OTHER_ERROR, errorMessage)
                )
            )
        )
        return idGenerator.decrementAndGet()
    }

    /**
     * Settings apply to the delegate only; responses built locally never pass through it.
     */
    override fun setInterceptor(interceptor: HttpServiceInterceptorInterface?) {
        httpServiceDelegate.setInterceptor(interceptor)
    }

    override fun setMaxRequestsPerHost(maxRequests: Byte) {
        httpServiceDelegate.setMaxRequestsPerHost(maxRequests)
    }

    override fun supportsKeepCompression(): Boolean {
        return httpServiceDelegate.supportsKeepCompression()
    }
}
