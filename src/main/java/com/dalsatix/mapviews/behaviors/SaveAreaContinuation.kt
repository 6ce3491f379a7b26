/*
 * Saves a drawn area as the given track, then opens the save flow on the main dispatcher. The
 * track is uploaded and its stored locations replaced. Each waypoint on the area line is
 * renumbered and attached to the track. Waypoints held by the view model but missing from the line
 * are flagged.
 */
package com.dalsatix.mapviews.behaviors

import android.os.Bundle
import com.dalsatix.locations.Waypoint
import app.data.Track
import kotlinx.coroutines.withContext
import app.search.MultiTaskContinuation

class SaveAreaContinuation(
    private val track: Track,
    private val viewModel: AreaPlanningViewModel,
    private val locations: ArrayList<Waypoint>,
    private val titleSuggestions: ArrayList<String>,
) {
    suspend operator fun invoke() {
        track.uploadChanges(true, true)
        viewModel.locationsProviderUtils.run {
            // Deleting before inserting replaces the stored list instead of appending to it.
            deleteTrackLocations(track.trackId)
            insertLocations(track.trackId, locations)
        }

        val points = viewModel.areaPlanningLine.getWaypoints()
        // With no waypoints it logs and returns after the track and locations are already written,
        // so the save flow does not open.
        if (points == null) {
            AreaPlanningViewModel.logger.error("Unable to save area with no waypoints.")
            return
        }

        val addedPointIds = mutableListOf<Long>()
        points.forEachIndexed { i, wp ->
            addedPointIds.add(wp.rowId)
            // Order follows list position: the third point gets trackOrder 2.
            wp.trackOrder = i
            wp.trackId = track.trackId
            track.folder?.let { wp.syncFolder(it, true) }
            wp.uploadChanges(true, true)
        }

        viewModel.waypoints.filterNot { addedPointIds.contains(it.rowId) }.forEach {
            AreaPlanningViewModel.logger.info("Removing stale area waypoint")
            it.isSyncAll = true
        }

        val bundle = Bundle().apply {
            putString("user saveable item type", "AREA")
            putLong("user saveable item id", track.trackId)
            putStringArrayList("title suggestions", titleSuggestions)
            // True when the view model had no area record before this save.
            putBoolean("user saveable is new", viewModel.areaRecord == null)
            putBoolean("clear source info", true)
            putBoolean("peek drawer on open", true)
        }
        withContext(viewModel.mainDispatcher) {
            MultiTaskContinuation(viewModel, bundle).invoke()
        }
    }
}
