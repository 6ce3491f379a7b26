/*
 * A stat-bar button that opens the camera and attaches the photo to the track being recorded, if
 * there is one. Construction injects its controllers, inflates the narrow camera layout whatever
 * useNarrowLayout says, and wires the click handler. Photo completion comes back through a
 * RecordingStatListener built on this view.
 */
package com.dalsatix.statViews

import android.view.View
import androidx.annotation.Keep
import com.dalsatix.activities.di.ActivityAggregatorEntryPoint
import com.dalsatix.camera.CameraController
import app.sections.ViewUtils
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.LocationsProviderUtils
import com.dalsatix.locations.TrackRecordingController
import com.dalsatix.mapviews.MainMapProvider

@Keep
class CameraStat : ButtonStatView {
    /**
     * These four fields are filled by injectMe from the constructor; reading one before injection
     * throws.
     */
    lateinit var trackRecordingController: TrackRecordingController

    lateinit var locationsProviderUtils: LocationsProviderUtils

    lateinit var cameraController: CameraController

    lateinit var mainMapProvider: MainMapProvider

    constructor() : this(false)

    constructor(useNarrowLayout: Boolean) : super(useNarrowLayout) {
        injectMe()
        view = ViewUtils.inflateLayout(R.layout.statview_camera_narrow)
        view.setOnClickListener { view: View ->
            onCameraClick(view)
        }
    }

    private fun injectMe() {
        // Throws ClassCastException if the main activity's component is not the Hilt activity
        // component, which fills the fields through CameraStat_MembersInjector.
        (MapApplication.getEntryPoint() as ActivityAggregatorEntryPoint).inject(this)
    }

    override fun title(): Int = R.string.camera

    /**
     * Gives a fresh copy of this stat for a bar slot, as StatViewScrollListener uses it.
     */
    override fun newInstance(useNarrowLayout: Boolean): StatView = CameraStat(useNarrowLayout)

    private fun onCameraClick(view: View) {
        // A track id above zero marks an active recording; otherwise currentTrack stays null and
        // the camera opens with a null track id.
        val currentTrack = if (trackRecordingController.trackId > 0) {
            locationsProviderUtils.getTrack(trackRecordingController.trackId)
        } else null

        // With no main activity the click does nothing.
        MapApplication.instance.mainActivity?.let {
            cameraController.showCameraForTrack(
                currentTrack?.id,
                RecordingStatListener(this),
                it
            )
        }
    }
}
