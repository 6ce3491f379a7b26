package unnamed

import com.dalsatix.activities.savedLists.HikeSavedListRow
import com.dalsatix.locations.Track
import com.dalsatix.util.UnitUtils
import kotlinx.coroutines.CoroutineScope

/** Puts the track's total distance on the row as its summary; runs on the main dispatcher. */
class TrackStatsLoader(val row: HikeSavedListRow, val track: Track) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        row.setSummary(UnitUtils.getDistanceString(track.statistics.totalDistance))
    }
}
