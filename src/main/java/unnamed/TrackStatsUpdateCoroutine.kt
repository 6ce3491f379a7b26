/*
 * Suspending entry point that calls updateTrackStats on its fragment receiver.
 */
package unnamed

import com.dalsatix.activities.TrackStatsFragment

suspend fun TrackStatsFragment.trackStatsUpdateCoroutine() {
    updateTrackStats()
}
