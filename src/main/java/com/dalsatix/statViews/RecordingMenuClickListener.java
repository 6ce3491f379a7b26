/*
 * Handles clicks in the recording popup menu by dispatching on the item id to finish, pause,
 * resume or delete the current recording. Finish and pause act through the app's
 * TrackRecordingController, notify the owning RecordButtonOnClickListener's buttonListener if one
 * is set, and refresh its recording status. Finishing also saves the recorded track and reports it
 * to analytics. Resuming first requests location permissions, and deleting first asks for
 * confirmation in a dialog. Every click is reported as handled.
 */
package com.dalsatix.statViews;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.widget.PopupMenu;

import com.dalsatix.MapApplication;
import com.dalsatix.R;
import com.dalsatix.locations.Track;
import com.dalsatix.locations.TrackRecordingController;
import com.dalsatix.uiUtil.UIUtils;
import com.dalsatix.util.LogUtil;

import unnamed.ActionRunnable;
import unnamed.DialogClickListener;
import unnamed.SwitchCallback;
import unnamed.TrackAnalyticsTask;

public final class RecordingMenuClickListener implements PopupMenu.OnMenuItemClickListener {

	public final RecordButtonOnClickListener recordButtonListener;

	public RecordingMenuClickListener(RecordButtonOnClickListener recordButtonListener) {
		this.recordButtonListener = recordButtonListener;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		MapApplication app = MapApplication.getInstance();
		TrackRecordingController trc = app.getTrackRecordingController();
		if (item.getItemId() == R.id.finish_track) {
			// A failure to stop is logged and reported, and the listener callback, map refresh,
			// status update and toast do not run.
			try {
				trc.stopRecording("popupMenu");
			} catch (Exception ex) {
				RecordButtonOnClickListener.LOGGER.error("Error stopping track recording");
				LogUtil.crashLibrary(ex);
				return true;
			}
			if (this.recordButtonListener.buttonListener != null) {
				this.recordButtonListener.buttonListener.onFinishRecording();
			}
			// A failed map refresh is ignored, so the status update, toast and track saving still
			// run.
			try {
				app.getMainActivity().getMapFragment().forceFetch();
			} catch (Exception ex) {
			}
			this.recordButtonListener.updateRecordingStatus();
			UIUtils.showDefaultToast(R.string.track_saved);
			// The track is looked up after recording has stopped. When it is null, saving, the
			// analytics task and the main-thread ActionRunnable are all skipped.
			Track t = RecordButtonOnClickListener.getRecordingTrack();
			if (t != null) {
				boolean forceRecalc = true;
				boolean forceTagRecalc = true;
				t.save(forceRecalc, forceTagRecalc);
				app = MapApplication.getInstance();
				app.getAnalyticsController().track(new TrackAnalyticsTask(t, 1));
				// An ActionRunnable built with 20, the saved track and the app is posted to the
				// main thread after analytics tracking.
				app.runOnMainThread(new ActionRunnable(20, t, app));
			}
		} else if (item.getItemId() == R.id.pause_track) {
			// Pause order: the controller first, then the listener callback, the toast, and
			// finally the status refresh.
			trc.pauseRecording();
			if (this.recordButtonListener.buttonListener != null) {
				this.recordButtonListener.buttonListener.onPauseRecording();
			}
			UIUtils.showDefaultToast(R.string.recording_paused);
			this.recordButtonListener.updateRecordingStatus();
		} else if (item.getItemId() == R.id.resume_track) {
			// Nothing happens here beyond the permission request. The SwitchCallback, given this
			// listener and the controller, carries whatever follows once the request completes.
			app.getMainActivity().requestLocationPermissionsForTrackRecording(new SwitchCallback(25, this, trc));
		} else if (item.getItemId() == R.id.delete_track) {
			MapApplication dialogApp = MapApplication.getInstance();
			try {
				// The Delete button gets a DialogClickListener holding the record button listener
				// and the app. The No button has a null listener, so it only closes the dialog.
				new AlertDialog.Builder(dialogApp.getMainActivity()).setIcon(android.R.drawable.ic_dialog_alert)
						.setTitle(R.string.delete_track).setMessage(R.string.delete_track_confirm)
						.setPositiveButton(dialogApp.getString(R.string.delete),
								new DialogClickListener(14, this.recordButtonListener, dialogApp))
						.setNegativeButton(dialogApp.getString(R.string.no), null).show();
			} catch (Exception ex) {
				RecordButtonOnClickListener.LOGGER.error("Error showing alter track dialog");
				LogUtil.crashLibrary(ex);
			}
		}

		return true;
	}

}
