/*
 * Suspend block that shows a loaded bitmap as the icon of a saved-track row.
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import com.dalsatix.activities.savedLists.TrackSavedListRow
import com.dalsatix.locations.Track
import kotlinx.coroutines.CoroutineScope

class SetTrackIconCoroutine(private val row: TrackSavedListRow, private val track: Track, private val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The icon is set only while its tag still equals this track's id and the row is
        // unchecked. Otherwise, for example when the tag now names another track, the row keeps
        // its current icon.
        if (this.row.icon.tag == this.track.id && !this.row.isChecked) {
            this.row.setIcon(bitmap)
            this.row.setIconVisibility(View.VISIBLE)
        }
    }
}
