/*
 * Runs elevation lookups for route-planning segments as coroutines in the app IO scope. Each job
 * is kept under its segment id in a concurrent map, so a new request for the same segment cancels
 * and replaces the older one. A finished job removes its own entry, and hasActiveSegments reports
 * whether any lookup is still pending.
 */
package com.dalsatix.mapviews.behaviors

import com.dalsatix.di.AppIoCoroutineScope
import com.dalsatix.mapUtil.ElevationLookup
import com.dalsatix.settings.SettingsController
import com.dalsatix.settings.SettingsKeys
import com.dalsatix.util.LogUtil
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.slf4j.Logger

class ElevationLookupLoader
@Inject
constructor(
    internal val elevationLookup: ElevationLookup,
    internal val settingsController: SettingsController,
    internal val settingsKeys: SettingsKeys,
    @AppIoCoroutineScope private val appIoCoroutineScope: CoroutineScope,
) {
    interface ElevationLookupListener {
        fun onElevationLookupFinished(
            segment: RoutePlanningLineSegment?,
        )
    }

    // A ConcurrentHashMap is used because jobs on IO threads remove their entries while callers
    // add or cancel entries.
    val activeSegments: MutableMap<Long, Job> = ConcurrentHashMap()

    // Every job is cancelled and then the map is cleared, so no listener is called for them
    // afterwards.
    fun cancelAllSegments() {
        if (activeSegments.isNotEmpty()) {
            logger.info("Canceling all ${activeSegments.size} elevation lookups")
            activeSegments.values.forEach {
                it.cancel()
            }
            activeSegments.clear()
        }
    }

    // An unknown id is ignored.
    fun cancelSegment(segmentId: Long) {
        val job = activeSegments.remove(segmentId)
        if (job != null) {
            job.cancel()
        }
    }

    fun calculateSegments(
        segments: Set<PlanningLineSegment>,
        listener: ElevationLookupListener,
    ) {
        // Only RoutePlanningLineSegment entries are looked up, and other segment types are
        // skipped.
        segments.forEach {
            if (it is RoutePlanningLineSegment) {
                // Any lookup still running for this id is cancelled first, so only the newest
                // request goes on to report.
                activeSegments[it.segmentId]?.cancel()
                activeSegments[it.segmentId] = appIoCoroutineScope.launch {
                    // Looks up the segment's elevation, then calls the listener on the main thread.
                    ElevationLookupCoroutine(it, this@ElevationLookupLoader, listener).run()
                    activeSegments.remove(it.segmentId)
                }
            }
        }
    }

    fun hasActiveSegments(): Boolean = activeSegments.isNotEmpty()

    companion object {
        internal val logger: Logger = LogUtil.getLogger(ElevationLookupLoader::class.java)
    }
}
