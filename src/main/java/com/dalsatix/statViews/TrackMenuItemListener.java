/*
 * Handles the recording popup menu. Finish stops recording, then notifies the status callback,
 * refreshes the map, updates the status, shows a toast and calls runAsync on the recording track
 * if there is one. Pause asks the recording service to pause; without a bound service, it marks
 * the controller paused and rebinds. Resume is posted to the main activity's launcher, and delete
 * shows a confirmation dialog. All work goes through the app-wide MapApplication and its session
 * store, and nothing happens without a main activity.
 */
package com.dalsatix.statViews;

import android.os.RemoteException;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.lifecycle.p0_2;

import data.Track;
import app.data.TrackRecordingController;
import app.search.DialogClickListener;
import app.sections.ViewUtils;
import app.util3.LogSetup;

import com.dalsatix.MapApplication;
import com.dalsatix.activities.MainActivity;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.services.TrackRecordingService;

public final class TrackMenuItemListener implements PopupMenu.OnMenuItemClickListener {
    public final RecordingStatusClickListener controller;

    public TrackMenuItemListener(RecordingStatusClickListener recordingStatusClickListener) {
        this.controller = recordingStatusClickListener;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MapApplication mapApplication = MapApplication.instance;
        TrackRecordingController trackRecordingController = mapApplication.getSessionStore();
        int itemId = menuItem.getItemId();
        MainActivity mainActivity = mapApplication.mainActivity;
        // Returning false leaves the menu click unhandled when there is no main activity.
        if (mainActivity == null) {
            RecordingStatusClickListener.LOG.error("no main activity");
            return false;
        }
        RecordingStatusClickListener recordingStatusClickListener = this.controller;
        // A failure to stop is logged, and the stop callback, map refresh, status update and
        // toast do not run.
        if (itemId == R.id.finish_track) {
            try {
                trackRecordingController.stopRecording();
            } catch (Exception unused) {
                RecordingStatusClickListener.LOG.error("Error stopping track recording");
                return true;
            }
            TrackRecordingListener trackRecordingListener = recordingStatusClickListener.statusCallback;
            if (trackRecordingListener != null) {
                trackRecordingListener.onStop();
                RecordingStatusClickListener.LOG.getClass();
            } else {
                RecordingStatusClickListener.LOG.getClass();
            }
            try {
                // A failed map refresh is swallowed, so the status update and toast still run.
                mainActivity.getMapFragment2().refresh();
            } catch (Exception unused2) {
            }
            recordingStatusClickListener.updateRecordingStatus();
            ViewUtils.showToast(R.string.track_saved, mapApplication, 0);
            Track recordingTrack = RecordingStatusClickListener.getRecordingTrack();
            if (recordingTrack != null) {
                recordingTrack.runAsync(new p0_2(recordingTrack, 21), true, true);
            }
        } else if (itemId == R.id.pause_track) {
            trackRecordingController.getLogger().getClass();
            TrackRecordingService trackRecordingService = trackRecordingController.trackRecordingService;
            // With a bound service, the pause goes straight to it; a RemoteException is logged,
            // and the toast and status update still follow.
            if (trackRecordingService != null) {
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    trackRecordingService.pauseRecording();
                } catch (RemoteException e2) {
                    trackRecordingController.getLogger().error("Unable to stop recording.", e2);
                }
            } else {
                // Without a service, the paused flag is set and a rebind is started; the log
                // message records the intent to pause after reconnecting.
                trackRecordingController.paused = true;
                trackRecordingController.bindService();
                trackRecordingController.getLogger().info("Trying to pause after reconnecting to service");
            }
            ViewUtils.showToast(R.string.recording_paused, mapApplication, 0);
            recordingStatusClickListener.updateRecordingStatus();
        } else {
            if (itemId == R.id.resume_track) {
                androidx.car.app.utils.b_2 resumeTask = new androidx.car.app.utils.b_2(this, trackRecordingController, mapApplication, 8);
                // Resume goes through the activity launcher, and the method returns true at once,
                // skipping the shared return below.
                mainActivity.activityLauncher.execute(resumeTask);
                return true;
            }
            if (itemId == R.id.delete_track) {
                MapApplication app = MapApplication.instance;
                try {
                    // The dialog is built from the delete_track and delete_track_confirm strings,
                    // a Delete label paired with a DialogClickListener in mode 3, the system alert
                    // icon, and the No string.
                    x8.b_2 alertDialogBuilder = new x8.b_2(app.mainActivity, 0);
                    androidx.appcompat.app.g_2 alertParams = (androidx.appcompat.app.g_2) alertDialogBuilder.c;
                    alertParams.c = android.R.drawable.ic_dialog_alert;
                    alertDialogBuilder.t(R.string.delete_track);
                    alertDialogBuilder.o(R.string.delete_track_confirm);
                    alertDialogBuilder.s(app.getString(R.string.delete), new DialogClickListener(3, recordingStatusClickListener, app));
                    String string = app.getString(R.string.no);
                    alertParams.j = string;
                    alertParams.k = null;
                    alertDialogBuilder.i();
                } catch (Exception e3) {
                    RecordingStatusClickListener.LOG.error("Error showing alter track dialog");
                    LogSetup.logThrowable(e3);
                }
            }
        }
        // Every path reaching here, including unknown item ids, returns true.
        return true;
    }
}
