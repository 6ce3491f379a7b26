/*
 * Tracks running coroutine jobs by location uid, so the job for a location can be cancelled later.
 */
package com.dalsatix.mapviews.behaviors

import com.dalsatix.mapUtil.ElevationLookup
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import app.util3.LogSetup
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import app.support2.PreferenceKeys
import app.support2.SettingsStore

class ElevationJobManager(
    private val elevationLookup: ElevationLookup,
    private val settingsController: SettingsStore,
    private val settingsKeys: PreferenceKeys,
    private val appIoCoroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher
) {
    companion object {
        private val log: Logger

        init {
            // Touches the logging configuration before the logger is created.
            LogSetup.initialized
            log = LoggerFactory.getLogger(ElevationJobManager::class.java)
        }
    }

    /**
     * Map from location uid to its job, kept in insertion order. Removing an entry on cancel means
     * a uid's job is cancelled at most once.
     */
    private val pendingJobs = LinkedHashMap<Long, Job>()

    /**
     * Cancels and forgets the job for this uid. A uid with no entry does nothing.
     */
    fun cancelJob(locationUid: Long) {
        pendingJobs.remove(locationUid)?.let {
            log.javaClass
            it.cancel(null)
        }
    }
}
