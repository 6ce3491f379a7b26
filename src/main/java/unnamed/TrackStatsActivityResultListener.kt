/*
 * Applies an activity chosen for a track on the track stats screen. With a non-empty activity id
 * and a non-negative track id, the stored track's activity list becomes just that id, a blank or
 * default name is replaced by one derived from the activity, and the track is saved. Whether or
 * not a track was updated, a pending select-activity tutorial step passes ActivitySelectionAction,
 * wrapped in a FunctionConsumer, to the main activity's ensureMainMapReady.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.TrackStatsFragment
import com.dalsatix.locations.Track
import com.dalsatix.tutorials.TrackTutorialController

internal class TrackStatsActivityResultListener(
    private val trackStatsFragment: TrackStatsFragment,
    private val parentFragment: Fragment
) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        val activityId = result.getString("selected_activity_id")
        if (!activityId.isNullOrEmpty() && trackStatsFragment.trackId >= 0) {
            val track = trackStatsFragment.locationsProviderUtils
                .getTrack(trackStatsFragment.trackId)
            if (track != null) {
                track.activity.clear()
                track.activity.add(activityId)
                val context = parentFragment.context
                // Renaming is skipped while the parent fragment has no context; the activity
                // change is still saved.
                if (context != null &&
                    (track.name == null || track.name?.isEmpty() == true || track.name == Track.getDefaultName())
                ) {
                    track.name = track.getDefaultName(
                        context,
                        trackStatsFragment.activitiesController.findActivityById(activityId)
                            ?.displayNameResId
                    )
                }
                track.save(true, false)
            } else {
                TrackStatsFragmentLambda(trackStatsFragment, 1)
            }
        }

        // The track tutorial waits for an activity to be selected
        if (trackStatsFragment.trackTutorialController.tutorialProgress ==
            TrackTutorialController.TrackTutorialPrompt.SELECT_ACTIVITY_PROMPT
        ) {
            ((trackStatsFragment.activity as MainActivity).ensureMainMapReady(FunctionConsumer(11, ActivitySelectionAction)))
        }
    }
}
