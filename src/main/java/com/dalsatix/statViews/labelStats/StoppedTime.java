/*
 * Shows how long a track was stopped, as a formatted duration. The value is total time minus
 * moving time from the track's statistics, or 0 when statistics are missing.
 */
package com.dalsatix.statViews.labelStats;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.statViews.LabelStatView;

import com.dalsatix.locations.Track;
import app.util3.DateFormats;

import com.dalsatix.stats.TripStatistics;

@Keep
public class StoppedTime extends LabelStatView {
    public StoppedTime() {
        this(false);
    }

    public StoppedTime(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public StoppedTime newInstance(boolean isNarrow) {
        return new StoppedTime(isNarrow);
    }


    @Override
    public int title() {
        return R.string.stopped_time;
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        long stoppedTime;
        if (track.getStatistics() != null) {
            TripStatistics stats = track.getStatistics();
            // Example: a total of 3600 and a moving time of 2700 give 900, in the same time unit
            // the statistics use.
            stoppedTime = stats.getTotalTime() - stats.getMovingTime();
        } else {
            stoppedTime = 0;
        }
        valueString = DateFormats.formatDuration(stoppedTime, true);
        super.updateFromTrack(track);
    }
}
