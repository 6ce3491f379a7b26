/*
 * Turns the track recording controller's state into one of three RecordingState values plus label
 * text, and reports them to a ButtonListener. The constructor creates a RecordingMenuClickListener
 * bound to this object and queues a SwitchRunnable on the main thread. On a click the label is
 * refreshed first, then location permissions for track recording are requested with a callback
 * built from this listener, the application and the clicked view. The static getRecordingTrack
 * resolves the current or last recorded track without needing an instance.
 */
package com.dalsatix.statViews;

import android.view.View;

import androidx.annotation.NonNull;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.util.DateUtils;
import com.dalsatix.util.LogUtil;

import org.slf4j.Logger;

import unnamed.ActionCallbackAdapter;
import unnamed.SwitchRunnable;

public class RecordButtonOnClickListener implements View.OnClickListener {
    public static final Logger LOGGER = LogUtil.getLogger(RecordButtonOnClickListener.class);

    public enum RecordingState {
        NOT_RECORDING,
        RECORDING,
        PAUSED
    }

    public interface ButtonListener {
        void updateText(@NonNull RecordingState recordingState, @NonNull String text);
        void onStartRecording();
        void onPauseRecording();
        void onResumeRecording();
        void onFinishRecording();
        void onDeleteTrack();
    }

    public final ButtonListener buttonListener;
    public final RecordingMenuClickListener recordingStatusUpdater;

    public RecordButtonOnClickListener(ButtonListener listener) {
        this.recordingStatusUpdater = new RecordingMenuClickListener(this);
        buttonListener = listener;
        // Queued rather than run inline, so it executes later on the main thread after
        // construction finishes.
        MapApplication.getInstance().runOnMainThread(new SwitchRunnable(this, 21));
    }

    public void updateRecordingStatus() {
        MapApplication app = MapApplication.getInstance();
        final TrackRecordingController trackRecordingController = app.getTrackRecordingController();
        // Paused is tested first, so if the controller reports both paused and recording, the
        // label reads paused.
        if (trackRecordingController.isPaused()) {
            String text = app.getString(R.string.paused);
            buttonListener.updateText(RecordingState.PAUSED, text);
        } else if (trackRecordingController.isRecording()) {
            // The time is formatted with the hours field always shown, including under one hour.
            String text = DateUtils.formatTimeAlwaysShowingHours(
                    trackRecordingController.getStats().getTotalTime(true));
            buttonListener.updateText(RecordingState.RECORDING, text);
        } else {
            String text = app.getString(R.string.record);
            buttonListener.updateText(RecordingState.NOT_RECORDING, text);
        }

    }

    @Override
    public void onClick(View view) {
        // The label is brought up to date before the permission request starts.
        updateRecordingStatus();

        MapApplication app = MapApplication.getInstance();
        // The view is passed into the callback so the follow-up action can use the button that was
        // clicked.
        app.getMainActivity().requestLocationPermissionsForTrackRecording(
                new ActionCallbackAdapter(this, 8, app, view));
    }

    /**
     * Returns the track being recorded, or the last recorded one if nothing is recording.
     */
    public static Track getRecordingTrack() {
        MapApplication app = MapApplication.getInstance();
        final TrackRecordingController trackRecordingController = app.getTrackRecordingController();
        long recordingTrackId = trackRecordingController.getRecordingTrackId();
        // A negative id means no track is active, so the id saved under "track.id.recording.last"
        // is used instead, with -1 when nothing is stored.
        if (recordingTrackId < 0) {
            recordingTrackId = app.getSettingsController().getLong("track.id.recording.last", -1);
        }
        // For example, controller id -1 and stored id 42 loads track 42; if both are -1, null is
        // returned.
        if (recordingTrackId >= 0) {
            return app.getLocationProviderUtils().getTrack(recordingTrackId);
        }
        return null;
    }
}
