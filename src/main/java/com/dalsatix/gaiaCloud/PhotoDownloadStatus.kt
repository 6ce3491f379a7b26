/*
 * Describes photo downloading as an indeterminate status with no notification; pausing does
 * nothing and resumeDownload reports false.
 */
package com.dalsatix.gaiaCloud

import com.dalsatix.R
import com.dalsatix.downloads.DownloadStatus

class PhotoDownloadStatus : DownloadStatus() {
    init {
        this.uri = "/photodownload"
        this.iconResource = R.drawable.topbar_camera
        this.showsNotification = false
        this.isIndeterminate = true
        this.allowDetails = false
    }

    override fun pauseDownload() {
        // no-op
    }

    override fun resumeDownload() = false
}
