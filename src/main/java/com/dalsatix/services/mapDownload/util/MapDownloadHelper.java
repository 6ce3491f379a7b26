package com.dalsatix.services.mapDownload.util;

public class MapDownloadHelper {
    
    private MapDownloadHelper() {
        super();
    }
    
    /**
     * @return true if the status corresponds to an error that occured during
     *         the download
     */
    public static boolean isStatusError(int status) {
        // Any status from 21 to 29 counts as an error. That covers all four error codes.
        return (status >= 21 && status < 30);
    }

    /**
     * @return true if the status corresponds to a completed download
     */
    public static boolean isStatusCompleted(int status) {
        return MapDownloadConstants.STATUS_COMPLETED == status;
    }

}
