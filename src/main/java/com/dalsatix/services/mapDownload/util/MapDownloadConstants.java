package com.dalsatix.services.mapDownload.util;

import android.provider.BaseColumns;

public final class MapDownloadConstants implements BaseColumns {
    /*
     * Can't be instantiated
     */
    private MapDownloadConstants() {}

    // Download status codes
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_COMPLETED = 11;

    /**
     * Error codes sit in 21 to 24 and completed is 11. MapDownloadHelper checks the errors with a
     * literal range, so new error codes must fit it.
     */
    public static final int STATUS_FILE_ERROR = 22;

    public static final int STATUS_NETWORK_ERROR = 21;
    public static final int STATUS_SERVER_ERROR = 23;
    public static final int STATUS_UNKNOWN_ERROR = 24;

    public static final int BUFFER_SIZE = 4096;

    public static final int MAX_DOWNLOAD_THREAD = 4;
}
