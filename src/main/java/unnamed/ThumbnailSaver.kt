package unnamed

import android.graphics.Bitmap
import android.view.View
import com.dalsatix.activities.savedLists.HikeSavedListRow
import com.dalsatix.locations.Track
import kotlinx.coroutines.CoroutineScope

/** Shows the fetched thumbnail as the row's icon; runs on the main dispatcher. */
class ThumbnailSaver(val row: HikeSavedListRow, val track: Track, val bitmap: Bitmap) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        row.setIcon(bitmap)
        row.setIconVisibility(View.VISIBLE)
    }
}
