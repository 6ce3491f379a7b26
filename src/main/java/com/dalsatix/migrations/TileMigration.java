/*
 * Moves saved map tiles from per-source directory caches into the newer tile store and removes the
 * old directories. doMigration returns at once and does the work on a new thread. For each map
 * source found, the thread looks for a folder named after the source's cache key under the
 * SavedMaps directory, copies each non-empty tile into the TileSource loaded for that key, and
 * deletes each tile from the old cache. Up to 20 attempts are allowed, counted in settings, and
 * the complete flag is only stored after every source has been processed.
 */
package com.dalsatix.migrations;

import com.nutiteq.components.MapTile;
import com.dalsatix.MapApplication;
import com.dalsatix.maps.LocalFileCache;
import com.dalsatix.maps.MapSource;
import com.dalsatix.maps.MapsProviderUtils;
import com.dalsatix.maps.TileSource;
import com.dalsatix.util.FileUtil;
import com.dalsatix.util.LogUtil;

import java.io.File;
import java.util.List;
import java.util.Iterator;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

public class TileMigration implements Migration {
	private final static String completeKey = "TileMigration.complete";
    private final static String attemptsKey = "TileMigration.attempts";
    private static final Logger log = LogUtil.getLogger(TileMigration.class);
    
    public TileMigration() {
        
    }
    
    @Override
    public boolean needed() {
    	boolean done = MapApplication.getInstance().getSettingsController().getBoolean(completeKey, false);
        int attempts = MapApplication.getInstance().getSettingsController().getInt(attemptsKey, 0);
        // A run that throws partway leaves the flag unset, so the migration is offered again until
        // the counter reaches 20.
        return !done && attempts < 20;
    }

    @Override
    public void doMigration(final Runnable completionBlock) {
    	Thread t = new Thread(new Runnable() {

			@Override
			public void run() {
				try {
			        int attempts = MapApplication.getInstance().getSettingsController().getInt(attemptsKey, 0);
			        log.debug("TileMigration Attempt " + attempts);
			        // Recorded on the worker thread before any tiles move, so an interrupted run
			        // still counts.
			        MapApplication.getInstance().getSettingsController().putInt(attemptsKey, ++attempts);
			        File cacheDir = MapApplication.getInstance().getFileUtil().getSubDirInAppDir("SavedMaps");
			        // With no SavedMaps directory the thread ends here, without setting the
			        // complete flag or posting the completion block.
			        if (cacheDir == null) {
						return;
					}
			        
			        List<MapSource> matchingSources = MapApplication.getInstance().getMapsProviderUtils().findMapSourcesBy(null, null, 0);
			        String cachePath = cacheDir.getAbsolutePath();
			        int finalCount = 0;
			        
			        log.debug("TileMigration found "+matchingSources.size()+" sources");
			        for (MapSource source : matchingSources) {
						log.debug("TileMigration migrate source "+source.getUniqueTileCacheKey());
			        	
						File cache = new File(cachePath, source.getUniqueTileCacheKey());
						if (!cache.exists()) {
							log.debug("TileMigration No cache dir found for "+source.getUniqueTileCacheKey());
			        		continue;
			        	}
			        	
			        	log.debug("TileMigration Migrating dir cache to db cache for key "+source.getUniqueTileCacheKey());
			            TileSource newCache = MapApplication.getInstance().getMapsProviderUtils().loadTileSource(source.getUniqueTileCacheKey());
			            LocalFileCache oldCache = new LocalFileCache(source.getUniqueTileCacheKey());
			            int count = 0;
			            // initialize must run before iterator is called; the finally below pairs
			            // it with deinitialize even if copying throws.
			            oldCache.initialize();
			            try {
			            Iterator<MapTile> it = oldCache.iterator();
			            if (it != null) {
				            while (it.hasNext()) {
				            	count++;
				                MapTile tile = it.next();
		                        byte[] data = oldCache.getTileImg(tile.zoom, tile.x, tile.y);
		                        if (data != null && data.length > 0) {
		                        	newCache.cache(tile.zoom, tile.x, tile.y, data);
		                        }
		                        // regardless of whether the data was good or not, delete it from the
		                        // old cache
		                        oldCache.delete(tile.zoom, tile.x, tile.y);
		                        // Progress is logged once per 100 tiles seen, empty ones included,
		                        // so at counts 100, 200 and so on.
		                        if (count % 100 == 0) {
		    			            log.debug("TileMigration migrated " + count + " tiles");
		                        }
				            }
			            }
			            log.debug("TileMigration Migrated " + count + " tiles for " + source.getUniqueTileCacheKey());
			            } finally {
			            	oldCache.deinitialize();
			            }
			            
			            finalCount += count;
			            
			            try {
			        		// A failed delete is only logged and the loop moves on; the complete
			        		// flag is still stored after the loop.
			        		FileUtils.deleteDirectory(cache);
			        	} catch (Exception e2) {
			        		log.error("TileMigration error deleting old cache");
			        	}
					}
			        
			        log.debug("TileMigration Migrated "+finalCount+" tiles");
			        
			        MapApplication.getInstance().getSettingsController().putBoolean(completeKey, true);
			        if (completionBlock != null) {
			            MapApplication.getInstance().runOnMainThread(completionBlock);
			        }

				} catch (Throwable t) {
					log.error("", t);
				}


			}
    	});
    	t.start();
    }
}
