/*
 * Tracks which tile ids are loaded, filled by a background job on the application IO scope. The
 * first query starts that job once. Every query then waits for the job to finish before checking
 * the set.
 */
package app.jobs

import app.valhalla.ValhallaJniProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.LoggerFactory

class ValhallaTileSync(
        private val valhallaJniProvider: ValhallaJniProvider,
        private val appIoCoroutineScope: CoroutineScope
) {

    private var job: Job? = null
    /**
     * This set also serves as the lock that guards the one-time start.
     */
    private val loadedTileIds = LinkedHashSet<String>()
    private var started = false

    /**
     * The answer reflects the set only after any running job has completed.
     */
    suspend fun isTileLoaded(id: String): Boolean {
        joinJob()
        return loadedTileIds.contains(id)
    }

    /**
     * Under the lock, only the first caller starts the job. Later callers just wait on it.
     */
    private suspend fun joinJob() {
        synchronized(loadedTileIds) {
            if (!started) {
                started = true
                restartJob()
            }
        }
        // If there is no job, or it has finished, there is nothing to wait for.
        if (job?.isActive != true) return
        try {
            job?.join()
        } catch (t : Exception) {
            // Other exceptions from join are swallowed, but cancellation is rethrown so the
            // caller's own cancellation still propagates.
            if (t is CancellationException) {
                throw t
            }
        }
    }

    /**
     * The previous job is cancelled and handed to the new task, so the new run receives the job it
     * replaces.
     */
    private fun restartJob() {
        val previousJob = job
        job?.cancel()
        job = appIoCoroutineScope.launch {
            runBackgroundTask(previousJob)
        }
    }

    companion object {
        private val logger = LoggerFactory.getLogger(ValhallaTileSync::class.java)
    }

}
