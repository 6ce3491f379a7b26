/*
 * For a saved item of the known route type, builds its track and runs TrackStatsLoader on the
 * row's main dispatcher. It then fetches a remote thumbnail and passes it to ThumbnailSaver on
 * that dispatcher.
 */
package unnamed

import com.dalsatix.activities.savedLists.HikeSavedListRow
import com.dalsatix.locations.RemoteTrackThumbnailer
import com.dalsatix.locations.SavedItem
import com.dalsatix.locations.TrackThumbnailer
import kotlinx.coroutines.withContext

class SavedListThumbnailLoader(val item: SavedItem, val row: HikeSavedListRow) {
    suspend fun load() {
        // Other item types return silently, without logging.
        if (item.relatedType != HikeSavedListRow.knownRouteSavedItemType) return

        val elementModel = item.asElementModel()
        if (elementModel == null) {
            row.log.error("Unable to load ElementModel for thumbnail")
            return
        }

        val track = item.getTrack()
        if (track == null) {
            row.log.error("Unable to create track from SavedItem")
            return
        }

        withContext(row.mainDispatcher, TrackStatsLoader(row, track))

        // The thumbnail fetch runs in the caller's context, not on the main dispatcher.
        val thumbnailer: TrackThumbnailer = RemoteTrackThumbnailer(track)
        val bitmap = thumbnailer.getThumbnail()
        // A null bitmap skips the save without logging.
        bitmap?.let { withContext(row.mainDispatcher, ThumbnailSaver(row, track, it)) }
    }
}
