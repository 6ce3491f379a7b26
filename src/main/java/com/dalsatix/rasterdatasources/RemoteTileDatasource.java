/*
 * Fetches raster tiles over HTTP with OkHttp and checks a local cache first. loadTile returns a
 * cached tile when the cache is ready and holds it, unless an optional InvalidTileCheck rejects
 * those bytes, in which case loading passes to the inherited HTTP source. Otherwise it builds the
 * URL from the template and sends a request carrying the configured headers. Each header setter
 * builds a whole new map.
 */
package com.dalsatix.rasterdatasources;

import com.nutiteq.components.MapTile;
import com.nutiteq.components.TileBitmap;
import com.nutiteq.projections.Projection;
import com.nutiteq.rasterdatasources.HTTPRasterDataSource;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.dalsatix.maps.LocalCache;
import com.dalsatix.util.HttpConnectionUtils;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.TileUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.slf4j.Logger;

public class RemoteTileDatasource extends HTTPRasterDataSource {
    final static Logger log = LogUtil.getLogger(RemoteTileDatasource.class);

    private String urlTemplate;
    private boolean reversedYAxis;
    private final LocalCache cache;

    private HttpUtils httpClient;
    private InvalidTileCheck invalidCheck;

    public RemoteTileDatasource(Projection proj, int minZoom, int maxZoom, String urlTemplate,
                                boolean reversedYAxis, LocalCache cache) {
        super(proj, minZoom, maxZoom, urlTemplate);
        // The superclass receives the template as given, but buildTileURL uses this trimmed copy,
        // so surrounding whitespace never reaches a formatted URL.
        this.urlTemplate = urlTemplate.trim();
        this.reversedYAxis = reversedYAxis;
        this.cache = cache;
        this.httpClient = HttpUtils.Client();
    }

    @Override
    protected String buildTileURL(final MapTile tile) {
        return TileUtil.formatTileUrl(tile, urlTemplate, reversedYAxis);
    }

    @SuppressWarnings("WeakerAccess")
    public void setDefaultHttpHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("User-Agent", HttpConnectionUtils.userAgent());
        setHttpHeaders(headers);
    }

    public void setReferer(String referer) {
        Map<String, String> headers = new HashMap<>();
        // The map is built from scratch, so User-Agent is put again alongside Referer.
        headers.put("User-Agent", HttpConnectionUtils.userAgent());
        headers.put("Referer", referer);
        setHttpHeaders(headers);
    }

    @Override
    public TileBitmap loadTile(final MapTile tile) {
        // Try loading the tile from the cache. If the tile exists, read it from the local cache database and return
        if (cache != null && cache.isReady() && cache.contains(tile.zoom, tile.x, tile.y)) {
            byte[] tileBlob = cache.getTileImg(tile.zoom, tile.x, tile.y);
            // If the check reports the cached bytes as bad, the cache is bypassed and the
            // inherited loader fetches the tile. With no check set, cached bytes are used as they
            // are.
            if (invalidCheck != null && invalidCheck.badTile(tile, tileBlob))
                return super.loadTile(tile);
            InputStream in = new ByteArrayInputStream(tileBlob);
            return readTileBitmap(in);
            // the tile is not in the cache, load it from the network
        } else {
            String url = buildTileURL(tile);
            log.debug("loading tile " + url);
            Request.Builder builder = new Request.Builder().url(url);
            if (httpHeaders != null) {
                // Each configured header entry is copied onto the request. The raw iterator is why
                // the unchecked cast below is needed.
                Iterator<?> hdrIter = httpHeaders.entrySet().iterator();

                while (hdrIter.hasNext()) {
                    @SuppressWarnings("unchecked") Map.Entry<String, String> hdr =
                            (Map.Entry<String, String>) hdrIter.next();
                    builder.addHeader(hdr.getKey(), hdr.getValue());
                }
            }
            Request request = builder.build();

            // try to load the tile from the network
            try {
                Response response = httpClient.newCall(request).execute();
                try {
                    // A non-2xx status becomes an IOException, so it follows the same logging path
                    // and the method ends up returning null.
                    if (!response.isSuccessful()) throw new IOException("Unexpected response status: " + response);
                    InputStream in = new BufferedInputStream(response.body().byteStream(), 4 * 1024);
                    return readTileBitmap(in);
                } finally {
                    // The body is closed in every case, including after a bad status or a decode
                    // failure, which releases the connection.
                    response.body().close();
                }
            } catch (SocketTimeoutException e) {
                log.error("Timeout when requesting from " + url);
            } catch (IOException e) {
                log.error(getClass().getName() + ": failed to load tile. " + e.getMessage());
            }
        }
        return null;

    }

    public void setInvalidCheck(InvalidTileCheck check) {
        invalidCheck = check;
    }

    /**
     * Lets callers reject cached tile bytes. Returning true makes loadTile skip the cache entry
     * for that tile.
     */
    public interface InvalidTileCheck {
        boolean badTile(MapTile tile, byte[] bytes);
    }
}
