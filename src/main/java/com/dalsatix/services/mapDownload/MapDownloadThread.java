/*
 * Runs as a worker thread that takes tiles from a shared download manager, fetches each one over
 * HTTP and stores it in the tile source for that tile's cache key. The constructor builds a map
 * from cache key to URL template once. For raster maps it holds one entry, and for vector maps it
 * holds one entry per style source that has a non-empty cached URL. run holds a partial wake lock
 * and calls getNext until it returns null, formatting each tile's URL and passing it to
 * downloadTile. pause only sets a volatile flag, which is checked between tiles and while waiting
 * offline, so a request already in flight still finishes.
 */
package com.dalsatix.services.mapDownload;

import android.content.Context;
import android.os.PowerManager;
import android.text.TextUtils;

import com.dalsatix.mapbox.mapstyles.MapStyleMetadataCache;
import com.dalsatix.mapbox.mapstyles.MapStyleSource;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.TileSource;
import com.dalsatix.maps.TileUrlCache;
import com.dalsatix.maps.maptile.MapTile;
import com.dalsatix.util.Connectivity;
import com.dalsatix.util.DefaultExceptionHandler;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.TileUtil;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;
import dagger.hilt.android.qualifiers.ApplicationContext;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.slf4j.Logger;

public class MapDownloadThread extends Thread implements IMapDownloadThread {

    public static final Logger logger = LogUtil.getLogger(MapDownloadThread.class);

    public final Context context;
    public final MapDownloadManager downloadManager;
    public final MapSource mapSource;
    public final Map<String, TileSource> tileSources;
    public final Map<String, String> tileUrls;
    public OkHttpClient httpClient;
    /**
     * Volatile so that a pause() from another thread is seen by the loops in run and downloadTile
     * without locking; nothing in this class sets it back to false.
     */
    public volatile boolean paused = false;
    public final int threadIndex;
    public MapStyleMetadataCache styleMetadataCache;
    public TileUrlCache tileUrlCache;

    public final Boolean hasReferer;
    public final String referer;

    @AssistedInject
    public MapDownloadThread(
            @ApplicationContext Context context,
            HttpUtils httpUtils,
            MapStyleMetadataCache styleMetadataCache,
            TileUrlCache tileUrlCache,
            @Assisted MapDownloadManager downloadManager,
            @Assisted MapSource mapSource,
            @Assisted Map<String, TileSource> tileSources,
            @Assisted int threadIndex) {
        this.context = context;
        this.downloadManager = downloadManager;
        this.mapSource = mapSource;
        this.tileSources = tileSources;
        this.httpClient = httpUtils.getHttpClient();
        this.threadIndex = threadIndex;
        this.styleMetadataCache = styleMetadataCache;
        this.tileUrlCache = tileUrlCache;
        referer = mapSource.getReferer();
        // The Referer header is added only when the source's referer is non-null and non-empty.
        hasReferer = referer != null && referer.length() > 0;

        String mapSourceCacheKey = mapSource.getCacheKey();

        // For raster maps the HD template wins only when the device supports HD tiles and the HD
        // template is non-empty; for example, HD support with an empty HD URL falls back to
        // getTileUrl.
        if (!mapSource.isVectorMap()) {
            String url =
                    tileUrlCache.getDeviceUtils().supportsHdTiles()
                                    && !TextUtils.isEmpty(mapSource.getTileUrlHD())
                            ? mapSource.getTileUrlHD()
                            : mapSource.getTileUrl();
            // With a singleton map, only tiles whose cacheKey equals the map source's own key get
            // a URL, and any other tile goes to the error branch in run.
            tileUrls = Collections.singletonMap(mapSourceCacheKey, url);
        } else {
            Map<String, MapStyleSource> mapStyleSources =
                    styleMetadataCache.getMapStyleSources(mapSourceCacheKey);
            // With the empty map assigned below, every tile later reaches the empty-URL branch in
            // run and is reported with code 22.
            if (mapStyleSources == null) {
                logger.error("Unable to load map source tile urls, cache not initialized.");
                tileUrls = Collections.emptyMap();
            } else {
                Map<String, String> urls = new HashMap<>(mapStyleSources.size());
                for (Map.Entry<String, MapStyleSource> source : mapStyleSources.entrySet()) {
                    String url = tileUrlCache.getTileUrlForCacheKey(source.getKey());
                    // Style sources without a cached URL are left out, so their tiles also end in
                    // run's code 22 branch rather than in a request.
                    if (!TextUtils.isEmpty(url)) {
                        urls.put(source.getKey(), url);
                    }
                }

                tileUrls = urls;
            }
        }
    }

    @Override
    public void pause() {
        paused = true;
    }

    /**
     * Makes one request per pass and loops only when an exception occurred while the device was
     * offline; it returns without a result whenever pause was set before a pass or during the
     * offline wait.
     */
    public final void downloadTile(String tileUrl, MapTile mapTile) throws InterruptedException {
        boolean retry;

        do {
            if (paused) {
                return;
            }
            // Reset on each pass so that a pass that succeeds after reconnecting ends the loop.
            retry = false;
            Response response = null;
            try {
                TileSource tileSource = tileSources.get(mapTile.cacheKey);
                if (tileSource == null) {
                    logger.error("Thread " + threadIndex + ". INVALID CACHE. " + mapTile.cacheKey);
                    downloadManager.postError(mapTile, 22, false);
                    break;
                }

                // Tiles the source already reports are counted as done and skipped, with no
                // request sent.
                if (tileSource.containsOrNull(mapTile.zoom, mapTile.x, mapTile.y)) {
                    downloadManager.updateDownloadedCount(1);
                    logger.debug("Thread " + threadIndex + ". skipping existing tile.. " + tileUrl);
                    break;
                }

                okhttp3.Request.Builder builder = HttpUtils.builder(tileUrl).get();

                if (hasReferer) {
                    builder.header("Referer", referer);
                }

                okhttp3.Request request = builder.build();
                response = httpClient.newCall(request).execute();

                int respCode = response.code();
                // Used only for logging; OkHttp gives -1 when the length is unknown.
                long contentLength = response.body().contentLength();

                logMessage("Response received: " + respCode);

                if (respCode == HttpURLConnection.HTTP_OK) {

                    logMessage("Content-Length: " + contentLength);

                    // The whole body is read into memory before it is cached.
                    byte[] data = response.body().bytes();

                    tileSource.cache(mapTile.zoom, mapTile.x, mapTile.y, data);
                    logMessage("File written.. " + tileUrl);
                    downloadManager.updateDownloadedCount(1);
                } else if (respCode == HttpURLConnection.HTTP_NOT_FOUND
                        || respCode == HttpURLConnection.HTTP_FORBIDDEN) {
                    // A 404 or 403 is cached as a null entry and counted as downloaded, so it is
                    // not reported as an error.
                    tileSource.cache(mapTile.zoom, mapTile.x, mapTile.y, null);
                    downloadManager.updateDownloadedCount(1);
                    logger.warn(
                            "Thread " + threadIndex + ". received " + respCode + ". saving null.. " + tileUrl);
                } else {
                    // Any other status, such as 500, is reported with code 23 and not retried.
                    logger.error("Thread " + threadIndex + ". INVALID SERVER RESP ERROR. " + tileUrl);
                    downloadManager.postError(mapTile, 23, false);
                }
            } catch (FileNotFoundException e) {
                logger.error("Thread " + threadIndex + ". FILE ERROR. " + tileUrl);
                downloadManager.postError(mapTile, 22, false);
            } catch (IOException e) {
                // The same IOException is treated as a failure only while connected; offline, it
                // leads to a retry.
                if (Connectivity.isConnected(context)) {
                    logger.error("Thread " + threadIndex + ". NETWORK ERROR. " + tileUrl);
                    downloadManager.postError(mapTile, 21, false);

                } else {
                    retry = true;
                }
            } catch (Exception e) {
                if (Connectivity.isConnected(context)) {
                    logger.error("Thread " + threadIndex + ". UNKNOWN ERROR. " + tileUrl, e);
                    downloadManager.postError(mapTile, 24, false);
                } else {
                    retry = true;
                }
            } finally {
                // Runs on every path, including the break statements above, where response may
                // still be null.
                HttpUtils.tryClosingResponseBody(response);
            }

            // Offline: wait until connectivity returns before retrying the tile
            if (retry) {
                // Polls every 2 seconds; an interrupt during sleep propagates out and is caught by
                // run's general handler.
                while (!Connectivity.isConnected(context)) {
                    if (paused) {
                        return;
                    }
                    Thread.sleep(2000);
                }
            }
        } while (retry);
    }

    @Override
    public void run() {
        // Wraps the current default handler and installs it on this thread only.
        final Thread.UncaughtExceptionHandler existingExceptionHandler =
                Thread.getDefaultUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler(
                new DefaultExceptionHandler(existingExceptionHandler));

        logMessage("new thread started.");
        PowerManager mgr = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The partial wake lock keeps the CPU running while tiles download and is released in
        // finally on every exit, including a pause return.
        PowerManager.WakeLock wakeLock =
                mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "gaiagps:mapdownloadthread");
        // Declared outside the try block so that the catch can report the tile being handled; it
        // is still null if the first getNext call threw.
        MapTile mapTile = null;
        try {
            wakeLock.acquire();

            downloadManager.updateDownloadedCount(0);
            while ((mapTile = downloadManager.getNext()) != null) {
                // Pause is checked between tiles, so the thread returns after its current tile and
                // the "thread ended" line is not logged.
                if (paused) {
                    logMessage("Thread " + threadIndex + ". Pause is true. Thread terminated.");
                    return;
                }

                String url = tileUrls.get(mapTile.cacheKey);

                if (!TextUtils.isEmpty(url)) {
                    String tileUrl = new TileUtil().formatTileUrl(mapTile, url, mapSource.getReversedYAxis());

                    downloadTile(tileUrl, mapTile);
                } else {
                    // The last argument is true only when the device is offline at that moment.
                    downloadManager.postError(mapTile, 22, !Connectivity.isConnected(context));
                    logger.error("Thread " + threadIndex + ". TILE URL ERROR. ");
                }
            }
        } catch (Exception e) {
            downloadManager.postError(mapTile, 24, !Connectivity.isConnected(context));
            logger.error("Thread " + threadIndex + ". UNKNOWN ERROR. ", e);
            LogUtil.crashLibrary(e);
        } finally {
            wakeLock.release();
        }

        logMessage("thread ended");
    }

    /**
     * Logged at trace level and prefixed with the thread index so that the output of parallel
     * workers can be told apart.
     */
    public final void logMessage(String message) {
        logger.trace("Thread " + threadIndex + ": " + message);
    }

    /**
     * Callers supply the manager, source, tile sources and index, and Dagger injects the context,
     * HTTP utilities and both caches.
     */
    @AssistedFactory
    public interface Factory {
        MapDownloadThread create(
                MapDownloadManager downloadManager,
                MapSource mapSource,
                Map<String, TileSource> tileSources,
                int threadIndex);
    }
}
