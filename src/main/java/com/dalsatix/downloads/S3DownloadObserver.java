package com.dalsatix.downloads;

import java.io.File;

/**
 * Callbacks for one S3 download. downloadFailed also fires when startDownload itself throws.
 */
public interface S3DownloadObserver{
	/**
	 * called on a successful download
	 */
	public void downloadFinished(File file, DownloadStatus status);
	
	/**
	 * called when starting a download
	 */
	public void downloadStarted();
	
	/**
	 * called when an error has occurred
	 */
	public void downloadFailed();
}
