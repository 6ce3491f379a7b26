/*
 * Shows the speed reported by the most recent stored location. It is refreshed on location changes
 * rather than from a track, and its units come from SpeedStat.
 */
package com.dalsatix.statViews.labelStats;

import android.location.Location;

import androidx.annotation.Keep;

import app.util3.UnitFormat;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;

@Keep
public class CurrentSpeed extends SpeedStat {
    public CurrentSpeed() {
        this(false);
    }

    public CurrentSpeed(boolean isNarrow) {
        super(isNarrow);
    }

    @Override
    public boolean isTrackStat() {
        return false;
    }

    @Override
    public CurrentSpeed newInstance(boolean isNarrow) {
        return new CurrentSpeed(isNarrow);
    }

    @Override
    public int title() {
        return R.string.speed;
    }

    @Override
    public void update() {
        Location lastLocation = MapApplication.instance.getDatabase().getLocation();

        if (lastLocation != null) {
            // getSpeed() is the platform Location's float speed in meters per second, widened to
            // double for formatting. With no stored location, the unknown text is shown instead.
            valueString = UnitFormat.formatSpeed(lastLocation.getSpeed(), false);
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
