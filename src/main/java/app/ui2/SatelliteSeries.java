/*
 * Supplies the points for an androidplot XY chart of satellite signal-to-noise ratios, where x is
 * a satellite's index and y is its signalToNoiseRatio. refresh refills the list from the owner's
 * CustomGpsProvider and has to run before the chart reads, since size, getX and getY only use that
 * list.
 */
package app.ui2;

import android.location.GnssStatus;
import android.location.GpsStatus;

import app.compass.Satellite;
import com.androidplot.xy.XYSeries;

import java.util.ArrayList;
import java.util.List;

import gps.IncludedLayouts;
import kotlin.collections.CollectionsKt;

public final class SatelliteSeries implements XYSeries {
    public final GpsStatusFragment owner;
    /**
     * Highest ratio seen by refresh; it is never lowered, so the owner's range only widens.
     */
    public float maxValue;
    public final ArrayList items;

    public SatelliteSeries(GpsStatusFragment gpsStatusFragment) {
        this.owner = gpsStatusFragment;
        this.items = new ArrayList();
    }

    public final void refresh() {
        ArrayList arrayList = this.items;
        arrayList.clear();
        GpsStatusFragment gpsStatusFragment = this.owner;
        IncludedLayouts satelliteStatus = gpsStatusFragment.getCustomGpsProvider().satelliteStatus;
        // Status counts as absent only when both gpsStatus and gnssStatus are null, and then the
        // list stays empty.
        if (((GpsStatus) satelliteStatus.gpsStatus) == null) {
            if (((GnssStatus) satelliteStatus.gnssStatus) == null) {
                satelliteStatus = null;
            }
        }
        if (satelliteStatus != null) {
            for (Satellite next : (List<Satellite>) satelliteStatus.getSatellites()) {
                arrayList.add(next);
                float f = next.signalToNoiseRatio;
                // With maxValue 0 and ratios 20, 35, 30, updateRange gets 20 and then 35; a later
                // refresh that peaks at 30 does not call it.
                if (f > this.maxValue) {
                    this.maxValue = f;
                    gpsStatusFragment.updateRange(f);
                }
            }
        }
    }

    @Override
    public final String getTitle() {
        return "";
    }

    @Override
    public final Number getX(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public final Number getY(int i) {
        Satellite satellite = (Satellite) CollectionsKt.P(i, this.items);
        if (satellite != null) {
            return Float.valueOf(satellite.signalToNoiseRatio);
        }
        return 0;
    }

    @Override
    public final int size() {
        return this.items.size();
    }
}
