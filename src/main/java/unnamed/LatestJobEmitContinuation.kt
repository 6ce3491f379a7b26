/*
 * Runs emit on the held collector, always with null.
 */
package unnamed

// Resumes LatestJobCollector.emit.
internal class LatestJobEmitContinuation(
    private val outer: LatestJobCollector,
) {
    suspend fun run() = outer.emit(null)
}
