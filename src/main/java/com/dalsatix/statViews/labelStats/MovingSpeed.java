/*
 * Shows a track's average moving speed. Its units come from SpeedStat.
 */
package com.dalsatix.statViews.labelStats;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.android.gaiagps.pro.R;

import com.dalsatix.locations.Track;
import app.util3.UnitFormat;

@Keep
public class MovingSpeed extends SpeedStat {
    public MovingSpeed() {
        this(false);
    }

    public MovingSpeed(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public MovingSpeed newInstance(boolean isNarrow) {
        return new MovingSpeed(isNarrow);
    }

    @Override
    public int title() {
        return R.string.average_moving_speed;
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        // Reads getAverageMovingSpeed() rather than the overall average that the average speed
        // stat reads.
        valueString = UnitFormat.formatSpeed(track.getStatistics().getAverageMovingSpeed(), false);
        super.updateFromTrack(track);
    }
}
