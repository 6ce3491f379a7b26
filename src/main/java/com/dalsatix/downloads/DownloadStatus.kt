package com.dalsatix.downloads

/**
 * Base class for various types of downloads.
 */
abstract class DownloadStatus {
    var totalSizeKb: Long = 0L
    var iconResource: Int = 0
    var description: String? = null
    private var indeterminate = false
    /**
     * Holds one of the companion constants. The is* checks compare against them, so any other
     * value matches none of them.
     */
    var status: Int = NOT_STARTED
    var uri: String? = null
    var name: String? = null
    var sizeReceivedKb: Long = 0L
    /**
     * When false, this download is left out of the shared download notification counts.
     */
    var showsNotification = true
    var allowDetails = true

    /**
     * Always reports zero.
     */
    val currentSpeed: Long
        get() = 0L

    val isDownloading: Boolean
        get() = status == DOWNLOADING

    val isError: Boolean
        get() = status == ERROR

    val isFinished: Boolean
        get() = status == FINISHED

    var isIndeterminate: Boolean
        get() = indeterminate
        set(value) {
            indeterminate = value
        }

    val isPaused: Boolean
        get() = status == PAUSED

    /**
     * These setters return this so calls can be chained.
     */
    fun setIconResource(iconResource: Int): DownloadStatus {
        this.iconResource = iconResource
        return this
    }

    fun setIndeterminate(indeterminate: Boolean): DownloadStatus {
        this.indeterminate = indeterminate
        return this
    }


    // Hidden from Java, where it would be ambiguous with the property setter of the same name.
    @JvmSynthetic
    fun setSizeReceivedKb(sizeReceivedKb: Long): DownloadStatus {
        this.sizeReceivedKb = sizeReceivedKb
        return this
    }

    fun shouldAllowDetails(): Boolean {
        return allowDetails
    }

    /**
     * Whether the download has additional info to show.
     */
    open fun hasMoreInfo(): Boolean {
        return false
    }

    /**
     * Pauses a download.
     */
    abstract fun pauseDownload()

    /**
     * Resumes a download.
     * @return true if the download was resumed properly.
     */
    abstract fun resumeDownload(): Boolean

    open fun showItem() {}

    companion object {
        const val NOT_STARTED = 0
        const val DOWNLOADING = 1
        const val PAUSED = 2
        const val FINISHED = 3
        const val ERROR = 4
    }
}
