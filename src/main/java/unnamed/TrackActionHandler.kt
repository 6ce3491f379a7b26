/*
 * Applies a track to a target chosen at call time: editing or turn-by-turn routing on a main map
 * behavior, a stats refresh on a stat view. The action picks the cast, so a target of another type
 * throws ClassCastException.
 */
package unnamed

import com.dalsatix.locations.Track
import com.dalsatix.mapviews.behaviors.MainMapBehavior
import com.dalsatix.statViews.StatView
import com.dalsatix.util.ItlyEventSource

/**
 * With [action] 0 starts editing [track], with 1 starts turn-by-turn routing along it;
 * any other value updates a stat view from it.
 */
class TrackActionHandler(
    private val track: Track,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (action) {
            0, 1 -> invoke(target as MainMapBehavior)
            else -> invoke(target as StatView)
        }
    }

    private fun invoke(behavior: MainMapBehavior) {
        when (action) {
            0 -> {
                // Polygon wins when both flags are set; a track that is neither polygon nor route
                // is cropped.
                if (track.isPolygon) behavior.startAreaEditing(track, ItlyEventSource.EDIT_ELEMENT_ACTION)
                else if (track.isRoute) behavior.startRouteEditing(track, ItlyEventSource.EDIT_ELEMENT_ACTION)
                else behavior.startTrackCropping(track, ItlyEventSource.EDIT_ELEMENT_ACTION)
            }
            else -> behavior.startTurnByTurnRouting(track)
        }
    }

    private fun invoke(statView: StatView) {
        statView.updateFromTrack(track)
    }
}
