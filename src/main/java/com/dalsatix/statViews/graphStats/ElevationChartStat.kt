/*
 * Shows a track's elevation line in a stat view that is built lazily. Hilt fills the dependencies
 * in the constructor, and the chart view is inflated on the first getView call. updateFromTrack
 * builds the track's line on a background scope, then on the main dispatcher records the track id
 * and hands the line to the chart. trackPointAdded appends live points for that same track. Both
 * paths buffer into pendingPoints while no chart exists, and createView seeds the chart from that
 * buffer.
 */
package com.dalsatix.statViews.graphStats

import android.location.Location
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.Keep

import com.dalsatix.activities.di.ActivityAggregatorEntryPoint

import com.dalsatix.locations.Track
import com.dalsatix.locations.TrackRecordingController

import app.util3.GeometryUtils

import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.statViews.StatView
import com.dalsatix.widget.charts.ElevationChart

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Keep
open class ElevationChartStat(val useNarrowLayout: Boolean = false) : StatView(useNarrowLayout) {

    /**
     * These four lateinit fields are set by injectMe, so createView and updateFromTrack fail if
     * injection did not run.
     */
    lateinit var app: MapApplication
    lateinit var trackRecordingController: TrackRecordingController
    lateinit var appDefaultCoroutineScope: CoroutineScope
    lateinit var mainDispatcher: CoroutineDispatcher
    @JvmField
    var elevationChart: ElevationChart? = null
    @JvmField
    var currentTrackId: Long? = null

    init {
        // Injection happens in init so the lateinit fields are ready before any override can run.
        injectMe()
    }

    /**
     * The lazy delegate inflates once, on the first getView, which needs app.activeContext.
     */
    private val inflatedView by lazy {
        createView()
    }

    private fun createView(): View {

        val inflater = LayoutInflater.from(app.activeContext)
        val view = inflater.inflate(R.layout.statview_elevationchart, null)
        val elevationChart = view.findViewById<ElevationChart>(R.id.elevation_chart)
        // With an empty buffer the chart starts without a line.
        if (pendingPoints.isNotEmpty()) {
            val lineString = LineString.fromLngLats(pendingPoints)
            elevationChart.setLineString(lineString)
        }
        this.elevationChart = elevationChart
        return view
    }

    private fun injectMe() {
        // The main activity's Hilt component fills the fields through
        // ElevationChartStat_MembersInjector.
        (MapApplication.getEntryPoint() as ActivityAggregatorEntryPoint).inject(this)
    }

    override fun getView(): View {
        return inflatedView
    }

    override fun newInstance(useNarrowLayout: Boolean): StatView {
        return ElevationChartStat(useNarrowLayout)
    }

    // Points received before the chart view exists; applied when the view is created.
    @JvmField
    val pendingPoints = mutableListOf<Point>()

    override fun trackPointAdded(location: Location?, track: Track?) {
        super.trackPointAdded(location, track)
        if (track != null && location != null) {
            val trackId = track.getId()
            // Points for another track are dropped: with currentTrackId 5, a point for track 7 is
            // ignored.
            currentTrackId?.let {
                if (trackId == it) {
                    val chart = elevationChart

                    val geom = GeometryUtils.toPoint(location)

                    if (chart != null) {

                        chart.activityDefaultCoroutineScope.launch {
                            chart.addPoint(geom)
                        }

                    } else {
                        pendingPoints.add(geom)
                    }
                }
            }
        }
    }


    override fun updateFromTrack(track: Track) {

        super.updateFromTrack(track)

        val prevTrackId: Long? = currentTrackId



        val trackId = track.getId()



        // A reload happens when no track is shown, the track changed, or the track is not the one
        // recording. For example, with prev 5, track 5 and recording 5 it skips, because live
        // points arrive through trackPointAdded; with recording 9 it reloads.
        if (prevTrackId == null || trackId != prevTrackId || trackId != trackRecordingController.recordingTrackId) {
            // Load the track's line off the main thread, then show it on the chart.
            appDefaultCoroutineScope.launch {
                val lineString = LineString.fromLngLats(track.flattenedPoints)

                withContext(mainDispatcher) {
                    // Until this runs, trackPointAdded still compares against the previous id.
                    currentTrackId = track.getId()
                    val chart = elevationChart
                    if (chart != null) {
                        chart.setLineString(lineString)
                    } else {
                        // The view is built later, and its chart is seeded from these points.
                        pendingPoints.clear()
                        pendingPoints.addAll(lineString.coordinates())
                    }
                }
            }
        }
    }

}
