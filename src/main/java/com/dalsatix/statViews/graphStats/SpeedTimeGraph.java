/*
 * Sets both axis codes to 0, so its series is built as speed against elapsed time, and newInstance
 * keeps this variant.
 */
package com.dalsatix.statViews.graphStats;

import androidx.annotation.Keep;

@Keep
public class SpeedTimeGraph extends TrackGraphStat {
    public SpeedTimeGraph() {
        this(false);
    }

    public SpeedTimeGraph(boolean horizontal) {
        super(horizontal);
        xAxis = 0;
        yAxis = 0;
    }

    @Override
    public SpeedTimeGraph newInstance(boolean horizontal) {
        return new SpeedTimeGraph(horizontal);
    }


}
