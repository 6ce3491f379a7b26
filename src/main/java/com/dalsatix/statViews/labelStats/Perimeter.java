/*
 * Shows a track's total distance as its perimeter, formatted the same way as the distance stat.
 * The unit label is cached in units: unit() resolves it once from developer mode or the metric
 * setting. Each track update then replaces it with UnitFormat's choice for that distance, and
 * refreshes the labels only when it changes.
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
public class Perimeter extends LabelStatView {
    public Perimeter() {
        this(false);
    }

    public Perimeter(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public Perimeter newInstance(boolean isNarrow) {
        return new Perimeter(isNarrow);
    }

    @Override
    public int title() {
        return R.string.perimeter;
    }

    // unit resource, -1 until first resolved
    private int units = -1;
    @Override
    public int unit() {
        // The settings branch runs only while units is still -1, that is, before a track update or
        // an earlier unit() call has set it.
        if (units == -1) {
            if (MapApplication.instance.getTaskManager().isDeveloperModeEnabled()) {
                units = R.string.unit_nautical_mile_abbreviation;
            } else {
                units =  MapApplication.instance.getTaskManager().isMetricUnits() ? R.string.unit_kilometer_abbreviation : R.string.unit_mile_abbreviation;
            }
        }
        return units;
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        double distance = track.getStatistics().getTotalDistance();
        valueString = UnitFormat.formatDistance(distance, false, 2, false);
        int oldUnit = units;
        // The unit and the text both come from the same distance. If the returned resource differs
        // between two updates, updateUnitLabels runs once for that change.
        units = UnitFormat.distanceUnitResource(distance);
        if (units != oldUnit) {
            updateUnitLabels();
        }
        super.updateFromTrack(track);
    }
}
