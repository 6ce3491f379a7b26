package unnamed

import com.dalsatix.maps.MapUsageReporter

// Coroutine body that reports the current map sources.
internal class ReportSourcesCoroutine(
    private val reporter: MapUsageReporter,
) {
    suspend fun run() {
        // Suspends until the reporter has finished reporting the current sources.
        reporter.reportCurrentSources()
    }
}
