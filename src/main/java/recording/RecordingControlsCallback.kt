package recording

import com.dalsatix.activities.TripComputer
import com.dalsatix.statViews.RecordButtonOnClickListener

/**
 * Keeps a trip computer's pause/resume button in step with the recording state that its
 * RecordButtonOnClickListener reports: checked while paused. Starting, pausing, resuming and
 * finishing run from that listener's recording menus, so those callbacks do nothing here.
 */
class RecordingControlsCallback(private val tripComputer: TripComputer) : RecordButtonOnClickListener.ButtonListener {

    override fun updateText(recordingState: RecordButtonOnClickListener.RecordingState, text: String) {
        tripComputer.pauseResumeButton?.isChecked = recordingState == RecordButtonOnClickListener.RecordingState.PAUSED
    }

    override fun onStartRecording() {}

    override fun onPauseRecording() {}

    override fun onResumeRecording() {}

    override fun onFinishRecording() {}

    override fun onDeleteTrack() {}
}
