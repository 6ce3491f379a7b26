/*
 * Builds a GeometryDraft for a track and names the PNG thumbnail file in the application cache
 * directory, keyed by the helper track's trackId.
 */
package app.data

import app.thumbnail.GeometryDraft
import com.dalsatix.MapApplication
import java.io.File
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class TrackThumbnailHelper(val track: Track) {
    open fun createThumbnailTask(track: Track?): GeometryDraft {
        return GeometryDraft(track)
    }

    val thumbnailFile: File
        get() = File(MapApplication.getInstance().applicationContext.cacheDir, "thumbnailimage" + track.trackId + ".png")

    companion object {
        val logger: Logger = LoggerFactory.getLogger(TrackThumbnailHelper::class.java)
    }
}
