/*
 * Shows a track's maximum speed, with 0 used when statistics are missing. Its units come from
 * SpeedStat.
 */
package com.dalsatix.statViews.labelStats;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.android.gaiagps.pro.R;

import com.dalsatix.locations.Track;
import app.util3.UnitFormat;

@Keep
public class MaxSpeed extends SpeedStat {
    public MaxSpeed() {
        this(false);
    }

    public MaxSpeed(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public MaxSpeed newInstance(boolean isNarrow) {
        return new MaxSpeed(isNarrow);
    }

    @Override
    public int title() {
        return R.string.max_speed;
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        // The zero fallback is placed inside the formatSpeed call. No range check is applied,
        // unlike in the elevation stats.
        valueString = UnitFormat.formatSpeed(track.getStatistics() != null ? track.getStatistics().getMaxSpeed() : 0, false);
        super.updateFromTrack(track);
    }
}
