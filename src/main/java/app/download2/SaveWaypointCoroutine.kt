/*
 * Saves the waypoint being edited. It copies the edited icon, notes, name and location onto it,
 * sends analytics for new, moved or restyled waypoints, saves it and updates its elevation. It
 * then resets the edit state and calls onWaypointSaved on the main dispatcher. If waypointLive
 * holds no Waypoint, nothing happens.
 */
package app.download2

import android.content.Context
import android.location.Location
import com.amplitude.ampli.MarkWaypoint
import com.amplitude.ampli.ampli
import com.dalsatix.locations.Waypoint
import com.dalsatix.locations.WaypointIcon
import kotlinx.coroutines.withContext
import app.sync3.GeometrySegment

suspend fun WaypointEditViewModel.saveWaypointCoroutine(context: Context) {
    (waypointLive.value as? Waypoint)?.apply {

        icon = selectedIcon

        // only send the amplitude event once for a new waypoint
        if ((waypointLive.value as GeometrySegment?)?.id ?: -1L < 0) {
            analyticsController.track(MarkWaypoint("main map", waypointLocation))
        }
        val recordingTracksController = trackRecordingController
        if (recordingTracksController.currentTrackId > -1) {
            trackId = recordingTracksController.currentTrackId
        }
        (notesLive.value as String?)?.let { notes = it }
        (nameLive.value as String?)?.let { name = it }
        (locationLive.value as Pair<*, *>?)?.let { pair ->
            (pair.first as Location?)?.let {
                val distance = it.distanceTo(location)
                // distanceTo returns metres, so a move of one metre or less is not reported.
                if (distance > 1) {
                    ampli.moveWaypoint()
                }
                location = it
            }
        }

        if (icon != waypoint?.icon) {
            val currentIcon = icon
            ampli.changeWaypointMarkerAttribute(
                markerType = currentIcon.markerType ?: "",
                markerColor = currentIcon.markerColor ?: "",
                markerDecoration = icon.markerDecoration
            )
        }

        persistWaypointIcon()

        save(true, true)

        elevationLookup.updateWaypoint(this)

        // Clearing these after the save leaves the editor ready for the next waypoint; postValue
        // allows this off the main thread.
        waypoint = null

        selectedIcon = WaypointIcon(null, null, null)
        iconLive.postValue(null)
        emojiLive.postValue(null)

        withContext(mainDispatcher) {
            onWaypointSaved(context)
        }
    }
}
