/*
 * Handles recording state, photo saving and pause events for a stat button. The state path updates
 * the total-time block inside a RecordingControlStat's view, the photo path refreshes the map's
 * data providers through a CameraStat, and pause asks the main activity for notification
 * permission. Each path casts the held view to the class it needs, so each callback requires the
 * view to be of that class.
 */
package com.dalsatix.statViews

import android.view.View
import android.widget.TextView
import com.dalsatix.camera.PhotoCompletionObserver
import com.dalsatix.locations.Photo
import com.dalsatix.android.gaiagps.pro.R

class RecordingStatListener(
    private val view: ButtonStatView,
) : TrackRecordingListener, PhotoCompletionObserver {
    override fun onStateChanged(recordingState: RecordingState?, elapsedString: String?) {
        val statsView : View? = (view as RecordingControlStat).view
        var container : View? = null
        var title : TextView? = null
        var text : TextView? = null
        // A null view leaves all three lookups null, and the branches below then change nothing.
        if (statsView != null) {
            container = statsView.findViewById(R.id.total_time_container)
            title = statsView.findViewById(R.id.total_time_title)
            text = statsView.findViewById(R.id.total_time_text)
        }

        // Recording shows the block with the elapsed text. Paused only retitles it and keeps the
        // last text and visibility. Any other state, including null or paused with no title view,
        // hides it.
        if (recordingState === RecordingState.RECORDING) {
            title?.setText(R.string.total_time)
            if (container != null) {
                container.visibility = View.VISIBLE
            }

            if (text != null) {
                text.text = elapsedString
            }
        } else if (recordingState === RecordingState.PAUSED && title != null) {
            title.setText(R.string.paused)
        } else {
            container?.visibility = View.GONE
        }
    }

    override fun photoFinishedSaving(photo: Photo) {
        (view as CameraStat).mainMapProvider.invalidateDataProviders();
    }

    override fun onPause() {
        (view as RecordingControlStat).app.mainActivity
            .requestNotificationPermissionIfNecessary()
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

}
