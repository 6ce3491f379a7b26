/*
 * Package-private base for the speed stats, giving them one shared unit scheme that is read from
 * the task manager on every call. In developer mode, unit() and denominatorUnit() report knots and
 * numeratorUnit() returns -1. Otherwise the unit is kilometers or miles per hour, split as
 * distance over hour.
 */
package com.dalsatix.statViews.labelStats;

import androidx.annotation.Keep;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.statViews.LabelStatView;

@Keep
class SpeedStat extends LabelStatView {
    public SpeedStat() {
        this(false);
    }

    public SpeedStat(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public int denominatorUnit() {
        if (MapApplication.instance.getTaskManager().isDeveloperModeEnabled()) {
            return R.string.unit_knots_abbreviation;
        } else {
            return R.string.hour_abbreviation;
        }
    }

    @Override
    public SpeedStat newInstance(boolean isNarrow) {
        return new SpeedStat(isNarrow);
    }

    @Override
    public int numeratorUnit() {
        if (MapApplication.instance.getTaskManager().isDeveloperModeEnabled()) {
            // In developer mode the numerator is -1, while denominatorUnit() returns the knots
            // abbreviation.
            return -1;
        }
        return MapApplication.instance.getTaskManager().isMetricUnits() ?
                R.string.unit_kilometer_abbreviation :
                R.string.unit_mile_abbreviation;
    }

    @Override
    public int unit() {
        if (MapApplication.instance.getTaskManager().isDeveloperModeEnabled()) {
            return R.string.unit_knots_abbreviation;
        } else {
            if (MapApplication.instance.getTaskManager().isMetricUnits()) {
                return R.string.kilometer_per_hour;
            } else {
                return R.string.mile_per_hour;
            }
        }
    }
}
