package com.dalsatix.statViews

import android.view.View
import androidx.annotation.Keep
import app.data.LocationsDao
import app.data.TrackRecordingController
import app.di.ActivityComponent
import app.map.MapHostGroup
import app.photo.PhotoController
import app.sections.ViewUtils
import com.dalsatix.MapApplication
import com.dalsatix.android.gaiagps.pro.R

@Keep
class CameraStat : ButtonStatView {
    lateinit var trackRecordingController: TrackRecordingController

    lateinit var locationsProviderUtils: LocationsDao

    lateinit var cameraController: PhotoController

    lateinit var mainMapProvider: MapHostGroup

    /**
     * The no-argument form uses the wide layout flag, false.
     */
    constructor() : this(false)

    constructor(useNarrowLayout: Boolean) : super(useNarrowLayout) {
        // Injection runs before the click listener is attached, so the controllers are set before
        // onCameraClick can run.
        injectMe()
        view = ViewUtils.inflateLayout(R.layout.statview_camera_narrow)
        view.setOnClickListener { view: View ->
            onCameraClick(view)
        }
    }

    private fun injectMe() {
        // Throws ClassCastException if the app component is not an ActivityComponent. The photo
        // controller comes from the retained component and the rest from the app component.
        val component = MapApplication.getComponent() as ActivityComponent
        cameraController = component.retainedComponent.photoControllerProvider.get()
        val appComponent = component.appComponent
        trackRecordingController = appComponent.trackRecordingControllerProvider.get()
        locationsProviderUtils = appComponent.locationsProviderUtilsProvider.get()
        mainMapProvider = appComponent.mainMapProviderProvider.get()
    }

    override fun title(): Int = R.string.camera

    override fun newInstance(useNarrowLayout: Boolean): StatView = CameraStat(useNarrowLayout)

    private fun onCameraClick(view: View) {
        // A track id of zero or below means nothing is recording, so the capture gets a null track
        // id.
        val currentTrack = if (trackRecordingController.trackId > 0) {
            locationsProviderUtils.getTrackById(trackRecordingController.trackId)
        } else null

        // With no main activity, the click does nothing.
        MapApplication.instance.mainActivity?.let {
            cameraController.startCapture(
                currentTrack?.trackId,
                RecordingStatListener(this),
                it
            )
        }
    }
}
