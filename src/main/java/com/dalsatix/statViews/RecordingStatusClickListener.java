/*
 * Keeps a recording button's text and state in step with the track recorder, and opens a menu that
 * fits that state. The status is pushed once from the main thread after construction and again on
 * every click; updateRecordingStatus reads the session store and sends one of three states, with a
 * text, to the callback. On click, the menu is chosen inside a task handed to the main activity's
 * dispatcher, and showRecordingMenu opens it only when getRecordingTrack finds a track.
 */
package com.dalsatix.statViews;

import android.view.View;
import android.widget.PopupMenu;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;

import app.data.Track;
import app.data.TrackRecordingController;
import app.util3.DateFormats;
import app.util3.LogSetup;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Shows a popup menu when the recording button is clicked and reports the current recording
 * state to the given callback.
 */
public final class RecordingStatusClickListener implements View.OnClickListener {
    public static final Logger LOG;

    public final TrackRecordingListener statusCallback;
    /**
     * One listener, given this object, handles item clicks from every popup this object opens.
     */
    public final TrackMenuItemListener menuItemClickListener = new TrackMenuItemListener(this);

    static {
        // loads LogSetup before the logger is created
        boolean initialized = LogSetup.initialized;
        LOG = LoggerFactory.getLogger(RecordingStatusClickListener.class);
    }

    public RecordingStatusClickListener(final TrackRecordingListener statusCallback) {
        this.statusCallback = statusCallback;

        MapApplication.instance.runOnMainThread(
                new Runnable() {

                    @Override
                    public void run() {
                        updateRecordingStatus();
                    }
                });
    }

    @Override
    public void onClick(final View v) {
        updateRecordingStatus();

        MapApplication app = MapApplication.instance;
        app.mainActivity.dispatcher.dispatch(
                () -> {
                    switch (app.getSessionStore().getLoggerServiceState()) {
                        case NOT_RECORDING:
                            showRecordingMenu(v, R.menu.track_logging_menu);
                            break;
                        case PAUSED:
                            showRecordingMenu(v, R.menu.track_paused_menu);
                            break;
                        case RECORDING:
                            showRecordingMenu(v, R.menu.track_recording_menu);
                            break;
                        default:
                            // Any state other than the three handled throws, so a new state needs
                            // its own menu here.
                            throw new IllegalStateException("Invalid logger service state!");
                    }
                });
    }

    public void showRecordingMenu(View v, int menuRes) {
        Track currentTrack = getRecordingTrack();
        // With neither a current nor a last recorded track, a click only refreshes the status and
        // no menu appears.
        if (currentTrack == null) {
            return;
        }

        PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
        popupMenu.getMenuInflater().inflate(menuRes, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(menuItemClickListener);
        popupMenu.show();
    }

    public void updateRecordingStatus() {
        MapApplication app = MapApplication.instance;
        TrackRecordingController recorder = app.getSessionStore();
        // Paused is tested before recording, so if the recorder reports both, the button shows the
        // paused text.
        if (recorder.isPaused()) {
            String text = app.getString(R.string.paused);
            statusCallback.onStateChanged(RecordingState.PAUSED, text);
        } else if (recorder.isRecording()) {
            long totalTime = recorder.getTrackStats().getTotalTime(true);
            // While recording, the text is the track's total time as a duration, so it changes
            // each time this runs.
            String text = DateFormats.formatDuration(totalTime, true);
            statusCallback.onStateChanged(RecordingState.RECORDING, text);
        } else {
            String text = app.getString(R.string.record);
            statusCallback.onStateChanged(RecordingState.NOT_RECORDING, text);
        }
    }

    public static Track getRecordingTrack() {
        MapApplication app = MapApplication.instance;
        long id = app.getSessionStore().recordingTrackId;
        // A negative id means nothing is being recorded, so the last recorded id is read instead;
        // its -1 default makes a missing setting return null.
        if (id < 0) {
            id = app.getTaskManager().getLong("track.id.recording.last", -1L);
        }
        if (id >= 0) {
            return app.getDataAccess().getTrackById(id);
        }
        return null;
    }
}
