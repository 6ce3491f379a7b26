/*
 * Reacts to record-button events on behalf of a RecordingControlStat. Starting a recording opens
 * the activities menu from the map, with a bundle marking a new track started from the record
 * button. Text updates rewrite the total-time widgets inside the stat's view, and the other four
 * callbacks do nothing.
 */
package com.dalsatix.statViews;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalsatix.R;

public final class RecordingButtonListener implements RecordButtonOnClickListener.ButtonListener {

	public final RecordingControlStat stat;

	public RecordingButtonListener(RecordingControlStat stat) {
		this.stat = stat;
	}

	@Override
	public final void onDeleteTrack() {
		// left empty
		return;
	}

	@Override
	public final void onFinishRecording() {
		// left empty
		return;
	}

	@Override
	public final void onPauseRecording() {
		// left empty
		return;
	}

	@Override
	public final void onResumeRecording() {
		// left empty
		return;
	}

	@Override
	public final void onStartRecording() {
		Bundle intentBundle = new Bundle();
		intentBundle.putString("set_track_activity_location_key", "record button");
		intentBundle.putString("set_track_activity_state_key", "new");
		stat.app.getMainActivity().navigateFromMap(R.id.navigate_to_activities_menu, intentBundle, false);
	}

	@Override
	public final void updateText(RecordButtonOnClickListener.RecordingState state, String text) {
		// The stat is read through its StatView type to reach the view field that holds the
		// inflated widgets.
		StatView s = stat;
		// Until the stat has a view, there are no widgets to update, so the call is dropped.
		if (s.view == null) {
			return;
		}
		View statsContainer = s.view.findViewById(R.id.total_time_container);
		TextView titleView = s.view.findViewById(R.id.total_time_title);
		TextView timeTextView = s.view.findViewById(R.id.total_time_text);
		// RECORDING sets the title, shows the container and writes the time text. PAUSED only
		// swaps the title, so the last time stays on screen. Any other state hides the whole
		// container.
		if (state == RecordButtonOnClickListener.RecordingState.RECORDING) {
			titleView.setText(R.string.total_time);
			if (statsContainer != null) {
				statsContainer.setVisibility(View.VISIBLE);
			}
			if (timeTextView != null) {
				timeTextView.setText(text);
			}
		} else if (state == RecordButtonOnClickListener.RecordingState.PAUSED && titleView != null) {
			titleView.setText(R.string.paused);
		} else if (statsContainer != null) {
			statsContainer.setVisibility(View.GONE);
		}
	}

}
