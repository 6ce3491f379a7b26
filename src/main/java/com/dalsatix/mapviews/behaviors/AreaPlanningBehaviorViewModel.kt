/*
 * Backs the screen for drawing or editing a polygon area on the map: it listens to the planning
 * line's point and line events and publishes the selected point, validity, area and perimeter
 * through one state flow. One-shot requests for the UI (end planning, save and exit, refit the
 * bounds) go through a second flow, and each stays set until the UI acknowledges it with
 * planningEnded, savedAndExited or updatedMapBounds. Editing starts in editExistingArea, which
 * loads a track's segmented waypoints into the line. save turns the line's coordinates into a
 * polygon track, rewrites its track points and waypoints, and deletes waypoints that were dropped.
 * initializeAreaPlanningLine must run before line events can reach this listener, and
 * saveState/restoreState carry the edited track across recreation by its id.
 */
package com.dalsatix.mapviews.behaviors

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMeasurement
import com.dalsatix.MapApplication
import com.dalsatix.R
import com.dalsatix.analytics.AnalyticsController
import com.dalsatix.analytics.propertygroups.GlobalMobilePropertyGroup
import com.dalsatix.gps.CustomGpsProvider
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.Track
import com.dalsatix.locations.TrackWaypointSegmenter
import com.dalsatix.locations.Waypoint
import com.dalsatix.mapbox.interaction.SegmentedLineLineStringFeature
import com.dalsatix.mapbox.interaction.SegmentedLinePointFeature
import com.dalsatix.uiUtil.UIUtils
import com.dalsatix.util.GeometryUtil
import com.dalsatix.util.LogUtil
import com.dalsatix.util.UnitUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.getFromEnd
import javax.inject.Inject

@HiltViewModel
class AreaPlanningBehaviorViewModel @Inject constructor() :
    ViewModel(), PlanningLineListener {

    /**
     * title holds a string resource id. area and perimeter stay null until the first
     * updateAreaMetrics call, and from then on they are 0.0 whenever the line has no coordinates.
     */
    data class ViewState(
        val title: Int = R.string.create_area,
        val isValid: Boolean = false,
        val area: Double? = null,
        val perimeter: Double? = null,
        val selectedFeature: SegmentedLinePointFeature? = null,
    )

    /**
     * Because these are values in a StateFlow, setting a flag that is already true emits nothing,
     * so the UI must clear each flag through its acknowledge method before the same event can be
     * seen again.
     */
    data class ViewEvents(
        val endPlanning: Boolean = false,
        val saveAndExitBundle: Bundle? = null,
        val needsBoundsRefresh: Boolean = false
    )

    /**
     * A null value means a new area is being created, and save branches on this for the create
     * time, the locations update and the "is new" flag.
     */
    var editingTrack: Track? = null
    /**
     * Holds the waypoints the edited track had when it was loaded, so save can delete those no
     * longer on the line. It stays empty for a new area, so nothing is deleted then.
     */
    private val trackWaypoints = arrayListOf<Waypoint>()
    var requestedPosition: Point? = null
    /**
     * Ensures the line's initial features are created and attached only once; later calls to
     * initializeAreaPlanningLine only re-set the annotation factory.
     */
    private var planningLineInitialized = false
    /**
     * Kept so the snackbar can be dismissed once the user changes the line; the detach listener
     * set in showStartPointSnackbar also clears it.
     */
    private var startPointSnackbar: com.google.android.material.snackbar.Snackbar? = null

    @Inject lateinit var analyticsController: AnalyticsController
    @Inject lateinit var areaPlanningLine: AreaPlanningLine
    @Inject lateinit var app: MapApplication
    @Inject lateinit var gpsProvider: CustomGpsProvider
    @Inject lateinit var locationsProviderUtils: LocationsProviderUtils
    @Inject lateinit var globalMobilePropertyGroup: GlobalMobilePropertyGroup
    @Inject lateinit var trackWaypointSegmenter: TrackWaypointSegmenter

    companion object {
        private val logger = LogUtil.getLogger(AreaPlanningBehaviorViewModel::class.java)
    }

    init {
        // Fills the lateinit fields from the application component during construction, so every
        // method can use them as soon as the object exists.
        MapApplication.getInstance().applicationComponent.inject(this)
    }

    private val _viewState = MutableStateFlow(ViewState())
    val viewState = _viewState.asStateFlow()

    private val _viewEvents = MutableStateFlow(ViewEvents())
    val viewEvents = _viewEvents.asStateFlow()

    fun clearSelection() {
        selectFeature(null)
    }

    /**
     * Re-enables and saves the edited track, if there is one, and then ends planning without
     * writing any of the line's changes.
     */
    fun confirmClear() {
        editingTrack?.enabled = true
        editingTrack?.save(true, true)
        endAreaPlanning()
    }

    /**
     * A null track is ignored. Otherwise the title switches to the edit string, the track's own
     * rendering is hidden only when isEditingArea holds, and the segmenter's waypoints are both
     * kept for save's delete pass and loaded into the line before the map is asked to refit its
     * bounds.
     */
    fun editExistingArea(track: Track?) {
        if (track == null) return

        editingTrack = track
        _viewState.update { it.copy(title = R.string.edit_area) }

        MapApplication.getInstance().mainActivity.mapFragment.mainBehavior?.let { mainBehavior ->
            if (isEditingArea()) {
                mainBehavior.hideArea(track)
            }
        }

        val waypointSegmentData =
            trackWaypointSegmenter.calculateTrackWaypointSegmentData(track)
        trackWaypoints.clear()
        trackWaypoints.addAll(waypointSegmentData.waypoints)
        areaPlanningLine.loadRoute(waypointSegmentData)
        _viewEvents.update { it.copy(needsBoundsRefresh = true) }
    }

    /**
     * Reached from confirmClear and from save, on its success path and on its invalid-area paths;
     * after release the line needs initializing again.
     */
    fun endAreaPlanning() {
        _viewEvents.update { it.copy(endPlanning = true) }
        areaPlanningLine.release()
    }

    /**
     * Returns null when there is no GPS fix or no selected point. Otherwise it gives the Turf
     * distance in meters from the fix to the point and the bearing from the fix toward the point,
     * both formatted for display.
     */
    fun featureDistanceAndDirection(): Pair<String, String>? {
        val location = gpsProvider.location
        val curFeature = viewState.value.selectedFeature

        if (location == null || curFeature == null) {
            return null
        }

        val distance =
            TurfMeasurement.distance(
                curFeature.geometry as Point,
                GeometryUtil.pointFromLocation(location),
                TurfConstants.UNIT_METERS,
            )
        val distanceString =
            UnitUtils.getDistanceString(distance)
        val direction =
            UnitUtils.getBearingString(
                location.bearingTo(
                    GeometryUtil.locationFromPoint(curFeature.geometry as Point)
                ).toDouble()
            )
        return Pair(distanceString, direction)
    }

    /**
     * Safe to call when no snackbar is showing; the reference is dropped after dismissing.
     */
    fun hideStartPointSnackbar() {
        startPointSnackbar?.dismiss()
        startPointSnackbar = null
    }

    /**
     * The first call registers this object as the line's listener and attaches features seeded
     * from requestedPosition. Any later call, such as after the view is recreated, only re-sets
     * the manager's annotation factory to the planning one.
     */
    fun initializeAreaPlanningLine() {
        if (!planningLineInitialized) {
            areaPlanningLine.planningLineListener = this
            val initialFeatures =
                areaPlanningLine.createInitialFeatures(requestedPosition)
            areaPlanningLine.attachLine(initialFeatures)
            planningLineInitialized = true
        } else {
            areaPlanningLine.segmentedLineManager.segmentedLineAnnotationFactory =
                areaPlanningLine.planningLineAnnotationFactory
        }
    }

    fun isEditingArea(): Boolean {
        // A missing track maps to -1, so a null editingTrack gives false, and a track gives true
        // only when its id is zero or more.
        return (editingTrack?.id ?: -1) >= 0
    }

    /**
     * Each finished line change recomputes the metrics, and it also removes the start-point hint
     * once the user has changed the line.
     */
    override fun onLineUpdated() {
        updateAreaMetrics()
        hideStartPointSnackbar()
    }

    override fun onLineUpdating() {}

    override fun onPointAdded(isFromMidpoint: Boolean, isFromDraw: Boolean) {
        // Reports each added point, passing whether it came from a midpoint and whether it came
        // from drawing.
        analyticsController.track(PlanningEventLogger(isFromMidpoint, this, isFromDraw, 0))
    }

    /**
     * Clicking and dragging a point both make it the selected feature, and both always return
     * true.
     */
    override fun onPointClicked(feature: SegmentedLinePointFeature?): Boolean {
        selectFeature(feature)
        return true
    }

    override fun onPointDragged(feature: SegmentedLinePointFeature?): Boolean {
        selectFeature(feature)
        return true
    }

    fun planningEnded() {
        _viewEvents.update { it.copy(endPlanning = false) }
    }

    /**
     * The track is reloaded only when its id was saved, and it is hidden again just as
     * editExistingArea does. The annotations are refreshed in every case.
     */
    fun restoreState(state: Bundle) {
        if (state.containsKey("editing-track-id")) {
            editingTrack = locationsProviderUtils.getTrack(state.getLong("editing-track-id"))
            MapApplication.getInstance().mainActivity.mapFragment.mainBehavior?.let { mainBehavior ->
                if (isEditingArea()) {
                    editingTrack?.let {
                        mainBehavior.hideArea(it)
                    }
                }
            }
        }
        areaPlanningLine.refreshAnnotations()
    }

    fun save() {
        analyticsController.track(AreaPlanningAnalyticsRunnable(this, 0))

        val routePoints = areaPlanningLine.points
        val waypoints = areaPlanningLine.waypoints

        // With no points or no waypoints it only logs and returns, leaving planning open.
        if (routePoints.isNullOrEmpty() || waypoints.isNullOrEmpty()) {
            logger.error("Nothing to save.")
            return
        }

        val trackNameSuggestions = arrayListOf<String>()
        editingTrack?.getName()?.let {
            trackNameSuggestions.add(it)
        }

        val areaPoints = areaPlanningLine.coordinates ?: listOf()
        val locations = arrayListOf<Location>()
        locations.addAll(GeometryUtil.locationsFromPoints(areaPoints))

        var track = editingTrack
        if (track == null) {
            // A new track is built only when there is more than one route point; otherwise track
            // stays null and the next check treats the area as invalid.
            if (routePoints.size > 1) {
                track = Track.createPolygon(locations)
            }
        }

        // An invalid polygon ends planning after the toast, so nothing is written for it.
        if (track == null || !GeometryUtil.isValidPolygon(areaPlanningLine.coordinates)) {
            UIUtils.showDefaultLongToast(R.string.invalid_area)
            logger.error("Nothing to save.")
            endAreaPlanning()
            return
        }

        // A new track only gets a create time, while an existing one takes the new locations and
        // has its stats and point count recomputed from them.
        if (editingTrack == null) {
            track.setCreateTime(System.currentTimeMillis())
        } else {
            track.setLocations(locations)
            track.updateTrackStats()
            track.updateTrackPointCount()
        }
        track.setType("polygon")
        track.enabled = true
        track.save(true, true)

        // Runs after track.save and replaces the stored track points under track.id with the
        // polygon's locations.
        locationsProviderUtils.bulkReplaceTrackPoints(locations, track.id)

        /**
         * Refresh remaining waypoint/track data
         */
        val wayPoints = areaPlanningLine.waypoints
        if (wayPoints == null) {
            logger.error("Unable to save area with no waypoints.")
            endAreaPlanning()
            return
        }

        // Each current waypoint gets its list index as its order, the track's id and the track's
        // parent folder when there is one. Its id is recorded so the delete pass below keeps it.
        val noDeletePoints: MutableList<Long> = ArrayList()
        for (i: Int in wayPoints.indices) {
            val point = wayPoints[i]
            noDeletePoints.add(point.id)
            point.order = i
            point.trackId = track.id
            track.getParentFolder()?.let {
                point.setParentFolder(it)
            }
            point.save(true, true)
        }

        // Delete the track's earlier waypoints that are no longer part of the area
        val deletes = arrayListOf<Waypoint>()
        for (waypoint in trackWaypoints) {
            if (!noDeletePoints.contains(waypoint.id)) {
                deletes.add(waypoint)
            }
        }
        for (waypoint in deletes) {
            waypoint.delete(true)
        }

        // The keys are read by whoever handles saveAndExitBundle; "user saveable is new" is true
        // only when no track was being edited.
        val saveBundle = Bundle()
        saveBundle.putString("user saveable item type", "AREA")
        saveBundle.putLong("user saveable item id", track.id)
        saveBundle.putStringArrayList("title suggestions", trackNameSuggestions)
        saveBundle.putBoolean("user saveable is new", editingTrack == null)
        saveBundle.putBoolean("clear source info", true)
        _viewEvents.update { it.copy(saveAndExitBundle = saveBundle) }

        endAreaPlanning()
    }

    fun saveState(state: Bundle) {
        editingTrack?.let {
            state.putLong("editing-track-id", it.id)
        }
    }

    fun savedAndExited() {
        _viewEvents.update { it.copy(saveAndExitBundle = null) }
    }

    fun showStartPointSnackbar(parentView: View) {
        val parent = parentView
        // The snackbar stays up indefinitely until its action is tapped, hideStartPointSnackbar
        // dismisses it, or its view detaches.
        val snackbar = com.google.android.material.snackbar.Snackbar.make(
            parent,
            R.string.planning_snackbar_start_point_message,
            com.google.android.material.snackbar.Snackbar.LENGTH_INDEFINITE
        )

        // Position the snackbar at the top, below the status bar
        val params = snackbar.view.layoutParams as? android.widget.FrameLayout.LayoutParams
        // The top placement applies only when the snackbar's layout params are FrameLayout params;
        // the margin is the status bar height plus 60 converted through getPixelValue.
        params?.gravity = android.view.Gravity.TOP or android.view.Gravity.CENTER_HORIZONTAL
        if (params != null) {
            val statusBarHeight = app.mainActivity.statusBarHeight
            params.topMargin = statusBarHeight + UIUtils.getPixelValue(60)
            snackbar.view.layoutParams = params
        }

        // Colors and dismiss action
        snackbar.setBackgroundTint(UIUtils.getThemedColor(R.attr.colorOnBackground))
        snackbar.setActionTextColor(UIUtils.getThemedColor(R.attr.colorAccent))
        snackbar.setAction(R.string.planning_snackbar_dismiss) {
            // The snackbar dismisses itself when its action is tapped
        }

        snackbar.view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                // The reference is cleared only if it still points at this snackbar, so a newer
                // snackbar shown later is not lost.
                if (startPointSnackbar === snackbar) startPointSnackbar = null
            }
        })
        snackbar.show()
        startPointSnackbar = snackbar
    }

    /**
     * The feature list is handled as points and line segments alternating from a point at index 0,
     * and the last index is treated as the same vertex as index 0. pushLineState and
     * prepareForUpdate run before the search, even when the feature is then not found.
     */
    fun trashWaypoint(feature: SegmentedLinePointFeature) {
        analyticsController.track(AreaPlanningAnalyticsRunnable(this, 1))

        val segmentedLine = areaPlanningLine.segmentedLine
        if (segmentedLine == null) {
            AreaPlanningLine.logger.warn("Can't delete control point until segmentedLine is initialized.")
        } else {
            areaPlanningLine.pushLineState()
            areaPlanningLine.polygonSegmentedLineManager.prepareForUpdate()

            val features = segmentedLine.features
            if (features == null) {
                AreaPlanningLine.logger.warn("SegmentedLine does not have any features.")
            } else {
                val deleteIndex = features.indexOfFirst { f -> f == feature }
                if (deleteIndex < 0) {
                    AreaPlanningLine.logger.warn("Could not find control point feature.")
                } else {
                    if (features.size == 1) {
                        // Nothing to remove
                    } else if (features.size < 7) {
                        // Keep only one remaining point
                        val point = (if (deleteIndex == 2) features[0] else features[2]) as SegmentedLinePointFeature
                        features.clear()
                        features.add(point)
                        segmentedLine.features = features
                        areaPlanningLine.polygonSegmentedLineManager.update(segmentedLine)
                    } else {
                        // 1. Find the two line features to merge
                        val deleteIndex2 = if (deleteIndex == features.size - 1) 0 else deleteIndex
                        val indexBefore = if (deleteIndex2 == 0) features.size - 2 else deleteIndex2 - 1
                        val line1 = features[indexBefore] as SegmentedLineLineStringFeature
                        val line2 = features[deleteIndex2 + 1] as SegmentedLineLineStringFeature

                        // 2. Delete point and sequential line feature
                        val point1 = features[if (deleteIndex2 == 0) features.size - 3 else deleteIndex2 - 2] as SegmentedLinePointFeature
                        val point2 = features[deleteIndex2 + 2] as SegmentedLinePointFeature
                        features.removeAt(deleteIndex2)
                        features.removeAt(deleteIndex2)

                        // 3. Update starting point coordinates if necessary
                        if (deleteIndex2 == 0) {
                            // When the first vertex is deleted, the start-point feature taken from
                            // the end of the list, and its waypoint when it has one, move onto
                            // point2, which is now at index 0.
                            val startPointFeature = getFromEnd(features, 1) as SegmentedLinePointFeature
                            startPointFeature.geometry = point2.geometry as Point
                            (startPointFeature.data as Waypoint?)?.let {
                                it.location = GeometryUtil.locationFromPoint(point2.geometry as Point)
                            }
                        }

                        // 4. Merge the geometry of the two line features
                        val lineType1 = (line1.data as PlanningLineSegment?)?.outputLineType
                        val lineType2 = (line2.data as PlanningLineSegment?)?.outputLineType
                        // If either segment was drawn, the two coordinate lists are joined and
                        // line2's first coordinate, which repeats line1's last one, is dropped.
                        // Otherwise line1 becomes a straight segment from point1 to point2.
                        if (lineType1 == PlanningLineSegment.LineType.DRAWN || lineType2 == PlanningLineSegment.LineType.DRAWN) {
                            val lineCoordinates1 = (line1.geometry as LineString).coordinates()
                            val lineCoordinates2 = (line2.geometry as LineString).coordinates()
                            val mergedCoordinates = mutableListOf<Point>()
                            mergedCoordinates.addAll(lineCoordinates1)
                            mergedCoordinates.addAll(lineCoordinates2.subList(1, lineCoordinates2.size))
                            line1.geometry = areaPlanningLine.areaPlanningLineAnnotationFactory.createLineString(mergedCoordinates)
                        } else {
                            line1.geometry = areaPlanningLine.areaPlanningLineAnnotationFactory.createLineString(point1.geometry as Point, point2.geometry as Point)
                        }

                        // 5. Remove second line feature for two point polygons
                        if (features.size < 5) {
                            features.removeAt(features.size - 1)
                            features.removeAt(features.size - 1)
                        }

                        segmentedLine.features = features
                        areaPlanningLine.polygonSegmentedLineManager.update(segmentedLine)
                    }
                }
            }
        }
        // Runs on every path, even when nothing was deleted, and the selection is always cleared
        // afterwards.
        updateAreaMetrics()
        _viewState.update { it.copy(selectedFeature = null) }
    }

    private fun updateAreaMetrics() {
        // Validity is checked apart from the measurements, so area and perimeter are still
        // computed for a shape that isn't a valid polygon.
        val isValid = GeometryUtil.isValidPolygon(areaPlanningLine.coordinates)

        val area = areaPlanningLine.coordinates?.let { coords ->
            if (coords.isNotEmpty()) {
                // The coordinates are wrapped as the polygon's single outer ring. The Turf area is
                // in square meters, and the perimeter is the ring's length in meters.
                val points = listOf(coords)
                TurfMeasurement.area(com.mapbox.geojson.Polygon.fromLngLats(points))
            } else {
                0.0
            }
        } ?: 0.0
        val perimeter = areaPlanningLine.coordinates?.let { coords ->
            if (coords.isNotEmpty()) {
                val points = listOf(coords)
                TurfMeasurement.length(Polygon.fromLngLats(points), TurfConstants.UNIT_METERS)
            } else {
                0.0
            }
        } ?: 0.0
        _viewState.update { it.copy(isValid = isValid, area = area, perimeter = perimeter) }
    }

    private fun selectFeature(feature: SegmentedLinePointFeature?) {
        _viewState.update { it.copy(selectedFeature = feature) }
    }

    fun updatedMapBounds() {
        // Acknowledges the bounds refresh requested by editExistingArea, so a later edit can
        // request it again.
        _viewEvents.update { it.copy(needsBoundsRefresh = false) }
    }
}
