/*
 * Shows a track's average pace. UnitFormat.formatPace derives it from the statistics' average
 * speed, with 0 used when statistics are missing. The unit is given both as one string (minutes
 * per kilometer or mile) and as a numerator/denominator pair of minutes over kilometers or miles.
 * Both are chosen from the same metric setting.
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
public class AveragePace extends LabelStatView {
    public AveragePace() {
        this(false);
    }

    public AveragePace(boolean isNarrow) {
        super(isNarrow);
    }

    /**
     * Switches on the same isMetricUnits check as unit(), so the split label and the combined
     * label name the same distance.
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
    public AveragePace newInstance(boolean isNarrow) {
        return new AveragePace(isNarrow);
    }

    @Override
    public int numeratorUnit() {
        return R.string.minute_abbreviation;
    }

    @Override
    public int title() {
        return R.string.average_pace;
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
        // Pace is computed from speed at display time rather than read from the statistics. A
        // track without statistics passes speed 0 to formatPace.
        double averageSpeed = track.getStatistics() != null ? track.getStatistics().getAverageSpeed() : 0;
        valueString = UnitFormat.formatPace(averageSpeed);
        super.updateFromTrack(track);
    }
}
