package com.dalsatix.mapbox.okhttp

import android.net.Uri
import android.webkit.MimeTypeMap
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.common.HttpRequest
import com.mapbox.common.HttpRequestError
import com.mapbox.common.HttpRequestErrorType
import com.mapbox.common.HttpResponse
import com.mapbox.common.HttpResponseCallback
import com.mapbox.common.HttpResponseData
import com.mapbox.common.module.okhttp.IdGenerator
import com.mapbox.common.module.okhttp.MapboxOkHttpService
import com.dalsatix.MapApplication
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.maps.TileUrlCache
import com.dalsatix.maps.maptile.MapTile
import com.dalsatix.util.DeviceUtils
import com.dalsatix.util.FileType
import com.dalsatix.util.FileUtil
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.util.StringUtils
import java.io.IOException
import javax.inject.Inject
import org.slf4j.Logger
import unnamed.GlyphResponseCallback
import unnamed.StyleLogger

/**
 * This service handles requests that start with:
 * <pre>
 * `g://`
</pre> *
 */
class GaiaOkHttpService : MapboxOkHttpService() {
    @Inject
    lateinit var deviceUtils: DeviceUtils

    @Inject
    lateinit var fileUtil: FileUtil

    @Inject
    lateinit var httpUtils: HttpUtils

    @Inject
    lateinit var mapSourceController: MapSourceController

    @Inject
    lateinit var mapStyleMetadataCache: MapStyleMetadataCache

    @Inject
    lateinit var mapsProviderUtils: MapsProviderUtils

    @Inject
    lateinit var tileUrlCache: TileUrlCache
    /**
     * Set by injectMe only after the injected fields and both clients are assigned; request()
     * checks it so that injection happens lazily on the first request.
     */
    var injected: Boolean = false

    /**
     * Execute request with custom URL
     *
     * @param url used as a replacement for the request URL
     * @param request contains the HTTP request
     * @param callback to be called after receiving the HTTP response. It may be also called
     * synchronously (e.g., on internal errors) before returning the request id.
     * @return request ID, which can be used to recognize the response when receiving callback from
     * the SDK
     */
    fun requestWithUrl(url: String, request: HttpRequest, callback: HttpResponseCallback): Long {
        val headersMap = HashMap<String, String>()
        val headers: Map<String, String> = request.getHeaders()
        // copy headers, but ignore some of them
        val newHeaders: MutableMap<String, String> = LinkedHashMap()
        // Keys are compared exactly against the lowercase names in STRIPPED_HEADERS, so "host" is
        // dropped but "Host" would be kept.
        for ((key, value) in headers) {
            if (!STRIPPED_HEADERS.contains(key)) {
                newHeaders[key] = value
            }
        }
        headersMap.putAll(newHeaders)
        val newRequest = request.toBuilder()
            .url(url)
            .headers(headersMap)
            .build()
        // Sent through the base service, which uses the httpClient and downloadClient that
        // injectMe assigned.
        return super.request(newRequest, callback)
    }

    /**
     * Runs the callback synchronously with an OTHER_ERROR result before returning, so the caller
     * gets an id for a request that has already finished.
     */
    fun failRequest(message: String, request: HttpRequest, callback: HttpResponseCallback): Long {
        callback.run(
            HttpResponse(
                request,
                ExpectedFactory.createError(
                    HttpRequestError(
                        HttpRequestErrorType.OTHER_ERROR,
                        message
                    )
                )
            )
        )
        return IdGenerator.getNewId()
    }

    /**
     * Answers synchronously with status 200 and a single Content-Type header, without touching the
     * network.
     */
    fun respondWithData(
        data: ByteArray,
        mediaType: String,
        request: HttpRequest,
        callback: HttpResponseCallback
    ): Long {
        callback.run(
            HttpResponse(
                request,
                ExpectedFactory.createValue(
                    HttpResponseData(
                        hashMapOf("Content-Type" to mediaType),
                        200L,
                        data
                    )
                )
            )
        )
        return IdGenerator.getNewId()
    }

    /**
     * @see .request
     */
    fun injectMe() {
        // Fills the lateinit fields; this must happen before httpUtils is read below.
        MapApplication.getInstance().applicationComponent.inject(this)

        // Replaces the base service's clients so that forwarded requests use the tile client and
        // the HTTP/1 client.
        httpClient = httpUtils.tilesHttpClient
        downloadClient = httpUtils.http1HttpClient

        injected = true
    }

    override fun request(request: HttpRequest, callback: HttpResponseCallback): Long {
        if (!injected) {
            injectMe()
        }

        if (GLYPHS_URL_PATTERN.matches(request.getUrl())) {
            val uri = Uri.parse(request.getUrl())
            val fontstack = uri.getHost()
            val range = uri.getPathSegments().getOrNull(0)
            if (fontstack == null || fontstack.isEmpty()) {
                throw IllegalStateException("Invalid URL: missing fontstack")
            }
            if (range == null || range.isEmpty()) {
                throw IllegalStateException("Invalid URL: missing range")
            }

            // A 32-hex hash prefix followed by "__" splits into exactly two parts: the hash and
            // the family. A fontstack with no "__", or with more than one, uses the default glyphs
            // template with the whole fontstack.
            val fontIdParts = fontstack.split("__")

            val urlTemplate: String
            if (fontIdParts.size != 2) {
                urlTemplate = mapStyleMetadataCache.defaultGlyphsUrl
                    .replace("{fontstack}", fontstack)
                    .replace("{range}", range)
            } else {
                val glyphsUrlHash = fontIdParts[0]
                val fontFamily = fontIdParts[1]
                urlTemplate = mapStyleMetadataCache.getGlyphsUrl(glyphsUrlHash)
                    .replace("{fontstack}", fontFamily)
                    .replace("{range}", range)
            }

            // The original callback is wrapped, and the wrapper also receives the fontstack, this
            // service and the original request.
            return requestWithUrl(
                urlTemplate,
                request,
                GlyphResponseCallback(callback, fontstack, this, request)
            )
        }

        // The host is the source key, and the response is the generated style file for that key,
        // sent as JSON.
        if (STYLE_URL_PATTERN.matches(request.getUrl())) {
            val indexOfUri = Uri.parse(request.getUrl())
            val sourceKey = indexOfUri.getHost()

            val styleContents: ByteArray
            try {
                styleContents = fileUtil.getGeneratedStyle(sourceKey)
                val mimeType = FileType.JSON.mimeType
                return respondWithData(styleContents, mimeType, request, callback)
            } catch (e: IOException) {
                StyleLogger.logFailure(
                    "Failed to read local style file for ",
                    sourceKey,
                    LOG
                )
            }

            // Reached only when reading the style throws IOException, after the failure has been
            // logged.
            return failRequest(
                "Unable to find downloaded style for " + sourceKey + ".",
                request,
                callback
            )
        }

        if (TILE_URL_PATTERN.matches(request.getUrl())) {
            // Tile URLs that the MapTile parser rejects fail immediately.
            val tile = MapTile.parseFromTileLocatorUrl(request.getUrl())
                ?: return failRequest("Invalid URL.", request, callback)

            var url: String? = tileUrlCache.getTileUrlForCacheKey(tile.cacheKey)
            // whether the source numbers its tile rows with a reversed y axis
            var isReverseYAxis: Boolean? = tileUrlCache.isReversedYAxis(tile.cacheKey)

            // The source is consulted when either cached value is missing. The URL then becomes
            // tileUrlHD on HD-capable devices, even if a cached URL was found, and falls back to
            // tileUrl when that is empty.
            if (url.isNullOrEmpty() || isReverseYAxis == null) {
                val source = mapSourceController.getSourceByCacheKey(tile.cacheKey)
                if (source != null) {
                    if (deviceUtils.supportsHdTiles()) {
                        url = source.tileUrlHD
                    }
                    if (url.isNullOrEmpty()) {
                        url = source.tileUrl
                    }
                    isReverseYAxis = source.reversedYAxis
                }
            }
            // Neither the cache nor the source gave an axis, so rows are treated as not reversed.
            if (isReverseYAxis == null) {
                isReverseYAxis = false
            }

            var mimeTypeFromSuffix: String? = null
            if (!url.isNullOrEmpty()) {
                var suffix: String?

                val queryIndex = url.indexOf("?")
                // The query is cut at the first "?", so the extension is taken from the path part
                // only.
                if (queryIndex >= 0) {
                    // strip query before checking extension, otherwise we won't be able to detect
                    // the content type when the URL is something like xxx/{tile_x}/{tile_y}.png?item_id={item_id}
                    suffix = url.substring(0, queryIndex)
                    suffix = MimeTypeMap.getFileExtensionFromUrl(suffix)
                } else {
                    suffix = MimeTypeMap.getFileExtensionFromUrl(url)
                }
                if (suffix != null) {
                    val mimeTypeMap = MimeTypeMap.getSingleton()
                    mimeTypeFromSuffix = mimeTypeMap.getMimeTypeFromExtension(suffix)
                }
            }
            val key = tile.cacheKey
            // if the tile is cached locally, respond immediately with that data
            if (key != null) {
                // The MIME type comes first from the cache's "format" metadata, then from the URL
                // suffix, and defaults to image/jpeg. For example, a format of "png" gives
                // image/png.
                val tileSource = mapsProviderUtils.readableCacheForKey(key)
                if (tileSource != null) {
                    val tileFormatRaw = tileSource.getMetadata().get("format")
                    var tileFormat = tileFormatRaw as String?

                    val mimeType = StringUtils.coalesce(
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(tileFormat),
                            mimeTypeFromSuffix
                        ) ?: "image/jpeg"

                    // flip the y unless the source already uses a reversed y axis
                    val tileY = if (isReverseYAxis == true) tile.y else (1 shl tile.zoom) - 1 - tile.y

                    // For a source that is not reversed, the row is flipped before the cache read:
                    // at zoom 3, y 2 becomes 8 - 1 - 2 = 5.
                    val tileData = tileSource.getTileImg(tile.zoom, tile.x, tileY)
                    // A cache miss falls through to the network request below.
                    if (tileData != null) {
                        return respondWithData(tileData, mimeType, request, callback)
                    }
                }
            }

            // Without a URL template, neither the cache nor the network can supply the tile.
            if (url.isNullOrEmpty()) {
                return failRequest(
                    "Unable to lookup tile URL for source " + tile.cacheKey,
                    request,
                    callback
                )
            }

            // if the source has a referer, set that in the request headers
            // before we request anything using the source's URL
            val referer = mapSourceController.getRefererForCacheKey(tile.cacheKey)
            // A null or empty referer leaves the headers untouched.
            if (referer != null && !referer.isEmpty()) {
                val headers = request.getHeaders()
                headers.put("referer", referer)
            }

            // fill the tile coordinates into the URL template
            val mappedUrl = url
                .replace("{z}", Integer.toString(tile.zoom))
                .replace("{x}", Integer.toString(tile.x))
                .replace("{y}", Integer.toString(tile.y))

            // The placeholders take the parsed y unchanged, so the flip above applies only to the
            // local cache read. For example, z 3, x 1, y 2 turns .../{z}/{x}/{y} into .../3/1/2.
            return requestWithUrl(mappedUrl, request, callback)
        }

        if (request.getUrl().startsWith("g://")) {
            LOG.warn("Received a g:// URL that we couldn't handle: " + request.getUrl())
        }

        // fall back to the default handling
        return super.request(request, callback)
    }

    companion object {
        // header names that are not copied into rewritten requests
        val STRIPPED_HEADERS: Set<String> = setOf("host", "http-client-ip", "remote-addr")

        private val LOG: Logger = LogUtil.getLogger(GaiaOkHttpService::class.java)

        private val TILE_URL_PATTERN = "^g://[^/]+/\\d+/\\d+/\\d+/?$".toRegex()

        private val STYLE_URL_PATTERN = "^g://[^/]+/?$".toRegex()

        private val GLYPHS_URL_PATTERN =
            "^g://([a-fA-F0-9]{32}__)?[^/]+/[0-9]+-[0-9]+/?$".toRegex()

        const val KEY_HEADER_REFERER: String = "referer"
    }
}
