/*
 * Bound service that runs map tile downloads one at a time and queues the rest by id.
 * enqueueDownload either queues a new download's id with a status entry while another is running,
 * or checks its source, cache key and writable caches, then builds a MapDownloadManager and starts
 * MAX_DOWNLOAD_THREAD workers that share it. The manager's complete method later clears
 * downloading and downloadManager under this service's monitor and starts the next queued id, so
 * this lock guards state that both classes change. Pausing and stopping mark the manager paused
 * before stopping threads, after which its getNext returns null.
 */
package com.dalsatix.services.mapDownload;

import static com.dalsatix.services.mapDownload.MapDownloadConstants.MAX_DOWNLOAD_THREAD;
import static com.dalsatix.services.mapDownload.MapDownloadConstants.STATUS_PAUSED;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.maps.MapDownloadStatus;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.maps.TileSource;
import com.dalsatix.util.DefaultExceptionHandler;
import com.dalsatix.util.HttpUtils;
import com.dalsatix.util.LogUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import org.slf4j.Logger;

import unnamed.BaseService;

/**
 * Overall management of map download tasks. Downloads are queued and run
 * one at a time.
 *
 * <p>
 * Downloads multiple tiles concurrently.
 */
@AndroidEntryPoint
public class MapDownloadService extends BaseService {

    public static final Logger logger = LogUtil.getLogger(MapDownloadService.class);

    public static final String ACTION_MAP_DOWNLOAD = "com.dalsatix.gaiagps.android."
            + MapDownloadService.class.getSimpleName();

    @Inject
    public HttpUtils httpUtils;
    @Inject
    public MapDownloadThread.Factory mapDownloadThreadFactory;
    @Inject
    public MapDownloadManager.Factory mapDownloadManagerFactory;
    @Inject
    public MapsProviderUtils mapsProviderUtils;
    @Inject
    public DownloadStatusController downloadStatusController;

    /**
     * Built on the first download that passes every check in enqueueDownload and reused for later
     * ones.
     */
    public OkHttpClient httpClient;
    public LocalBinder binder = new LocalBinder();
    /**
     * Manager of the running download, or null when idle; set by enqueueDownload and cleared by
     * the manager's complete.
     */
    public MapDownloadManager downloadManager;
    /**
     * Ids waiting behind the current download; complete polls them in FIFO order and skips ids
     * whose download can no longer be loaded.
     */
    public Deque<Long> queuedDownloadIds = new ArrayDeque<Long>();
    /**
     * True from the moment a download's threads start until it completes, pauses or is stopped;
     * while true, enqueueDownload only queues.
     */
    public boolean downloading;
    public List<IMapDownloadThread> threads = new ArrayList<IMapDownloadThread>();

    @Override
    public IBinder onBind(Intent intent) {
        logger.debug("onBind");
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        logger.debug("onCreate");
        // Installs a DefaultExceptionHandler that is given the previous default handler, for
        // uncaught exceptions on the creating thread.
        Thread.currentThread().setUncaughtExceptionHandler(
                new DefaultExceptionHandler(Thread.getDefaultUncaughtExceptionHandler()));
        downloading = false;
        // Standard JDK HTTP properties: they enable keep-alive for the platform's URL connection
        // stack and allow up to 10 pooled connections.
        System.setProperty("http.keepAlive", "true");
        System.setProperty("http.maxConnections", "10");
    }

    @Override
    public synchronized void onDestroy() {
        logger.debug("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        logger.info("download service: onStart called..");
    }

    @Override
    public boolean onUnbind(Intent intent) {
        logger.debug("onUnbind");
        return super.onUnbind(intent);
    }

    /**
     * Handed to local clients from onBind so they can call this service's methods directly.
     */
    public class LocalBinder extends Binder {
        public MapDownloadService getService() {
            return MapDownloadService.this;
        }
    }

    /**
     * Synchronized so the downloading check and the queue-or-start that follows cannot interleave
     * with pauseDownload, stopThreads or the manager's complete, which all lock this service.
     */
    public final synchronized void enqueueDownload(MapDownload newDownload) {

        if (downloading) {
            logger.info("Adding download to queue #" + newDownload.getId() + " - " + newDownload.getName());
            queuedDownloadIds.add(newDownload.getId());

            // Queued downloads get a status entry at once so they appear before they start; an
            // existing entry is kept.
            if (downloadStatusController.getStatusForUri(newDownload.getUri2()) == null) {
                MapDownloadStatus downloadStatus = new MapDownloadStatus(newDownload);
                downloadStatusController.addDownload(downloadStatus);
            }

        } else {

            logger.info("starting download " + " #" + newDownload.getId() + " - " + newDownload.getName());

            // Do we have a valid MapSource?
            MapSource source = newDownload.getMapSource();
            // Each failed check here returns before downloading is set, so the service stays idle
            // and the download is dropped, not queued.
            if (source == null) {
                logger.error("Not starting download, can't find source " + newDownload.getSourceKey());
                return;
            }

            // Do we have a valid cache?
            String cacheKey = newDownload.getSourceId();
            if (TextUtils.isEmpty(cacheKey)) {
                logger.error("Invalid cacheKey, unable to start download.");
                return;
            }
            // The manager receives this map, looked up by the download's source id; startThreads
            // asks for a separate map per worker using the source's cache key.
            Map<String, TileSource> tileSources =
                    mapsProviderUtils.cachesForKey(cacheKey, source.isVectorMap());
            if (tileSources == null) {
                logger.warn("Not starting download, could not get writable caches");
                return;
            }

            // Set up Http Client
            if (httpClient == null) {
                httpClient = httpUtils.getHttpClient();
            }

            // Both assignments must come before startThreads, because each worker is built from
            // the downloadManager field.
            downloading = true;
            downloadManager = mapDownloadManagerFactory.create(newDownload, tileSources, MapDownloadService.this);
            startThreads(newDownload, source);

        }
    }

    public void startDownload(long mapId) {
        logger.info("startDownload " + mapId);

        MapDownload download = mapsProviderUtils.getMapDownload(mapId);
        if (download != null) {
            enqueueDownload(download);
        } else {
            logger.error("Could not find download" + mapId);
        }
    }

    /**
     * Pause the download.
     */
    public void pauseDownload(long mapId) {

        logger.info("pauseDownload called..");
        // Holding the service lock stops complete from clearing downloadManager between the null
        // check and the status write.
        synchronized (this) {
            logger.info("pausing download " + mapId);

            // Shutdown all of the threads
            if (downloadManager != null) {
                synchronized (downloadManager) {
                    // Written under the manager's monitor to match its synchronized getNext, which
                    // then hands no more tiles to any worker.
                    downloadManager.status = STATUS_PAUSED;
                }
            }
            // queuedDownloadIds is left as it is, unlike in stopAllDownloads.
            stopThreads();
            downloading = false;
        }
    }

    /**
     * Stop all downloads.
     */
    public void stopAllDownloads() {

        // remove the pending downloads
        for (Long downloadId : queuedDownloadIds) {
            // Each queued download's status entry is removed by its content uri before the id
            // queue is emptied.
            String downloadUri = MapDownload.contentUri(downloadId);
            downloadStatusController.removeDownload(downloadUri);
        }
        queuedDownloadIds.clear();

        // Shutdown all of the threads
        MapDownloadManager manager = downloadManager;
        // Reading the field once into a local means a concurrent complete that nulls
        // downloadManager cannot make it null between the check and the lock.
        if (manager != null) {
            synchronized (manager) {
                manager.status = STATUS_PAUSED;
            }
        }
        stopThreads();
        downloading = false;
    }

    @Override
    public boolean stopService(Intent name) {
        logger.debug("stopService");
        return super.stopService(name);
    }

    public void onDownloadComplete() {
        // Nothing to do when a download is rejected.
    }

    /**
     * Start the threads.
     */
    public final synchronized boolean startThreads(MapDownload download, MapSource source) {
        logger.info("starting threads for download " + download.getName());


        // Starts four workers numbered 1 to 4, all sharing downloadManager; each gets its own
        // tile-source map from a fresh cachesForKey call.
        for (int x = 0; x < MAX_DOWNLOAD_THREAD; x++) {

            String cacheKey = source.getCacheKey();

            Map<String, TileSource> tileSources =
                    mapsProviderUtils.cachesForKey(cacheKey, source.isVectorMap());

            IMapDownloadThread thread =
                    mapDownloadThreadFactory.create(
                            downloadManager,
                            source,
                            tileSources,
                            x + 1
                    );
            thread.start();
            logger.info("started thread " + (x + 1) + " - " + thread.getId());
            threads.add(thread);
        }

        // Always true; enqueueDownload ignores the result.
        return true;
    }

    public final void stopThreads() {
        synchronized (this) {
            if (!threads.isEmpty()) {
                for (IMapDownloadThread currentThread : threads) {
                    logger.info("download service: stopping thread " + currentThread.getId());
                    // Tell the thread to pause
                    while (currentThread.isAlive()) {
                        try {
                            synchronized (this) {
                                currentThread.pause();
                            }
                            Thread.sleep(100);
                        } catch (Exception e) {
                        }
                    }
                    logger.info("download service: stopped thread " + currentThread.getId());
                }
                // Cleared only after all workers have stopped, so the next startThreads fills an
                // empty list.
                threads.clear();
            }
        }
    }
}
