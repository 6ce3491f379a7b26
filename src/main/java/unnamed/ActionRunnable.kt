package unnamed

import android.location.Location
import android.os.Bundle
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.locations.Track
import com.dalsatix.locations.Waypoint
import com.dalsatix.saveObjectFragments.UserSaveableObjectType
import com.dalsatix.saveObjectFragments.viewModels.EditWaypointViewModel
import com.dalsatix.statViews.StatView
import com.dalsatix.statViews.StatViewListAdapter
import ly.iterative.itly.Itly

/**
 * Runs one deferred action, picked by kind, on the payload and context its maker hands it (the
 * kinds are those of the first commit's TrackElementModelAction). A payload or context of another
 * type than its kind expects throws ClassCastException.
 */
class ActionRunnable(private val kind: Int, private val payload: Any?, private val context: Any?) : Runnable {

    override fun run() {
        when (kind) {
            16 -> {
                val location = payload as Location
                val waypoint = context as Waypoint
                // A move is reported only when the new location is more than 1 meter from the
                // stored one.
                if (location.distanceTo(waypoint.location) > 1.0f) {
                    Itly.moveWaypoint()
                }
            }
            17 -> {
                val waypoint = payload as Waypoint
                val model = context as EditWaypointViewModel
                // Icons are compared with equals, so an equal copy of the original is not
                // reported.
                if (waypoint.icon != model.originalIcon) {
                    Itly.changeWaypointMarkerAttribute(
                        waypoint.icon.markerColor ?: "",
                        waypoint.icon.markerType ?: "",
                        waypoint.icon.markerDecoration
                    )
                }
            }
            20 -> {
                val track = payload as Track
                val app = context as MapApplication
                // Opens the save screen for the new track; the keys are the ones the save-object
                // destination reads.
                val args = Bundle()
                args.putString("user saveable item type", UserSaveableObjectType.TRACK.name)
                args.putLong("user saveable item id", track.id)
                args.putBoolean("user saveable is new", true)
                args.putBoolean("clear source info", true)
                app.mainActivity.navigateFromMap(R.id.action_global_save_object, args, false)
            }
            21 -> {
                val adapter = payload as StatViewListAdapter
                @Suppress("UNCHECKED_CAST")
                val stats = context as List<StatView>
                adapter.clear()
                adapter.addAll(stats)
            }
        }
    }
}
