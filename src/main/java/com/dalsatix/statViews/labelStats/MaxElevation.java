/*
 * Shows a track's highest elevation in meters or feet. It shows the unknown text instead when the
 * value is infinite or outside the range the code accepts.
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
public class MaxElevation extends LabelStatView {
    public MaxElevation() {
        this(false);
    }

    public MaxElevation(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public MaxElevation newInstance(boolean isNarrow) {
        return new MaxElevation(isNarrow);
    }

    @Override
    public int title() {
        return R.string.max_elevation;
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
        // Missing statistics give 0, which is inside the accepted range, so formatElevation(0) is
        // shown.
        double maxElevation = track.getStatistics() != null ? track.getStatistics().getMaxElevation() : 0;
        // Values from -999 to 9999 inclusive are shown. For example, 12000 or -1500 fall back to
        // unknownValueString(), while 2500 is formatted. Infinity is tested explicitly first.
        if (Double.isInfinite(maxElevation) || maxElevation < -999 || maxElevation > 9999) {
            valueString = unknownValueString();
        } else {
            valueString = UnitFormat.formatElevation(maxElevation, false);
        }
        super.updateFromTrack(track);
    }

}
