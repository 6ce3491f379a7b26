/*
 * Fetches a track thumbnail in the calling coroutine, then launches on the main dispatcher to show
 * it as the row's visible icon, but only while the icon's tag still equals the track id.
 */
package unnamed

import android.view.View
import com.dalsatix.activities.savedLists.TrackSavedListRow
import com.dalsatix.locations.Track
import com.dalsatix.locations.TrackThumbnailer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThumbnailLoadCoroutine(
    val thumbnailer: TrackThumbnailer,
    val row: TrackSavedListRow,
    val track: Track
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val thumbnail = thumbnailer.getThumbnail()
        // Views are only updated on the main thread, and invoke returns without waiting for this
        // launch to finish.
        p1.launch(Dispatchers.Main) {
            // A row rebound to another track in the meantime keeps its newer icon.
            if (row.getIcon().tag == track.id) {
                row.setIcon(thumbnail)
                row.setIconVisibility(View.VISIBLE)
            }
        }
    }
}
