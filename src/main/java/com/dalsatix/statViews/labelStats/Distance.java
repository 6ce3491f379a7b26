/*
 * Shows a track's total distance, with 0 used when statistics are missing. The unit label is
 * cached in units: unit() fills it once from developer mode or the metric setting. Each track
 * update then replaces it with the resource UnitFormat picks for that distance, and refreshes the
 * labels only when it changes.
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
public class Distance extends LabelStatView {
    public Distance() {
        this(false);
    }

    public Distance(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public Distance newInstance(boolean isNarrow) {
        return new Distance(isNarrow);
    }

    @Override
    public int title() {
        return R.string.distance;
    }


    // unit resource, -1 until first resolved
    private int units = -1;
    @Override
    public int unit() {
        // Resolved only while units is -1. After the first track update, this returns whatever
        // distanceUnitResource chose, not a fresh settings lookup.
        if (units == -1) {
            if (MapApplication.instance.getTaskManager().isDeveloperModeEnabled()) {
                units = R.string.unit_nautical_mile_abbreviation;
            } else {
                units = MapApplication.instance.getTaskManager().isMetricUnits() ? R.string.unit_kilometer_abbreviation : R.string.unit_mile_abbreviation;
            }
        }
        return units;
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        double distance = track.getStatistics() != null ? track.getStatistics().getTotalDistance() : 0;
        valueString = UnitFormat.formatDistance(distance, false, 2, false);

        int oldUnit = units;
        // Computed from the same distance that was just formatted, so the text and its label
        // match. If a longer distance makes a different resource come back, it differs from
        // oldUnit and the labels are redrawn.
        units = UnitFormat.distanceUnitResource(distance);
        if (units != oldUnit) {
            updateUnitLabels();
        }
        super.updateFromTrack(track);
    }

    
}
