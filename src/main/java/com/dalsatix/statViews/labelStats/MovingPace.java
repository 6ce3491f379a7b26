/*
 * Shows a track's average moving pace, which UnitFormat.formatPace derives from the statistics'
 * average moving speed. The unit is minutes per kilometer or mile, given both as one string and as
 * a minutes-over-distance pair. Both are chosen from the same metric setting.
 */
package com.dalsatix.statViews.labelStats;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.locations.Track;
import app.util3.UnitFormat;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.statViews.LabelStatView;

@Keep
public class MovingPace extends LabelStatView {
    public MovingPace() {
        this(false);
    }

    public MovingPace(boolean isNarrow) {
        super(isNarrow);
    }

    /**
     * Kept in step with unit(), so the split label and the combined label name the same distance.
     */
    @Override
    public int denominatorUnit() {
        if (MapApplication.instance.getTaskManager().isMetricUnits()) {
            return R.string.unit_kilometer_abbreviation;
        } else {
            return R.string.unit_mile_abbreviation;
        }
    }

    @Override
    public MovingPace newInstance(boolean isNarrow) {
        return new MovingPace(isNarrow);
    }

    @Override
    public int numeratorUnit() {
        return R.string.minute_abbreviation;
    }

    @Override
    public int title() {
        return R.string.average_moving_pace;
    }

    @Override
    public int unit() {
        if (MapApplication.instance.getTaskManager().isMetricUnits()) {
            return R.string.min_per_kilometer;
        } else {
            return R.string.min_per_mile;
        }
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        // Takes the average moving speed as its input, where the average pace stat uses the
        // overall average speed.
        valueString = UnitFormat.formatPace(track.getStatistics().getAverageMovingSpeed());
        super.updateFromTrack(track);
    }
}
