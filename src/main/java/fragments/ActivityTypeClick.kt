package fragments

import android.view.View
import androidx.navigation.fragment.findNavController
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.TripComputer
import com.dalsatix.activities.TripComputerDirections
import com.dalsatix.activities.activitiesmenu.ActivitiesMenuFragment
import activity.ActivityType as SelectedActivityType
import com.dalsatix.tutorials.TrackTutorialController
import unnamed.TrackTutorialLambda

/**
 * Opens the activities menu of the trip nav graph for a trip computer's activity field and picker
 * button, preselecting the activity chosen so far. The menu hands its pick back as a fragment
 * result, which goes to the trip computer's onSelected. Every [mode] opens the menu.
 */
class ActivityTypeClick(private val tripComputer: TripComputer, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        tripComputer.parentFragmentManager.setFragmentResultListener(
            ActivitiesMenuFragment.ACTIVTIES_MENU_RESULT,
            tripComputer
        ) { _, bundle ->
            bundle.getString(ActivitiesMenuFragment.RESULT_SELECT_ACTIVITY_ID)
                ?.let { tripComputer.activitiesController.findActivityById(it) }
                ?.let { tripComputer.onSelected(SelectedActivityType(it.id, it.displayName, it.oldIds, it.category)) }
            // The track tutorial waits at its select-activity step until a result comes back.
            if (tripComputer.trackTutorialController.tutorialProgress == TrackTutorialController.TrackTutorialPrompt.SELECT_ACTIVITY_PROMPT) {
                (tripComputer.activity as? MainActivity)?.ensureMainMapReady { TrackTutorialLambda(it) }
            }
        }
        tripComputer.findNavController().navigate(
            TripComputerDirections.navigateToActivitiesMenu(
                tripComputer.selectedActivityName,
                "trip computer",
                if (tripComputer.track != null) "existing" else "new"
            )
        )
    }
}
