/*
 * Turns one map download record into an item for the shared download-status list. The constructor
 * fills in the name, description, estimated total size and icon from the record and its map
 * source. updateDescription rewrites the text as progress comes in. resume, pause and showItem
 * hand work to the application's map download controller and main view, always by the record's id.
 * The record held in mMapDownload is shared by every method.
 */
package com.dalsatix.services.mapDownload;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.activities.details.AbstractBaseDetails;
import com.dalsatix.downloads.DownloadStatus;
import com.dalsatix.maps.MapDownload;
import com.dalsatix.maps.MapSource;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

class MapDownloadStatus extends DownloadStatus {
    private static final Logger log = LogUtil.getLogger(MapDownloadStatus.class);
    
    private MapDownload mMapDownload;
    
    MapDownloadStatus(MapDownload mapDownload) {
		mMapDownload = mapDownload;
        uri = mMapDownload.getContentUri();

		setName(mMapDownload.getName());
		
		MapSource mapSource = mMapDownload.getMapSource();
		// Without a map source only an error description is set, so the total size and the icon
		// stay at whatever DownloadStatus starts with.
		if (mapSource != null) {
		    setDescription(mapSource.getTitle() + " " + mMapDownload.getTileCount() + " " + MapApplication.getInstance().getString(R.string.tiles));
		    // Estimated size is tile count times the source's average tile size times 1024; for
		    // example, 200 tiles at an average of 15 give 3,072,000.
		    setTotalSize(mMapDownload.getTileCount() * mapSource.getAverageTileSize() * 1024);
		    setIconResource(mapSource.getIconResource());
        } else {
            setDescription("Error, map source not found");
        }
	}

    void updateDescription(int downloadedTileCount) {
        MapSource mapSource = mMapDownload.getMapSource();
        if (mapSource != null) {
            // Clamped so the text never reports more than the total; for example, 105 downloaded
            // of 100 is shown as "100 of 100".
            if (downloadedTileCount > mMapDownload.getTileCount()) {
                downloadedTileCount = mMapDownload.getTileCount();
            }
            setDescription(mapSource.getTitle() + " " + downloadedTileCount + " of " + mMapDownload.getTileCount() + " " + MapApplication.getInstance().getString(R.string.tiles));
        }
    }

	@Override
	public boolean resume() {
		MapApplication.getInstance().getMapDownloadController().startDownload(mMapDownload.getId());
		return true;
	}

	@Override
	public void pause() {
		// This should stop the transfer
		MapApplication.getInstance().getMapDownloadController().stopDownload(mMapDownload.getId());
		
		setStatus(2);
	}

	@Override
	public void showItem() {
	    try {
            // The details screen class is looked up by the record's runtime class and built by
            // reflection, so a failed lookup, instantiation or cast lands in the catch below.
            Class detailsClass = MapApplication.getInstance().getDetailsClassDelegate().detailsClassForClass(mMapDownload.getClass());
            AbstractBaseDetails newDetails = (AbstractBaseDetails) detailsClass.newInstance();
            
            // reload the mapDownload object for this details
            newDetails.setDetailsObject(MapApplication.getInstance().getMapsProviderUtils().getMapDownload(mMapDownload.getId()));
            MainActivity mainActivity = MapApplication.getInstance().getMainActivity();
            mainActivity.setMainView(newDetails);
        } catch (Exception e) {
            log.error("", e);
        }
	}

	@Override
	public boolean hasMoreInfo() {
		return true;
	}
}
