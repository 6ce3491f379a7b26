package com.dalsatix.services.mapDownload;

import android.provider.BaseColumns;

/**
 * Common constants used in the map download service.
 *
 */
public final class MapDownloadConstants implements BaseColumns {

    public static final int BUFFER_SIZE = 4096;

	// Download Status definitions.
	/**
	 * The download has just been requested
	 */
	public static final int STATUS_PENDING = 1;
	/**
	 * The download has started
	 */
	public static final int STATUS_RUNNING = 2;
	/**
	 * The download is paused
	 */
	public static final int STATUS_PAUSED = 3;
	/**
	 * This download has completed
	 */
	public static final int STATUS_COMPLETED = 11;
	/**
	 * Error in the file itself.
	 */
	public static final int STATUS_FILE_ERROR = 22;
	/**
	 * Error on the network.
	 */
	public static final int STATUS_NETWORK_ERROR = 21;
    /**
     * Error on the server.
     */
    public static final int STATUS_SERVER_ERROR = 23;
    /**
     * Unknown Error.
     */
    public static final int STATUS_UNKNOWN_ERROR = 24;

    /**
     * Number of worker threads startThreads creates for each download. They are numbered 1 to 4,
     * and each shares the same MapDownloadManager.
     */
    public static final int MAX_DOWNLOAD_THREAD = 4;
}
