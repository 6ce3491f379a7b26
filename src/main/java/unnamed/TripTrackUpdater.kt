/*
 * Syncs a trip computer's screen with its current track. With a track, it may rename and save the
 * track from its activity, and then shows the name unless the user is editing it. Without one, it
 * clears the name field and drops track stats. Both paths then refresh the stat list and the
 * record button.
 */
package unnamed

import android.widget.TextView

import com.dalsatix.activities.TripComputer
import com.dalsatix.activities.activitiesmenu.ActivityType
import com.dalsatix.statViews.StatView

import kotlinx.coroutines.CoroutineScope

class TripTrackUpdater(
    private val scope: CoroutineScope,
    private val computer: TripComputer,
) {
  fun update() {
    val currentTrack = computer.track
    if (currentTrack != null) {
      val trackNameView: TextView? = computer.trackNameField
      // While the name field has focus, it is left alone so typing is not overwritten, but the
      // refresh at the end still runs.
      if (trackNameView != null && !trackNameView.hasFocus()) {
        var activityType: ActivityType? = computer.findActivityType(null)
        // The computer's activityId is used only when the lookup with null finds nothing.
        if (activityType == null) {
          activityType = computer.findActivityType(computer.activityId)
        }
        // Without a context no name is generated, but the field still shows the current name.
        computer.context?.let { context ->
          val autoName =
            currentTrack.getRecordedTrackNameWithActivityId(
              context,
              computer.activitiesController,
              activityType
            )
          if (
            autoName != null && autoName != currentTrack.name
          ) { // Rename the track when the generated name differs from the current one.
            currentTrack.name = autoName
            currentTrack.save(true, false)
            computer.activityField?.setText(activityType?.displayName)
          }
        }
        trackNameView.setText(currentTrack.name, TextView.BufferType.EDITABLE)
      }
    } else {
      computer.trackNameField?.setText("")
      // Stats are gathered first and removed afterwards, so the list is not changed while it is
      // being iterated; a null isTrackStat keeps the view.
      val toRemove = ArrayList<StatView>()
      for (v in computer.statViews) {
        if (v.isTrackStat == true) toRemove.add(v)
      }
      computer.statViews.removeAll(toRemove.toSet())
    }
    computer.statViewListAdapter?.setItems(computer.statViews)
    computer.recordButtonListener?.updateRecordingStatus()
  }
}
