/*
 * Shows the elevation of the most recent location stored in the app database, not a track
 * statistic, so isTrackStat() is false and updateOnLocationChange() is true. Each update formats
 * that location's altitude, or shows the unknown text when no location is stored. The unit is
 * meters or feet, following the task manager's metric setting on every call.
 */
package com.dalsatix.statViews.labelStats;

import android.location.Location;

import androidx.annotation.Keep;

import app.util3.UnitFormat;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.statViews.LabelStatView;

@Keep
public class Altitude extends LabelStatView {
    public Altitude() {
        this(false);
    }

    public Altitude(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public boolean isTrackStat() {
        return false;
    }

    @Override
    public Altitude newInstance(boolean isNarrow) {
        return new Altitude(isNarrow);
    }

    @Override
    public int title() {
        return R.string.elevation;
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
    public void update() {
        Location lastLocation = MapApplication.instance.getDatabase().getLocation();

        if (lastLocation != null) {
            // getAltitude() comes from the platform Location. unit() reads the same metric
            // setting, so the text and its meter or foot label agree.
            valueString = UnitFormat.formatElevation(lastLocation.getAltitude(), false);
        } else {
            valueString = getString(R.string.unknown);
        }
        super.update();

    }

    @Override
    public boolean updateOnLocationChange() {
        return true;
    }
}
