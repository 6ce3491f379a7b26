/*
 * Shows the area enclosed by a track. The track's locations become a polygon, GeoUtils measures
 * it, and the injected conversion utilities format the result. The unit label is cached in units:
 * unit() resolves a default once from the settings store, and each track update replaces it with
 * the unit chosen for the measured area. The labels are refreshed only when that unit changes.
 */
package com.dalsatix.statViews.labelStats;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.dalsatix.locations.Track;
import app.util3.GeometryUtils;
import app.support2.SettingsStore;
import com.dalsatix.util.ConversionUtils;

import com.dalsatix.MapApplication;
import com.dalsatix.android.gaiagps.pro.R;
import com.dalsatix.statViews.LabelStatView;

import app.util3.GeoUtils;

@Keep
public class Area extends LabelStatView {

    /**
     * Both fields are filled by the inject call in the constructor, so they are unset until that
     * call returns.
     */
    ConversionUtils conversionUtils;
    SettingsStore settingsController;

    // unit resource, -1 until first resolved
    private int units = -1;

    public Area() {
        this(false);
    }

    public Area(boolean isNarrow) {
        super(isNarrow);
        // Area_MembersInjector sets conversionUtils and settingsController.
        MapApplication.mainActivitySubcomponent().inject(this);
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
        // -1 marks an unresolved unit. Once units is set, later settings changes are not reread
        // here; only a track update replaces the value.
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
        // The same area value drives both the formatted text and the unit chosen below, so the
        // number and its label come from one measurement.
        double area = GeoUtils.area(GeometryUtils.toPolygon(track.getLocations(true)));
        valueString = conversionUtils.formatArea(false, area);

        // update unit size; imperial scales work in square feet
        int oldUnit = units;
        // Imperial scales are looked up in square feet, so 1,000 m² is looked up as about 10,764 ft².
        units = conversionUtils.getAreaUnit(area);
        // Labels are redrawn only on a change, for example when a larger area makes getAreaUnit
        // return a different resource than the previous update did.
        if (units != oldUnit) {
            updateUnitLabels();
        }
        super.updateFromTrack(track);
    }
}
