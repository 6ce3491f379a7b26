/*
 * An elevation chart stat that differs from its parent only by type.
 */
package com.dalsatix.statViews.graphStats

import androidx.annotation.Keep

@Keep
public class DistanceElevationGraph(useNarrowLayout: Boolean = false) :
    ElevationChartStat(useNarrowLayout)
{
}
