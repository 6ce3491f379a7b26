package com.dalsatix.server

import android.net.Uri
import javax.inject.Singleton
import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache
import com.dalsatix.maps.MapSourceController
import com.dalsatix.maps.MapsProviderUtils
import com.dalsatix.maps.TileUrlCache
import com.dalsatix.maps.maptile.MapTile
import com.dalsatix.util.FileType
import com.dalsatix.util.FileUtil
import com.dalsatix.util.HttpUtils
import com.dalsatix.util.LogUtil
import com.dalsatix.util.StringUtils
import fi.iki.elonen.NanoHTTPD
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.apache.commons.io.IOUtils
import org.slf4j.Logger

/**
 * Simple HTTP server on localhost that proxies map requests.
 * Currently the server handles requests for tiles, styles, and glyphs (font data).
 * URLs should be of the form:
 *   http://localhost:<port>/tiles/... (parsed by MapTile.parseFromTileLocatorUrl)
 *   http://localhost:<port>/styles/<styleCacheKey>
 *   http://localhost:<port>/glyphs/<fontstack hash>__<font name>/<range>
 *
 * Glyph URL templates are looked up by hash in MapStyleMetadataCache. If the fontstack is not in
 * the hashed format, this class falls back to the default glyphs URL.
 */
@Singleton
class MapTileProxyServer @Inject constructor(
    asyncRunner: ProxyServerAsyncRunner,
) : NanoHTTPD("localhost", 0) {
    /**
     * The injected fields are lateinit, so serve() and the helpers need injection to have finished
     * first; reading one earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var fileUtil: FileUtil

    @Inject
    lateinit var httpUtils: HttpUtils

    @Inject
    lateinit var mapStyleMetadataCache: MapStyleMetadataCache

    @Inject
    lateinit var mapsProviderUtils: MapsProviderUtils

    @Inject
    lateinit var tileUrlCache: TileUrlCache

    @Inject
    lateinit var mapSourceController: MapSourceController

    /**
     * Wraps the socket stream in QuietOutputStream so a client that disconnects mid-transfer with
     * "Broken pipe" does not raise from send; toNanoResponse builds every proxied response with
     * it.
     */
    class QuietResponse(
        status: Response.IStatus,
        mimeType: String?,
        data: InputStream,
        contentLength: Long,
    ) : Response(status, mimeType, data, contentLength) {
        public override fun send(outputStream: OutputStream) {
            super.send(QuietOutputStream(outputStream))
        }
    }

    init {
        // Set in the constructor so the runner is already in place before start() begins accepting
        // sessions.
        setAsyncRunner(asyncRunner)
    }

    /**
     * Create an OkHttp request with equivalent headers to the given NanoHTTPD session.
     *
     * @param session request to replicate
     * @param cacheKey key of associated map source, if any, to set a "referer" header, if needed
     * @param url URL to request
     */
    fun buildRequest(
        session: IHTTPSession,
        cacheKey: String?,
        url: String,
    ): Request {
        val request: Request.Builder
        if (session.method == Method.PUT || session.method == Method.POST) {
            val files = HashMap<String, String>()
            // parseBody fills files: a PUT body lands in a temp file whose path is stored under
            // "content", and a POST body is stored as a string under "postData". Either way it is
            // forwarded with a text/plain UTF-8 media type.
            session.parseBody(files)
            // A PUT body is saved to a temporary file whose path is under "content".
            val requestBody =
                if (session.method == Method.PUT) {
                    // If no "content" entry exists, the PUT is forwarded with an empty body.
                    files["content"]?.let { java.io.File(it).readText() } ?: ""
                } else {
                    files["postData"] ?: ""
                }
            request =
                Request
                    .Builder()
                    .url(url)
                    .method(
                        session.method.name,
                        requestBody.toRequestBody("text/plain; charset=utf-8".toMediaType()),
                    )
        } else {
            request =
                Request
                    .Builder()
                    .url(url)
                    .get()
        }
        // The check against SKIP_HEADERS is case-sensitive, and the set holds lowercase names;
        // every other incoming header is copied as is.
        session.headers.forEach {
            if (!SKIP_HEADERS.contains(it.key)) {
                request.addHeader(it.key, it.value)
            }
        }
        // The referer lookup runs only for a non-empty cache key, so glyph requests, which pass
        // null, never get one.
        val referer = if (!cacheKey.isNullOrEmpty()) mapSourceController.getRefererForCacheKey(cacheKey) else null
        if (referer != null) {
            request.addHeader("referer", referer)
        }
        return request.build()
    }

    /**
     * Convert an OkHttp response to a NanoHTTPD response. Note this buffers the raw, returned
     * body so it can be disconnected from the OkHttp response (and it be closed).
     */
    fun toNanoResponse(okHttpResponse: okhttp3.Response): Response {
        // A null body throws IllegalArgumentException, which proxyRequest does not catch, unlike
        // IOException.
        val body =
            requireNotNull(okHttpResponse.body) {
                "Empty response."
            }

        // Copy streams so we can close the OkHttp one
        val stream = body.byteStream()
        // The whole upstream body is held in memory so the OkHttp response can be closed before
        // NanoHTTPD sends anything.
        val outputStream = ByteArrayOutputStream()
        IOUtils.copy(stream, outputStream)
        outputStream.flush()
        stream.close()
        val inputStream = ByteArrayInputStream(outputStream.toByteArray())

        // Codes the Status enum does not list are reported to the client as 500.
        val status = Response.Status.lookup(okHttpResponse.code) ?: Response.Status.INTERNAL_ERROR
        // A content length of -1 makes NanoHTTPD send the body chunked. The non-chunked branch
        // passes body.contentLength(), which can also be -1 when upstream gave no length.
        val responseBody =
            if (okHttpResponse.headers["Transfer-Encoding"]?.lowercase() == "chunked") {
                QuietResponse(
                    status,
                    getContentType(okHttpResponse),
                    inputStream,
                    -1,
                )
            } else {
                QuietResponse(
                    status,
                    getContentType(okHttpResponse),
                    inputStream,
                    body.contentLength(),
                )
            }

        // All other upstream headers, repeated names included, are copied one by one onto the
        // response.
        okHttpResponse.headers.forEach {
            // NanoHTTPD writes its own Transfer-Encoding header for chunked responses.
            if (!it.first.equals("Transfer-Encoding", ignoreCase = true)) {
                responseBody.addHeader(it.first, it.second)
            }
        }
        return responseBody
    }

    /** Execute a proxy request. Optionally takes a map source cache key whose source's referer
     * should be added, if needed. */
    fun proxyRequest(
        session: IHTTPSession,
        cacheKey: String?,
        url: String,
    ): Response {
        // Declared outside the try so the finally block can close it even when execute() throws
        // before it is assigned.
        var okHttpResponse: okhttp3.Response? = null
        try {
            val request = buildRequest(session, cacheKey, url)
            okHttpResponse = httpUtils.httpClient.newCall(request).execute()
            return toNanoResponse(okHttpResponse)
        } catch (e: IOException) {
            // Covers IOException from parseBody, execute() and the body copy, and turns it into a
            // 500 carrying the exception message.
            return serverError("Internal error: " + e.message)
        } finally {
            // Closing here is fine because toNanoResponse has already copied the body into a byte
            // array.
            HttpUtils.tryClosingResponseBody(okHttpResponse)
        }
    }

    /**
     * For example, "image/png; charset=binary" gives "image/png". split always yields at least one
     * element, so null comes only from a missing header.
     */
    fun getContentType(response: okhttp3.Response): String? =
        response.headers["Content-Type"]?.split(";")?.let { list ->
            if (list.isNotEmpty()) list[0].trim() else null
        }

    /**
     * Given a "g://" URL, re-map it to a URL to the server over localhost if the server is
     * running. Other URLs, and types this server cannot handle, are returned unchanged.
     *
     * @param url to convert
     * @param type the kind of request: "glyphs", "styles" or "tiles".
     */
    fun getProxyUrl(
        url: String,
        type: String,
    ): String {
        if (wasStarted() && url.startsWith("g://")) {
            val uri = Uri.parse(url)
            val host = uri.authority
            val pathSegments = uri.pathSegments
            // Without an authority there is no key or fontstack to place in the path, so the URL
            // is left unchanged.
            if (host.isNullOrEmpty()) return url
            val builder =
                Uri
                    .Builder()
                    .scheme("http")
                    .encodedAuthority("localhost:${listeningPort}")
                    .appendPath(type)
            when (type) {
                TYPE_GLYPHS ->
                    if (pathSegments.size > 0) {
                        builder.appendPath(host)
                        builder.appendPath(pathSegments[0])
                    } else {
                        return url
                    }
                TYPE_STYLES -> builder.appendPath(host)
                TYPE_TILES ->
                    if (pathSegments.size > 2) {
                        builder.appendPath(host)
                        builder.appendPath(pathSegments[0])
                        builder.appendPath(pathSegments[1])
                        builder.appendPath(pathSegments[2])
                    } else {
                        return url
                    }
                else -> return url
            }
            return builder.toString()
        }
        return url
    }

    fun badRequest(message: String): Response {
        logger.error("Bad request: $message")
        return newFixedLengthResponse(Response.Status.BAD_REQUEST, "text/plain", message)
    }

    fun serverError(message: String): Response {
        logger.error("Server error: $message")
        return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", message)
    }

    override fun serve(session: IHTTPSession): Response {
        // Segment 0 names the handler; each branch below checks that the rest of the segments it
        // needs are present.
        val urlPath = Uri.parse(session.uri)
        val pathSegments = urlPath.pathSegments
        if (pathSegments.size < 1) {
            return badRequest("Invalid URL: missing type")
        }
        when (pathSegments[0]) {
            TYPE_TILES -> {
                val tile = MapTile.parseFromTileLocatorUrl(session.uri)
                return if (tile != null) {
                    // The tile URL cache is tried first. The source controller is consulted only
                    // when the URL is empty or the y-axis flag is unknown, and it replaces both
                    // values, but only if it finds a source.
                    var tileUrlForKey = tileUrlCache.getTileUrlForCacheKey(tile.cacheKey)
                    var reversedY = tileUrlCache.isReversedYAxis(tile.cacheKey) as Boolean?
                    if (tileUrlForKey.isNullOrEmpty() || reversedY == null) {
                        mapSourceController.getSourceByCacheKey(tile.cacheKey)?.let {
                            tileUrlForKey = it.tileUrl
                            reversedY = it.reversedYAxis
                        }
                    }
                    // An unknown y-axis orientation is treated as not reversed.
                    val reversedYAxis = reversedY == true

                    val mimeType =
                        if (tileUrlForKey.isNullOrEmpty()) {
                            null
                        } else {
                            // Drop any query string before mime type detection.
                            val queryIndex = tileUrlForKey.indexOf('?')
                            if (queryIndex >= 0) {
                                getMimeTypeForFile(tileUrlForKey.substring(0, queryIndex))
                            } else {
                                getMimeTypeForFile(tileUrlForKey)
                            }
                        }

                    // Try local provider.
                    var localResponse: Response? = null
                    tile.cacheKey?.let {
                        val readableCache = mapsProviderUtils.readableCacheForKey(it)
                        if (readableCache != null) {
                            // The MIME type is picked in this order: the cache's "format" metadata
                            // mapped through mimeTypes(), then the type guessed from the URL, then
                            // "image/jpeg".
                            val format = readableCache.metadata["format"] as String?
                            val finalMimeType =
                                StringUtils.coalesce(
                                    if (!format.isNullOrEmpty()) mimeTypes()[format] else null,
                                    mimeType,
                                    "image/jpeg",
                                )
                            // Flip the y axis for the local cache unless the source already uses a reversed one.
                            val tileY = if (reversedYAxis) tile.y else (1 shl tile.zoom) - 1 - tile.y
                            readableCache.getTileImg(tile.zoom, tile.x, tileY)?.let {
                                // A chunked response is used because no length is known for the
                                // tile stream.
                                localResponse = newChunkedResponse(Response.Status.OK, finalMimeType, it.inputStream())
                            }
                        }
                    }
                    when {
                        // Found a local vector or raster tile.
                        localResponse != null -> localResponse

                        // Proxy request via resolved tile URL.
                        !tileUrlForKey.isNullOrEmpty() ->
                            proxyRequest(
                                session,
                                tile.cacheKey,
                                tileUrlForKey
                                    .replace("{z}", "${tile.zoom}")
                                    .replace("{x}", "${tile.x}")
                                    .replace("{y}", "${tile.y}"),
                            )

                        // Totally failed.
                        else -> serverError("Unable to lookup tile URL for source ${tile.cacheKey}")
                    }
                } else {
                    badRequest("Invalid URL.")
                }
            }
            TYPE_STYLES -> {
                val urlPath = Uri.parse(session.uri)
                if (urlPath.pathSegments.size < 2) {
                    return badRequest("Invalid URL: missing style key")
                }
                val styleCacheKey = urlPath.pathSegments[1]
                @Suppress("SwallowedException")
                try {
                    val styleInputStream = fileUtil.getGeneratedStyleInputStream(styleCacheKey)
                    return newFixedLengthResponse(
                        Response.Status.OK,
                        FileType.JSON.mimeType,
                        styleInputStream,
                        styleInputStream.available().toLong(),
                    )
                } catch (ex: java.io.IOException) {
                    // Read failures are logged here and then fall through to the 500 below.
                    logger.error("Failed to read local style file for $styleCacheKey")
                }
                return serverError("Unable to find downloaded style for $styleCacheKey")
            }
            TYPE_GLYPHS -> {
                val urlPath = Uri.parse(session.uri)
                val pathSegments = urlPath.pathSegments
                if (pathSegments.size < 3) {
                    return badRequest("Invalid URL: missing params")
                }
                // Segment 1 is the fontstack, either "hash__font" or a plain fontstack, and
                // segment 2 is the glyph range.
                val fontStackHash = pathSegments[1]
                val range = pathSegments[2]
                val hashAndFont = fontStackHash.split("__")
                // "a1b2__Open Sans" splits into the hash "a1b2" and the font "Open Sans". A value
                // with no "__", or with more than one, uses the default template, and the whole
                // segment becomes the fontstack.
                if (hashAndFont.size != 2) {
                    // Cannot determine hash for glyphs URL. Fall back to default glyphs URL.
                    logger.info("Fontstack $fontStackHash not in glyphsUrlHash_font format, falling back to default.")
                    val defaultGlyphsUrl = mapStyleMetadataCache.defaultGlyphsUrl
                    if (defaultGlyphsUrl.isNullOrEmpty()) {
                        return serverError("Unable to fallback to default glyphs URL.")
                    }
                    // The template's {fontstack} and {range} placeholders are filled from the
                    // request path.
                    val templateWithFont = defaultGlyphsUrl.replace("{fontstack}", fontStackHash)
                    val requestedGlyphsUrl = templateWithFont.replace("{range}", range)
                    return proxyRequest(session, null, requestedGlyphsUrl)
                }
                val urlHash = hashAndFont[0]
                val fontName = hashAndFont[1]
                // The hash selects the glyph template saved in MapStyleMetadataCache.
                val savedUrlTemplate = mapStyleMetadataCache.getGlyphsUrl(urlHash)
                return if (!savedUrlTemplate.isNullOrEmpty()) {
                    val templateWithFont = savedUrlTemplate.replace("{fontstack}", fontName)
                    val requestedGlyphsUrl = templateWithFont.replace("{range}", range)
                    proxyRequest(session, null, requestedGlyphsUrl)
                } else {
                    serverError("Unable to lookup glyphs URL for hash $urlHash")
                }
            }
            else -> return badRequest("Invalid URL: unrecognized type ${pathSegments[0]}")
        }
    }

    fun tryStarting() {
        try {
            // The port passed to NanoHTTPD is 0, so the system assigns one, and getProxyUrl reads
            // it through listeningPort.
            start()
        } catch (e: java.io.IOException) {
            // On failure the server stays unstarted, and getProxyUrl keeps returning URLs
            // unchanged.
            logger.error("Failed to start MapTileProxyServer.")
        }
    }

    companion object {
        private val logger: Logger = LogUtil.getLogger(MapTileProxyServer::class.java)
        /**
         * These names are lowercase because buildRequest compares them case-sensitively.
         */
        val SKIP_HEADERS = setOf("host", "http-client-ip", "remote-addr")

        const val TYPE_TILES = "tiles"
        const val TYPE_STYLES = "styles"
        const val TYPE_GLYPHS = "glyphs"
    }

    /**
     * Suppresses a SocketException only when its message is exactly "Broken pipe"; any other
     * socket error, and every other IOException, still propagates. flush and close pass straight
     * through without this filtering.
     */
    class QuietOutputStream(
        private val wrappedOutputStream: OutputStream,
    ) : OutputStream() {
        override fun write(b: ByteArray) {
            try {
                wrappedOutputStream.write(b)
            } catch (ex: java.net.SocketException) {
                handleSocketException(ex)
            }
        }

        override fun write(
            b: ByteArray,
            off: Int,
            len: Int,
        ) {
            try {
                wrappedOutputStream.write(b, off, len)
            } catch (ex: java.net.SocketException) {
                handleSocketException(ex)
            }
        }

        override fun write(b: Int) {
            try {
                wrappedOutputStream.write(b)
            } catch (ex: java.net.SocketException) {
                handleSocketException(ex)
            }
        }

        override fun flush() = wrappedOutputStream.flush()

        override fun close() = wrappedOutputStream.close()

        /**
         * A broken pipe means the client has already gone away, so dropping the rest of the write
         * loses nothing that could still be delivered.
         */
        fun handleSocketException(ex: java.net.SocketException) {
            if ("Broken pipe" != ex.message) {
                throw ex
            }
        }
    }
}
