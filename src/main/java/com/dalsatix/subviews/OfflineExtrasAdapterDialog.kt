/*
 * Host contract for the extras adapter: downloader access, maximum zoom and a total-size refresh.
 */
package com.dalsatix.subviews

import com.dalsatix.util.MapDownloadCreator

interface OfflineExtrasAdapterDialog {
    fun updateTotalSize()
    fun getDownloader(): MapDownloadCreator
    fun getSelectedMaxZoom(): Short
}
