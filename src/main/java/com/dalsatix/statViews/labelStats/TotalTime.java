/*
 * Label statistic showing a track's total time, formatted with hours always present. It is marked
 * deprecated, asks for timer updates and returns false for location-change updates, so its value
 * is refreshed by timer.
 */
package com.dalsatix.statViews.labelStats;

import androidx.annotation.NonNull;

import com.dalsatix.R;
import com.dalsatix.locations.Track;
import com.dalsatix.statViews.LabelStatView;
import com.dalsatix.util.DateUtils;

public class TotalTime extends LabelStatView {

    public TotalTime() {
        this(false);
    }

    public TotalTime(boolean newLine) {
        super(newLine);
    }

    @Override
    public boolean isDeprecated() {
        return true;
    }

    @Override
    public TotalTime newInstance(boolean newline) {
        return new TotalTime(newline);
    }

    @Override
    public boolean requiresTimerUpdates() {
        return true;
    }
    @Override
    public int title() {
        return R.string.total_time;
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        Boolean isRecording = isTrackRecording(track);
        // A track without statistics shows a zero duration instead of failing. Otherwise the flag
        // from isTrackRecording is passed to getTotalTime.
        valueString = DateUtils.formatTimeAlwaysShowingHours(track.getStatistics() != null
                ? track.getStatistics().getTotalTime(isRecording)
                : 0L);
        // The superclass runs after valueString is set, so it sees the new value.
        super.updateFromTrack(track);
    }

    @Override
    public boolean updateOnLocationChange() {
        return false;
    }
}
