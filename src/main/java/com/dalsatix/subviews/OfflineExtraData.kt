/*
 * Base type for an optional offline-download extra: subclasses supply text resources, keep an
 * on/off choice, push it into the downloader and estimate its size.
 */
package com.dalsatix.subviews

import com.mapbox.maps.CoordinateBounds
import com.dalsatix.util.MapDownloadCreator

abstract class OfflineExtraData {
    abstract val titleText: Int
    abstract val descriptionText: Int
    /**
     * Holds the last size estimate a subclass wrote; it stays zero until calculateSizeKb has run.
     */
    var calculatedSizeKb: Long = 0

    abstract fun initialize(downloader: MapDownloadCreator)
    abstract fun isEnabled(): Boolean
    abstract fun setEnabled(enabled: Boolean, downloader: MapDownloadCreator)
    abstract fun calculateSizeKb(bounds: CoordinateBounds, callback: (Long) -> Unit)
}
