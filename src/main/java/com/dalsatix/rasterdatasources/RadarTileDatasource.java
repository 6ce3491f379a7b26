/*
 * Supplies radar tiles over HTTP, building each tile URL from the base address, a UTC timestamp
 * path and the tile's zoom, x and y. Each datasource holds one date, which is rounded down when it
 * is built and whenever setAndRoundDate is called. RadarController uses getAge to decide when to
 * move that date forward.
 */
package com.dalsatix.rasterdatasources;

import com.nutiteq.components.MapTile;
import com.nutiteq.projections.Projection;
import com.nutiteq.rasterdatasources.HTTPRasterDataSource;
import com.dalsatix.util.DateUtils;
import com.dalsatix.util.LogUtil;
import com.dalsatix.util.TileUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;

import org.slf4j.Logger;

public class RadarTileDatasource extends HTTPRasterDataSource {

    static final Logger log = LogUtil.getLogger(RadarTileDatasource.class);

    public static final String baseTileUrl = "http://radartiles-ak.wxug.com/radartilearchive/";
    /**
     * A single static formatter is shared by all instances. SimpleDateFormat is not thread-safe,
     * so buildTileURL locks on it. The static block sets UTC so the path does not depend on the
     * device's time zone.
     */
    private static DateFormat urlDateFormat = new SimpleDateFormat("yyyy/MM/dd/HH/mm");

    Date date;

    private boolean reversedY = false;

    static {
        // UTC
        urlDateFormat.setTimeZone(new SimpleTimeZone(0, "UTC"));
    }

    public RadarTileDatasource(Projection projection, int minZoom, int maxZoom) {
        super(projection, minZoom, maxZoom, baseTileUrl);
        setAndRoundDate(new Date(System.currentTimeMillis()));
    }

    @Override
    protected String buildTileURL(MapTile tile) {
        String url = null;

        try {
            String datePath;
            synchronized (urlDateFormat) {
                datePath = urlDateFormat.format(this.date);
            }
            // The path segments are year/month/day/hour/minute, followed by ZPARAM/XPARAM/YPARAM
            // placeholders that TileUtil.formatTileUrl fills in from the tile.
            String template = this.urlTemplate + 
                datePath +
                "/ZPARAM/XPARAM/YPARAM.png";

            url = TileUtil.formatTileUrl(tile, template, reversedY);
                  
        } catch (Exception e) {
            // On any failure the error is logged and null is returned as the URL.
            log.error("Error", e);
        }
        return url;
    }

    public Date getDate() {
        return date;
    }

    /**
     * Stores the date as given, with no rounding, unlike setAndRoundDate.
     */
    public void setDate(Date date) {
        this.date = date;
    }

    public long getAge() {
        // Gives seconds elapsed since the stored date, or -1 when no date is set.
        return date == null ? -1 : (System.currentTimeMillis() - date.getTime())/1000;
    }

    public void setAndRoundDate(Date date) {
        this.date = DateUtils.dateRoundedDown(date, 6);
    }
}
