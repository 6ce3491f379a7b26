package unnamed

import com.dalsatix.activities.savedLists.TrackSavedListRow
import kotlinx.coroutines.CoroutineScope

class TrackEnabledToggleCoroutine(
    val row: TrackSavedListRow
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val track = row.locationProviderUtils.getTrack(row.trackId)
        // An unknown track id does nothing; otherwise the enabled flag flips and the change is
        // saved.
        if (track != null) {
            track.setEnabled(!track.enabled)
            track.save(false, true)
            row.app.mainActivity.invalidateDataProviders()
            track.analyticsController.track(TrackAnalyticsTask(track, 0))
        }
    }
}
