/*
 * Suspending wrapper that asks the fragment to refresh its track statistics.
 */
package unnamed

import com.dalsatix.activities.TrackStatsFragment

suspend fun runTrackStatsUpdate(fragment: TrackStatsFragment) {
    fragment.updateTrackStats()
}
