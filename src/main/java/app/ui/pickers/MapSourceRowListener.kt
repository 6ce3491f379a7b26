package app.ui.pickers

import app.download.MapSourceRowInfo

/**
 * Told when a map source row of a download changes, e.g. when its switch is toggled.
 */
interface MapSourceRowListener {
    fun updateDownloadInfo(info: MapSourceRowInfo)
}
