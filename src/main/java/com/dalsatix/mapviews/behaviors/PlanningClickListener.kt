package com.dalsatix.mapviews.behaviors

import com.dalsatix.util.showDefaultToast
import android.content.Context
import android.view.View
import androidx.lifecycle.viewModelScope
import com.amplitude.ampli.SaveArea
import com.amplitude.ampli.ampli
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Track
import kotlinx.coroutines.launch
import com.dalsatix.mapbox.interaction.DrawingMode
import androidx.appcompat.content.res.AppCompatResources
import app.util3.DateFormats
import app.util3.GeoUtils2

/**
 * action 0 saves the area, 1 switches to the next draw mode, 2 clears the selection, and any other
 * value cancels the edit.
 */
class PlanningClickListener(private val fragment: AreaPlanningBehavior, val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val context: Context? = fragment.overlayView?.context
                with(fragment) {
                    viewModel.apply {
                        val logger = AreaPlanningViewModel.logger
                        // The analytics event is sent before any validation, so it is logged even
                        // when nothing gets saved. The first argument is true when no area exists
                        // yet.
                        ampli.saveArea(
                            !hasArea,
                            SaveArea.RoutingMode.POINT_TO_POINT,
                            globalMobilePropertyGroup.carrier,
                            "map",
                            globalMobilePropertyGroup.isCellular,
                            SaveArea.DrawingMode.valueOf(
                                areaPlanningLine.drawingMode.toConstantName()
                            ),
                            SaveArea.EventSource.ROUTE_PLANNING_BEHAVIOR,
                            globalMobilePropertyGroup.isRecording,
                            globalMobilePropertyGroup.isOnline
                        )
                        val currentAreaPlanningLine: AreaPlanningLine = areaPlanningLine
                        val currentPoints = currentAreaPlanningLine.points
                        val currentCoordinates = currentAreaPlanningLine.coordinates
                        // If either the points or the coordinates are null or empty, the click
                        // only logs an error.
                        if (currentPoints.isNullOrEmpty() || currentCoordinates.isNullOrEmpty()) {
                            logger.error("Area planning has nothing to save.")
                        } else {
                            val suggestions = ArrayList<String>()
                            // An existing area's name is the only title suggestion.
                            areaRecord?.getName()?.let { suggestions.add(it) }
                            val pointsToSave = areaPlanningLine.points
                            if (pointsToSave.isNullOrEmpty()) {
                                logger.error("No points, saveWithTitleSuggestions has nothing to save.")
                            } else {
                                val pointList = areaPlanningLine.pointList ?: emptyList()
                                val convertedLocations = GeoUtils2.pointsToLocations(pointList).toMutableList()
                                var record: Track? = areaRecord
                                if (record == null) {
                                    // A new record is built only for more than one point. A single
                                    // point leaves record null and leads to the invalid-area
                                    // branch.
                                    record = if (pointsToSave.size > 1) {
                                        Track().apply {
                                            setLocations(convertedLocations)
                                            setType("polygon")
                                            setCreateTime(System.currentTimeMillis())
                                            setEnabled(true)
                                            setColor(settingsController.getNextTrackColor())
                                            setName(
                                                MapApplication.instance
                                                    .getString(R.string.new_area_title) + " " + DateFormats.formatDateTime(
                                                    System.currentTimeMillis()
                                                )
                                            )
                                        }
                                    } else {
                                        null
                                    }
                                }
                                when {
                                    // Also rejected when the point list fails the isSimple check.
                                    // The user sees a toast and nothing is saved.
                                    record == null || !GeoUtils2.isSimple(areaPlanningLine.pointList) -> {
                                        context?.let {
                                            it.showDefaultToast(
                                                R.string.invalid_area, true)
                                        }
                                        logger.error("no valid polygon, error toast, saveWithTitleSuggestions has nothing to save.")
                                    }

                                    else -> {
                                        when {
                                            // A new record already holds the converted points, so
                                            // only its start time is refreshed. An existing record
                                            // gets the new points and recomputed stats and point
                                            // count.
                                            areaRecord == null -> {
                                                record.apply { setCreateTime(System.currentTimeMillis()) }
                                            }

                                            else -> {
                                                record.apply {
                                                    setLocations(convertedLocations)
                                                    updateTrackStats()
                                                    updateTrackPointCount()
                                                }
                                            }
                                        }
                                        // Set on both paths, so an existing record is also stored
                                        // as an active polygon.
                                        record.setType("polygon")
                                        record.setEnabled(true)
                                        val track: Track = record
                                        // Runs on ioDispatcher, which is why LiveData is updated
                                        // with postValue rather than setValue.
                                        viewModelScope.launch(ioDispatcher) {
                                            // areaRecord is set before the save, so a later click
                                            // updates this record instead of building another one.
                                            areaRecord = track
                                            areaRecordLiveData.postValue(track)
                                            val latLngPoints =
                                                convertedLocations

                                            val isSaved = saveTrackAndPoints(
                                                track,
                                                emptyList(),
                                                latLngPoints,
                                                false,
                                                false
                                            )
                                            // On a failed save the user gets a toast, and
                                            // elevation profiles and title suggestions are
                                            // skipped.
                                            if (!isSaved) {
                                                postToastMessage(R.string.area_save_error)
                                            } else {
                                                val selectedItem = selectedItem

                                                val selectedList =
                                                    selectedItem?.let { listOf(it) }
                                                        ?: emptyList()
                                                fetchElevationProfiles(
                                                    track,
                                                    selectedList,
                                                    0.0,
                                                    latLngPoints,
                                                    true
                                                )


                                                // Suggestions are shown only when an existing name
                                                // was found.
                                                if (suggestions.isNotEmpty()) {
                                                    areaTitleSuggestionsLiveData.postValue(
                                                        suggestions
                                                    )
                                                    showTitleSuggestions.postValue(true)
                                                }
                                            }

                                        }
                                    }
                                }
                            }
                        }
                    }

                }
            }

            1 -> {
                val app = fragment.app
                fragment.removeArcMenu()
                val modes = DrawingMode.entries
                with(fragment) {
                    val currentMode = drawingMode
                    currentMode.ordinal.let {
                        // Modes cycle by ordinal and wrap around. For example, with 3 modes and
                        // ordinal 2, the next mode is modes[0]. The button icon shows modes[1],
                        // the mode the following tap will select.
                        val nextMode = modes[(it + 1) % modes.size]
                        val newMode = modes[(it + 2) % modes.size]
                        drawingMode = nextMode
                        overlayBinding?.toggleDrawModeFab?.setImageDrawable(
                            AppCompatResources.getDrawable(app.mainActivity, newMode.drawableResId)
                        )

                        viewModel.apply {
                            // The new mode is pushed into the segmented line and redrawn, so
                            // the map editing state matches the button.
                            areaPlanningLine.setDrawingMode(nextMode)
                        }
                    }

                    // A toast shows the label of the mode just selected.
                    app.showDefaultToast(drawingMode.activatedStringResId, false)
                }
            }

            2 -> {
                // Null clears the current selection.
                fragment.viewModel.updateSelectedItem(null)
            }

            else -> {
                fragment.cancelEdit()
            }
        }
    }
}
