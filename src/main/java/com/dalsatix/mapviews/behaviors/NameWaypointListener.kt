/*
 * Saves the name dialog's input onto a waypoint and attaches it to the matching point of the
 * route-planning line. Non-empty title and notes are copied, the type is set to 0, and the
 * waypoint gets the editing track's id.
 */
package com.dalsatix.mapviews.behaviors

import android.text.TextUtils
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import com.dalsatix.subviews.EnterNameDialog

class NameWaypointListener(
    val mapBehavior: RoutePlanningBehavior,
    val waypoint: Waypoint,
    val point: SegmentedLinePointFeature,
) :
    EnterNameDialog.NameDialogListener {
    override fun saveButtonAction(dialog: EnterNameDialog) {
        val line = mapBehavior.planningLine
        // Called before any field changes, so the line state is pushed even when title and notes
        // are empty.
        line?.pushLineState()
        // Empty input keeps the waypoint's existing name rather than clearing it.
        if (!TextUtils.isEmpty(dialog.getTitle())) {
            waypoint.setName(dialog.title)
        }
        if (!TextUtils.isEmpty(dialog.notes)) {
            waypoint.setNotes(dialog.notes)
        }
        waypoint.setType(0)
        mapBehavior.editingTrack?.let { track ->
            waypoint.setTrackId(track.id)
        }
        line?.let { line ->
            line.segmentedLine?.let { segmentedLine ->
                line.segmentedLineInteraction.prepareForUpdate()
                val features = segmentedLine.features

                features?.let {
                    for (f in features) {
                        // Only the first point equal to point gets the waypoint; update runs once
                        // and the loop stops.
                        if (f == point) {
                            f.data = waypoint
                            line.segmentedLineInteraction.update(segmentedLine)
                            break
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancelling leaves the waypoint and line unchanged.
     */
    override fun cancelButtonAction(dialog: EnterNameDialog) {
    }
}
