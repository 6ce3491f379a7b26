/*
 * Applies a track direction download result to a turn-by-turn screen. On success it installs the
 * track data and starts navigation; any other result marks navigation as unavailable.
 */
package unnamed

import com.dalsatix.directions.TrackDirectionDownloadResult
import com.dalsatix.services.carservice.screen.TurnByTurnScreen

class TrackDirectionResultHandler(private val result: TrackDirectionDownloadResult, private val screen: TurnByTurnScreen) {
    suspend fun handle() {
        when (result) {
            is TrackDirectionDownloadResult.Success -> {
                screen.directionData = result.trackDirectionData
                // This passes the field assigned just above, so that assignment must come first.
                screen.turnByTurnRouteDataProvider.setTrackDirectionData(screen.directionData)
                screen.mapboxSurfaceListener.invalidateDataProviders()
                screen.startNavigation()
                screen.invalidate()
            }
            else -> {
                screen.navNotAvailable()
            }
        }
    }
}
