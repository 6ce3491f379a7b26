/*
 * Shows a track's moving time as a formatted duration. It asks for timer-driven updates and opts
 * out of location-change updates, so its refreshes come through the timer path.
 */
package com.dalsatix.statViews.labelStats;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.statViews.LabelStatView;

import com.dalsatix.locations.Track;
import app.util3.DateFormats;

@Keep
public class MovingTime extends LabelStatView {
    public MovingTime() {
        this(false);
    }

    public MovingTime(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public MovingTime newInstance(boolean isNarrow) {
        return new MovingTime(isNarrow);
    }

    @Override
    public boolean requiresTimerUpdates() {
        return true;
    }

    @Override
    public int title() {
        return R.string.moving_time;
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        // The statistics' moving time is passed unchanged to DateFormats.formatDuration.
        long totalTime = track.getStatistics().getMovingTime();
        valueString = DateFormats.formatDuration(totalTime, true);
        super.updateFromTrack(track);
    }

    @Override
    public boolean updateOnLocationChange() {
        return false;
    }

}
