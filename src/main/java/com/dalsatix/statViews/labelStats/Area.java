package com.dalsatix.statViews.labelStats;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import app.data.Track;
import app.di.ActivityComponent;
import app.webview.AppComponent;
import app.support2.SettingsStore;
import app.util3.GeoUtils2;
import app.util3.UnitFormatter;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.statViews.LabelStatView;

import app.util3.GeoUtils;

/**
 * Shows the area enclosed by the track's points taken as a polygon; the unit label follows the
 * scale picked for the current area.
 */
@Keep
public class Area extends LabelStatView {

    UnitFormatter conversionUtils;
    SettingsStore settingsController;

    // unit resource, -1 until first resolved
    private int units = -1;

    public Area() {
        this(false);
    }

    public Area(boolean isNarrow) {
        super(isNarrow);
        AppComponent appComponent = ((ActivityComponent) MapApplication.getEntryPoint()).appComponent;
        conversionUtils = appComponent.unitFormatterProvider.get();
        settingsController = appComponent.settingsStoreProvider.get();
    }

    @Override
    public Area newInstance(boolean isNarrow) {
        return new Area(isNarrow);
    }

    @Override
    public int title() {
        return R.string.area;
    }

    @Override
    public int unit() {
        // Until the first track update picks a scale, the unit falls back to a default from the
        // settings.
        if (units == -1) {
            if (settingsController.isDeveloperModeEnabled()) {
                units = R.string.unit_nautical_mile_abbreviation;
            } else {
                units = settingsController.isMetricUnits() ? R.string.unit_kilometer_abbreviation : R.string.unit_mile_abbreviation;
            }
        }
        return units;
    }

    @Override
    public void updateFromTrack(@NonNull Track track) {
        double area = GeoUtils.area(GeoUtils2.toPolygon(track.getPoints()));
        valueString = conversionUtils.formatArea(area, false);

        // update unit size; imperial scales work in square feet
        int oldUnit = units;
        // Imperial scales are looked up in square feet, so the area is multiplied by 10.7639
        // first; 1,000 m² becomes about 10,764 ft².
        units = (conversionUtils.settingsController.isMetricUnits()
                ? UnitFormatter.findScale(conversionUtils.metricAreaScales.getValue(), area)
                : UnitFormatter.findScale(conversionUtils.imperialAreaScales.getValue(), area * 10.7639)).unit.resourceId;
        // The unit labels are redrawn only when the chosen scale changes.
        if (units != oldUnit) {
            updateUnitLabels();
        }
        super.updateFromTrack(track);
    }
}
