/*
 * Shows a track's total elevation gain, followed in parentheses by its total elevation loss. Both
 * values fall back to 0 when the track has no statistics. The unit is meters or feet, following
 * the task manager's metric setting.
 */
package com.dalsatix.statViews.labelStats;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.locations.Track;
import app.util3.UnitFormat;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.statViews.LabelStatView;

import com.dalsatix.stats.TripStatistics;

@Keep
public class Ascent extends LabelStatView {
    public Ascent() {
        this(false);
    }

    public Ascent(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public Ascent newInstance(boolean isNarrow) {
        return new Ascent(isNarrow);
    }

    @Override
    public int title() {
        return R.string.elevation_gain;
    }

    @Override
    public int unit() {
        if (MapApplication.instance.getTaskManager().isMetricUnits()) {
            return R.string.unit_meter_abbreviation;
        } else {
            return R.string.unit_feet_abbreviation;
        }
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        // Statistics are read again below for the loss, and both reads treat missing statistics as
        // 0.
        double ascent = track.getStatistics() != null ? track.getStatistics().getTotalElevationGain() : 0;
        TripStatistics stats = track.getStatistics();
        double descent = stats != null ? stats.getTotalElevationLoss() : 0;
        // Example: a gain of 300 and a loss of 120 give the formatted 300, then "(-", the
        // formatted 120 and ")". A negative loss is formatted as it is, without the added dash.
        valueString = UnitFormat.formatElevation(ascent, false) + "(" +
                (descent >= 0 ? "-" + UnitFormat.formatElevation(descent, false) : UnitFormat.formatElevation(descent, false)) + ")";
        super.updateFromTrack(track);
    }

}
