/*
 * Shows a track's average speed. Its units, including the developer-mode knots label, come from
 * SpeedStat.
 */
package com.dalsatix.statViews.labelStats;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.android.gaiagps.pro.R;

import com.dalsatix.locations.Track;
import app.util3.UnitFormat;

@Keep
public class AverageSpeed extends SpeedStat {
    public AverageSpeed() {
        this(false);
    }

    public AverageSpeed(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public AverageSpeed newInstance(boolean isNarrow) {
        return new AverageSpeed(isNarrow);
    }

    @Override
    public int title() {
        return R.string.average_speed;
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        // Missing statistics read as speed 0, so formatSpeed still receives a number and the
        // update does not fail.
        double averageSpeed = track.getStatistics() != null ? track.getStatistics().getAverageSpeed() : 0;
        valueString = UnitFormat.formatSpeed(averageSpeed, false);
        super.updateFromTrack(track);
    }
}
