/*
 * Shows a track's lowest elevation in meters or feet. It uses the same acceptance range as the
 * maximum-elevation stat and falls back to the unknown text outside it.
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
public class MinElevation extends LabelStatView {
    public MinElevation() {
        this(false);
    }

    public MinElevation(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public MinElevation newInstance(boolean isNarrow) {
        return new MinElevation(isNarrow);
    }

    @Override
    public int title() {
        return R.string.min_elevation;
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
        double minElevation = track.getStatistics().getMinElevation();
        // Both bounds are inclusive: -999 and 9999 are shown, while -999.5 or 10000 produce
        // unknownValueString(). An infinite minimum also maps to the unknown text.
        if (Double.isInfinite(minElevation) || minElevation < -999 || minElevation > 9999) {
            valueString = unknownValueString();
        } else {
            valueString = UnitFormat.formatElevation(minElevation, false);
        }
        super.updateFromTrack(track);
    }
}
