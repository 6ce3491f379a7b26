/*
 * Caches a PNG thumbnail of one track in the app cache directory, rendering it on first request
 * and decoding the cached file after that. getThumbnail works on the IO dispatcher and returns
 * null when rendering leaves no file. deleteThumbnail removes the cached file, so the next request
 * renders again.
 */
package com.dalsatix.locations

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import com.dalsatix.MapApplication
import com.dalsatix.mapviews.overlays.MapTrack
import com.dalsatix.util.LogUtil
import java.io.BufferedOutputStream
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.TrackThumbnailRenderer

open class TrackThumbnailer(val track: Track) {
    /**
     * Open so that a subclass can supply a different MapTrack.
     */
    open fun createMapTrack(track: Track?): MapTrack {
        return MapTrack(track)
    }

    /**
     * Named by track id, so id 42 gives thumbnailimage42.png and each track has one cached file.
     */
    val filename: String
        get() = "thumbnailimage" + track.id.toString() + ".png"

    val file: File
        get() = File(MapApplication.getInstance().applicationContext.cacheDir, filename)

    private fun imageExists(): Boolean {
        return file.exists()
    }

    // Renders the track and writes it to the cached thumbnail file
    private suspend fun generateThumbnail() {
        withContext(Dispatchers.IO) {
            TrackThumbnailRenderer(this@TrackThumbnailer).render()
        }
    }

    /**
     * An existing file is reused with no freshness check, and decodeFile can still return null for
     * an unreadable file.
     */
    suspend fun getThumbnail(): Bitmap? {
        return withContext(Dispatchers.IO) {
            if (!imageExists()) {
                generateThumbnail()
            }
            if (!imageExists()) {
                return@withContext null
            }
            BitmapFactory.decodeFile(file.absolutePath)
        }
    }

    /**
     * Returns true when there is no file, so false only means a failed delete.
     */
    fun deleteThumbnail(): Boolean {
        val imageFile = file
        return if (!imageFile.exists()) {
            true
        } else imageFile.delete()
    }

    companion object {
        internal val logger = LogUtil.getLogger(TrackThumbnailer::class.java)
    }
}
