/*
 * Supplies an androidplot XYSeries from two parallel lists, xValues and yValues, whose entries are
 * cast to Number when read, and takes its size from xValues alone.
 */
package unnamed;

import com.androidplot.xy.XYSeries;
import com.dalsatix.statViews.graphStats.TrackGraphStat;
import com.dalsatix.stats.SpeedBuffer;

import java.util.ArrayList;

public final class TrackSpeedSeries implements XYSeries {
    public final TrackGraphStat graphStat;

    public SpeedBuffer speedBuffer;

    public boolean hasData;
    public double maxSpeed, minValue, maxValue;
    public long startTime;
    public double totalDistance;
    public long firstTimestamp;
    public long lastSampleTime;
    public ArrayList xValues, yValues;

    public TrackSpeedSeries(TrackGraphStat graphStat) {
        this.graphStat = graphStat;
        hasData = false;
        minValue = maxValue = -100.0;
        startTime = -1L;
        totalDistance = 0.0;
        firstTimestamp = -1L;
        xValues = new ArrayList<>();
        yValues = new ArrayList<>();
    }

    public int size() {
        return xValues.size();
    }

    public Number getX(int i) {
        // An index at or past the end of a list yields 0 instead of throwing, so if yValues is
        // shorter than xValues the missing points plot as 0. A negative index still throws from
        // ArrayList.get.
        return i < xValues.size() ? (Number) xValues.get(i) : (Number) 0;
    }

    public Number getY(int i) {
        return i< yValues.size()?(Number) yValues.get(i):(Number) 0;
    }

    public String getTitle() { return ""; }
}
