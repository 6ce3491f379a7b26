/*
 * Builds and caches a single radar raster layer, creating the datasource and layer on first
 * request. Each call to getMostRecentSource moves the datasource's date forward once it is over
 * ten minutes old, so the same layer object asks for newer tiles. Opacity is kept in settings as a
 * float and applied as the layer's tile color. setAlpha and getCurrentSource both go through
 * getMostRecentSource, so they can create or refresh the layer too.
 */
package com.dalsatix.mapUtil;

import com.nutiteq.components.Range;
import com.nutiteq.projections.EPSG3857;
import com.nutiteq.rasterlayers.RasterLayer;
import com.dalsatix.MapApplication;
import com.dalsatix.rasterdatasources.RadarTileDatasource;
import com.dalsatix.util.TileUtil;

import java.util.Date;

public class RadarController {

    private static final int RADAR_SOURCE_ID = 0xF00;

    private RadarTileDatasource currentDatasource;
    private RasterLayer currentSource;

    /**
     * Tiles are requested only for zooms MIN_ZOOM to MAX_ZOOM (4 to 8), while the layer stays
     * visible up to zoom 16.
     */
    private static final int MAX_VISIBLE_ZOOM = 16;
    private static final int MIN_ZOOM = 4;
    private static final int MAX_ZOOM = 8;

    // float alpha value
    public static final String SETTINGS_KEY = "radar.alpha";

    public RadarController() {
    }

    public RasterLayer getMostRecentSource() {
        if (currentDatasource == null) {
            currentDatasource = new RadarTileDatasource(new EPSG3857(), MIN_ZOOM, MAX_ZOOM);
        }

        // Age is in seconds since the rounded date. A null date gives -1, which never triggers a
        // refresh.
        if (currentDatasource.getAge() > 600) { // 600 seconds = 10 minutes
            currentDatasource.setAndRoundDate(new Date(System.currentTimeMillis()));
        }

        if (currentSource == null) {
            currentSource = new RasterLayer(currentDatasource, RADAR_SOURCE_ID);
            currentSource.setVisibleZoomRange(new Range(MIN_ZOOM, MAX_VISIBLE_ZOOM));
            // Starts from the stored alpha, which defaults to 0 when no value has been saved.
            currentSource.setTileColor(TileUtil.getColorForAlpha(getAlpha()));
            currentSource.setMemoryCaching(true);
            currentSource.setPersistentCaching(false);
            currentSource.setTileFading(false);
        }
        return currentSource;
    }


    public float getAlpha() {
        return MapApplication.mainApplication.getSettingsController().getFloat(SETTINGS_KEY, 0);
    }


    public void setAlpha(float alpha) {
        MapApplication.mainApplication.getSettingsController().putFloat(SETTINGS_KEY, alpha);
        // Updates the existing layer's color in place, or creates the layer first if none exists
        // yet.
        getMostRecentSource().setTileColor(TileUtil.getColorForAlpha(alpha));
    }


    public boolean radarEnabled() {
        // For example, alpha 0.05 counts as disabled, and the default of 0 keeps radar off until
        // an alpha is set.
        return getAlpha() >= 0.1;
    }


    public int getMaxZoom() {
        return MAX_VISIBLE_ZOOM;
    }

    public RasterLayer getCurrentSource() {
        return getMostRecentSource();
    }
}
