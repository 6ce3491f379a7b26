package com.dalsatix.services.mapDownload;

import static com.dalsatix.services.mapDownload.MapDownloadConstants.STATUS_COMPLETED;
import static com.dalsatix.services.mapDownload.MapDownloadConstants.STATUS_PAUSED;
import static com.dalsatix.services.mapDownload.MapDownloadConstants.STATUS_PENDING;
import static com.dalsatix.services.mapDownload.MapDownloadConstants.STATUS_RUNNING;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.downloads.DownloadStatus;
import com.dalsatix.downloads.DownloadStatusController;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.maps.MapDownloadStatus;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.maps.TileSource;
import com.dalsatix.maps.maptile.MapTile;
import com.dalsatix.util.LogUtil;

import dagger.assisted.Assisted;
import dagger.assisted.AssistedFactory;
import dagger.assisted.AssistedInject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 *
 * <p>
 * Tracks the download progress of each tile so the threads can get the next tile 
 * to download. Also keeps the download status up to date.
 * 
 */
public class MapDownloadManager {
    public static final Logger logger = LogUtil.getLogger(MapDownloadManager.class);
    public DownloadStatusController statusController;
	public MapsProviderUtils providerUtils;
	public MapDownload download;
	public Map<String, TileSource> tileSources;
	public MapDownloadService service;
	/**
	 * Each tile is fetched once per source, so the counts below are for tile-and-source pairs, not
	 * tiles.
	 */
	public final int sourceCount;
	public final Object lock = new Object();
    /**
     * Counts both fetched pairs and pairs skipped because they were already cached.
     */
    public int downloadedCount;
    public MapDownloadStatus downloadStatus;
    public int totalTileCount;
    public int cachedTileCount = 0;
    public List<MapTile> failedTiles = new ArrayList<MapTile>();
    public float lastReportedProgress = 0F;
    /**
     * loadTileBatch skips pairs whose 1-based position is at or below this value. Both queued pairs and
     * cached pairs move it forward.
     */
    public int startIndex;
    /**
     * Failed tiles are put back in the queue at most once.
     */
    public int retryCount = 0;
    
    /**
     * The download status for this manager instance
     */
    public int status = STATUS_PENDING;

    /**
     * Holds at most one batch of up to 1000 pairs at a time.
     */
    public Deque<MapTile> pendingTiles = new ArrayDeque<>();

    @AssistedInject
    public MapDownloadManager(DownloadStatusController statusController,
			MapsProviderUtils providerUtils,
			@Assisted MapDownload download,
			@Assisted Map<String, TileSource> tileSources,
			@Assisted MapDownloadService service) {
		this.statusController = statusController;
		this.providerUtils = providerUtils;
		this.download = download;
		this.tileSources = tileSources;
		this.service = service;
		this.sourceCount = tileSources.size();
		// For example, 500 tiles with 2 sources gives 1000 pairs.
		this.totalTileCount = (int) download.getTileCount() * sourceCount;
		// The queue is always empty here, so the first batch is always loaded during construction.
		// Cached pairs found here are already reported as downloaded.
		if(pendingTiles.isEmpty()){
			pendingTiles.addAll(loadTileBatch());
			startIndex = startIndex + pendingTiles.size();
		}
		logger.trace("MapDownloadManager: startIndex -> start.. "+startIndex);
		logger.trace("MapDownloadManager: urlList -> start. size.. "+pendingTiles.size());
		
	}

   /**
    * Records a tile that failed to download. A rejected download stops this manager.
     * @param tile - The tile that failed to download
     */
	public synchronized void postError(MapTile tile, int httpStatusCode, boolean rejected) {
		if(tile != null){
			failedTiles.add(tile);
			logger.trace("MapDownloadManager: postError.. "+tile);
		}
		if(rejected){
			service.onDownloadComplete();
			status = STATUS_COMPLETED;
		}
	}


	/**
	 * Status is reported at counts 0 and 1, then whenever the count gets more than 10 past the
	 * last report. With steps of 1 that gives 1, 12, 23. Reaching exactly totalTileCount changes
	 * nothing here, because complete() reports the finish.
	 */
	public synchronized void updateDownloadedCount(int increment) {
		synchronized (lock) {
            downloadedCount += increment;
            logger.trace("MapDownloadManager: currentDownloadedCount. increment.. "+downloadedCount);
            
            // if we aren't complete yet, say we're running
            if(downloadedCount != totalTileCount) {
                if (status != STATUS_PAUSED && status != STATUS_COMPLETED) {
                    status = STATUS_RUNNING;
                }
                
                // update only at intervals, so as not to hammer the app
                // do an initial sizing at 0, then 1, before backing off
                if(downloadedCount == 0 || 
                		downloadedCount == 1 || 
                		downloadedCount - lastReportedProgress > 10f) {
                	lastReportedProgress = downloadedCount;
                	updateStatus();
                }
            }
		}
	}
	
	/**
	 * Runs while lock is held when called from updateDownloadedCount, and is also called from
	 * complete().
	 */
	public final void updateStatus() {
        // get the count of tiles, not total tile fetch requests
        int currentProgress = downloadedCount / sourceCount;
        
        // The status entry is looked up once and then reused. If the controller has none, a new
        // one is created and registered.
        if (downloadStatus == null) {
            downloadStatus = (MapDownloadStatus) statusController.getStatusForUri(download.getUri2());
        
            if (downloadStatus == null) {
                downloadStatus = new MapDownloadStatus(download);
                statusController.addDownload(downloadStatus);
            }
        }

        MapSource mapSource = downloadStatus.getMapDownload().getMapSource();
        if (mapSource != null) {
            
            int shownProgress = currentProgress;
            // Capped so the text never shows more tiles than the download contains.
            if (shownProgress > downloadStatus.getMapDownload().getTileCount()) {
                shownProgress = (int) downloadStatus.getMapDownload().getTileCount();
            }
            
            downloadStatus.setDescription(
                    downloadStatus.formatDescription(
                            mapSource.getTitle(), 
                            downloadStatus.formatProgress(shownProgress, downloadStatus.getMapDownload().getTileCount())
                            )
                    );
        }
        
        
        // A missing map source is reported as ERROR, the same state as the error codes.
        if (download.getMapSource() == null) {
            logger.error("Invalid MapSource for download.");
            downloadStatus.setStatus(DownloadStatus.ERROR);
        } else {
            // Pending maps to NOT_STARTED, running to DOWNLOADING, paused to PAUSED and completed to
            // FINISHED. Codes above 20 map to ERROR. Any other value leaves the reported state as it
            // was.
            switch(status) {
                case STATUS_PENDING: 
                    downloadStatus.setStatus(DownloadStatus.NOT_STARTED);
                    break;
                case STATUS_RUNNING:
                case STATUS_PAUSED:
                    if (status == STATUS_PAUSED) {
                        downloadStatus.setStatus(DownloadStatus.PAUSED);
                    } else {
                        downloadStatus.setStatus(DownloadStatus.DOWNLOADING);
                    }
                    // Update size for slider 
                    long averageTileSize = download.getMapSource().getCurrentAverageTileSize();
                    downloadStatus.setSizeReceivedKb((long)currentProgress * averageTileSize);
                    downloadStatus.setTotalSizeKb(download.getTileCount() * averageTileSize);
                    break;
                case STATUS_COMPLETED:
                    downloadStatus.setStatus(DownloadStatus.FINISHED);
                    break;
                default:
                    if (status > 20) {
                        // 21-29 download status error type
                        downloadStatus.setStatus(DownloadStatus.ERROR);
                    }
                    break;
            }
        }
        statusController.downloadUpdated(downloadStatus);
	}
	
	/**
	 * Get the next map tile in the queue
	 * @return the MapTile object which is next to be processed, or null if there is none.
	 */
	public synchronized MapTile getNext() {
        // check both downloadComplete and downloadPaused because both will stop the download
        if (status != STATUS_COMPLETED
                && status != STATUS_PAUSED) {
        	logger.trace("MapDownloadManager: urlList -> next. size.. "+pendingTiles.size());
            // When the queue is empty, the next batch is loaded. Once the sequence is used up,
            // failed tiles get one more pass, and then the download completes even if some tiles
            // still fail.
            if (pendingTiles.size() == 0) {
            	List<MapTile> inQueue = loadTileBatch();
            	// Adds nothing when the batch is empty.
            	startIndex = startIndex + inQueue.size();
            	if(!inQueue.isEmpty()){
            		pendingTiles.addAll(inQueue);
            		logger.trace("MapDownloadManager: startIndex -> next batch.. "+startIndex);
            		logger.trace("MapDownloadManager: urlList -> next batch. size.. "+pendingTiles.size());
            	}else{
            		if(failedTiles.isEmpty()){
            			complete();
                        return null;
            		}
            		// The post-increment makes this true only on the first pass.
            		if(retryCount++ < 1){
            			pendingTiles.addAll(failedTiles);
            			failedTiles.clear();
                		logger.trace("MapDownloadManager: retrying.. "+retryCount+": urlList -> next batch. size.. "+pendingTiles.size());
            		}else{
            			logger.trace("MapDownloadManager: retried 1 times. Giving up..");
            			complete();
            			return null;
            		}
            	}
            }
            return pendingTiles.poll();
        } else {
            return null;
        }
	}

	/**
	 * Walks every tile crossed with every source in the map's iteration order. Positions therefore
	 * line up between calls only if tileSources keeps the same order.
	 */
	public final List<MapTile> loadTileBatch() {
		List<MapTile> ret = new ArrayList<MapTile>();
		int index = 0;
		int skipped = 0;
		// Caps how many new pairs are queued per call.
		int maxBatchSize = 1000;
		Iterator<MapTile> tileit = download.getMapTiles().iterator();

		while(tileit.hasNext()){
			MapTile tile = tileit.next();
			Iterator<Map.Entry<String, TileSource>> tileSourceIt = tileSources.entrySet().iterator();
			while(tileSourceIt.hasNext()){
				Map.Entry<String, TileSource> next = tileSourceIt.next();
				index++;
				if(index <= startIndex){
					continue;
				}
				// Pairs already held by their cache, or whose source is null, are counted as done
				// instead of queued.
				if(next.getValue() != null && !next.getValue().contains(tile.zoom, tile.x, tile.y)){
					ret.add(new MapTile(next.getKey(), tile.x, tile.y, tile.zoom));
				}else{
					skipped++;
				}
					
				// Both breaks are needed to stop the inner and outer loops at the cap.
				if(ret.size() >= maxBatchSize){
					break;
				}
			}
			if(ret.size() >= maxBatchSize){
				break;
			}
		}
		// When called from getNext, this takes lock while this is already held, so the lock order
		// is the monitor first and then lock.
		if(skipped > 0){
			cachedTileCount+=skipped;
			startIndex+=skipped;
			updateDownloadedCount(skipped);
		}

		return ret;
	}
	
	/**
	 * Does nothing if already completed, so repeated calls only finish once.
	 */
	public void complete() {
        if (status == STATUS_COMPLETED) {
            return;
        }
        
        // Set before updateStatus so the final report shows the completed state.
        status = STATUS_COMPLETED;
        updateStatus();
        
        download.setDownloadComplete(true);
        this.providerUtils.updateMapDownload(download);

        // free the service and start the next queued download, if any
        synchronized (service) {
            // Both fields are cleared first. Otherwise enqueueDownload below would queue the next
            // download instead of starting it.
            service.downloading = false;
            service.downloadManager = null;
            MapDownload nextDownload = null;
            // Ids whose download no longer exists are dropped. The loop stops at the first one
            // found or when the queue is empty.
            while (!service.queuedDownloadIds.isEmpty() && nextDownload == null) {
                Long nextId = service.queuedDownloadIds.poll();
                if (nextId != null) {
                    nextDownload = service.mapsProviderUtils.getMapDownload(nextId);
                }
            }
            if (nextDownload != null) {
                service.enqueueDownload(nextDownload);
            } else if (download.isUpdate()) {
                MainActivity mainActivity = MapApplication.getInstance().getMainActivity();
                if (mainActivity != null) {
                    mainActivity.loadNotifications();
                }
            }
        }
	}
	
	/**
	 * The controller and provider utils are injected. The download, its sources and the service
	 * are given for each call.
	 */
	@AssistedFactory
    public interface Factory {
        MapDownloadManager create(
                MapDownload download,
                Map<String, TileSource> tileSources,
                MapDownloadService service
        );
    }
}
