/*
 * Supplies, when invoked, a LogUtil logger for ElevationChart.
 */
package unnamed

import com.dalsatix.util.LogUtil
import com.dalsatix.widget.charts.ElevationChart

internal val elevationChartLoggerFactory = { LogUtil.getLogger(ElevationChart::class.java) }
