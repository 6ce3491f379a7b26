/*
 * Handles a result that carries a chosen activity id. It stores the id on the trip computer,
 * rebuilds the current track's name and shows the activity in its field. It then advances the
 * track tutorial when that tutorial is waiting on activity selection.
 */
package unnamed

import android.os.Bundle
import com.dalsatix.R
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.TripComputer
import com.dalsatix.tutorials.TrackTutorialController

class SelectedActivityResultListener(private val computer: TripComputer) : (String, Bundle) -> Unit {
    override fun invoke(
        requestKey: String,
        bundle: Bundle
    ) {
        val activityId = bundle.getString("selected_activity_id")
        // A missing or empty id skips every update, but the tutorial check below still runs.
        if (!activityId.isNullOrEmpty()) {
            computer.activityId = activityId
            val activityType = computer.findActivityType(activityId)
            computer.track?.let { track ->
                val mainContext = computer.context ?: return@let
                computer.activityField?.requestFocus()
                // The field's text is stored on the track before
                // getRecordedTrackNameWithActivityId runs on that same track.
                track.name = computer.trackNameField?.text.toString()
                track.name = track.getRecordedTrackNameWithActivityId(
                    mainContext,
                    computer.activitiesController,
                    activityType
                )
                computer.trackNameField?.setText(track.name)
                computer.log.info("new track name {}", track.name)
            }
            computer.activityField?.apply {
                // An unknown id gives a null type, so the field falls back to the prompt asking
                // for an activity.
                text = activityType?.displayName
                    ?: computer.getString(R.string.required_activity_prompt)
            }
        }
        // The host must be a MainActivity here, because any other host makes the cast throw.
        if (computer.trackTutorialController.tutorialProgress == TrackTutorialController.TrackTutorialPrompt.SELECT_ACTIVITY_PROMPT) {
            (computer.activity as MainActivity).ensureMainMapReady(CallbackAdapter(12, TrackTutorialLambda))
        }
    }
}
