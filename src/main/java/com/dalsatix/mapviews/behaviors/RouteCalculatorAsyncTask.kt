/*
 * Chooses on-device or remote route calculation for a batch of line segments and passes the result
 * to a listener. doInBackground starts an IO coroutine that reads the offline setting into
 * offlineRouting, delegates to the matching task, then returns results on the main thread.
 * cancelSegment uses that flag to cancel in the same task, and stops the whole job once no segment
 * ids remain pending.
 */
package com.dalsatix.mapviews.behaviors

import com.dalsatix.services.routingTileDownload.OfflineRoutingFeature
import com.dalsatix.util.HttpUtils
import com.weldatia.ValhallaJni
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class RouteCalculatorAsyncTask
    @Inject
    constructor() {
        @Inject
        lateinit var httpUtils: HttpUtils

        @Inject
        lateinit var offlineRoutingFeature: OfflineRoutingFeature

        @Inject
        lateinit var valhallaJni: ValhallaJni

        @Inject
        lateinit var onlineRouteCalculatorAsyncTask: OnlineRouteCalculatorAsyncTask

        @Inject
        lateinit var offlineRouteCalculatorAsyncTask: OfflineRouteCalculatorAsyncTask

        // Receives results on the main thread; while null, finished routes are dropped.
        private var routeCalculatorListener: RouteCalculatorListener? = null

        // Written by each run before it delegates and read by cancelSegment from other threads, so
        // a cancel made before a new run sets it still uses the previous run's value.
        @Volatile
        private var offlineRouting: Boolean = false

        // Holds only the latest run; a new call replaces an earlier job without cancelling it.
        private var routeJob: Job? = null

        fun setRouteCalculatorListener(routeCalculatorListener: RouteCalculatorListener?) {
            this.routeCalculatorListener = routeCalculatorListener
        }

        /**
         * Cancel a segment route calculation in progress and remove it
         * from the list of pending segment ids
         */
        fun cancelSegment(segmentId: Long) {
            val pendingIdsEmpty =
                if (offlineRouting) {
                    offlineRouteCalculatorAsyncTask.cancelSegment(segmentId)
                } else {
                    val onlineTask = onlineRouteCalculatorAsyncTask
                    // remove returns true only if the id was still pending, so cancelling the same
                    // id twice counts the latch down only once.
                    if (onlineTask.pendingSegmentIds.remove(segmentId)) {
                        onlineTask.segmentsLatch.countDown()
                    }
                    onlineTask.pendingSegmentIds.isEmpty()
                }

            // After the last pending segment is cancelled, the whole run is cancelled too, not
            // just that segment.
            if (pendingIdsEmpty) {
                routeJob?.cancel()
            }
        }

        /**
         * Calculate segment routes on device or remotely (based on offline routing setting).
         */
        fun doInBackground(vararg routePlanningLineSegments: RoutePlanningLineSegment) {
            routeJob = CoroutineScope(Dispatchers.IO).launch {
                offlineRouting = shouldDoOfflineRouting()

                val segments = if (!offlineRouting) {
                    onlineRouteCalculatorAsyncTask.doInBackground(*routePlanningLineSegments)
                } else {
                    offlineRouteCalculatorAsyncTask.doInBackground(*routePlanningLineSegments)
                }

                withContext(Dispatchers.Main) {
                    // An empty result list produces no callback at all.
                    if (segments.isNotEmpty()) {
                        routeCalculatorListener?.onRouteCalculationFinished(segments)
                    }
                }
            }
        }

        // Blocks the calling thread until the offline routing setting is known
        private fun shouldDoOfflineRouting(): Boolean = runBlocking {
            offlineRoutingFeature.isEnabled()
        }

        interface RouteCalculatorListener {
            fun onRouteCalculationFinished(segments: List<RoutePlanningLineSegment>)
        }
    }
