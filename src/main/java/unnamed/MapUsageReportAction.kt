/*
 * Wraps a MapUsageReporter, so that report calls its sendCachedAndPeriodicReports.
 */
package unnamed

import com.dalsatix.maps.MapUsageReporter

internal class MapUsageReportAction(
    private val reporter: MapUsageReporter,
) {
    fun report() {
        reporter.sendCachedAndPeriodicReports()
    }
}
