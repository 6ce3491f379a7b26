package com.dalsatix.maps

/** Limits of MapDownloadWork. */
object MapDownloadWorkerConstants {
    /** Tile downloads one worker keeps pending at once: the 200 that TileDownloadLoop keeps in flight. */
    const val CONCURRENT_DOWNLOADS = 200
}
