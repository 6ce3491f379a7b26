package unnamed;

import com.androidplot.xy.XYSeries;
import com.dalsatix.gps.GnssStatusWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Plot series of the satellites that gnssStatusWrapper reports: X is the list index, Y that
 * satellite's signal-to-noise ratio. maxValue is the highest ratio seen so far and is never lowered.
 */
public final class SatelliteSeries implements XYSeries {
    public float maxValue;
    public GnssStatusWrapper gnssStatusWrapper;
    public final List<GnssStatusWrapper.Satellite> satellites = new ArrayList<>();

    /**
     * Re-reads the satellites from gnssStatusWrapper; with no wrapper the list stays empty.
     */
    public void refresh() {
        satellites.clear();
        GnssStatusWrapper wrapper = gnssStatusWrapper;
        if (wrapper == null) {
            return;
        }
        for (GnssStatusWrapper.Satellite satellite : wrapper.getSatellites()) {
            satellites.add(satellite);
            if (satellite.getSignalToNoiseRatio() > maxValue) {
                maxValue = satellite.getSignalToNoiseRatio();
            }
        }
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public Number getX(int index) {
        return index;
    }

    @Override
    public Number getY(int index) {
        return satellites.get(index).getSignalToNoiseRatio();
    }

    @Override
    public int size() {
        return satellites.size();
    }
}
