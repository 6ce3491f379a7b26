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

/**
 * Caches one PNG per track in the app cache directory. createMapTrack is open so subclasses can
 * supply the MapTrack.
 */
open class TrackThumbnailer(private val track: Track) {
    open fun createMapTrack(track: Track?): MapTrack {
        return MapTrack(track)
    }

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
            val outputImageLength = 200
            val mTrack = createMapTrack(track)

            // skip tracks without any points
            val tracksMetaData = mTrack.trackMetaData
            // A zero max latitude or longitude is taken to mean no points, so a track whose
            // maximum is exactly 0 also gets no thumbnail.
            if (tracksMetaData.maxLat == 0.0 || tracksMetaData.maxLon == 0.0) {
                logger.debug("track {} is missing points", track.getName())
                return@withContext
            }

            // The thumbnail is a fixed 200x200 ARGB_8888 square.
            val bitmap = Bitmap.createBitmap(outputImageLength, outputImageLength, Bitmap.Config.ARGB_8888)
            // render the track and stamps
            track.renderer.renderTrack(Canvas(bitmap), mTrack)
            val ostream = BufferedOutputStream(file.outputStream())
            // PNG is lossless, so the quality argument 0 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, ostream)
            ostream.flush()
            ostream.close()
        }
    }

    suspend fun getThumbnail(): Bitmap? {
        return withContext(Dispatchers.IO) {
            // An existing file is reused as is. It is only regenerated after deleteThumbnail().
            if (!imageExists()) {
                generateThumbnail()
            }
            // This is checked again because generation writes nothing for tracks without points.
            if (!imageExists()) {
                return@withContext null
            }
            BitmapFactory.decodeFile(file.absolutePath)
        }
    }

    fun deleteThumbnail(): Boolean {
        val imageFile = file
        // A missing file counts as successfully deleted.
        return if (!imageFile.exists()) {
            true
        } else imageFile.delete()
    }

    companion object {
        private val logger = LogUtil.getLogger(TrackThumbnailer::class.java)
    }
}
