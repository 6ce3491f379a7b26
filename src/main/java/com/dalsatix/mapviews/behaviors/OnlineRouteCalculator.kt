/*
 * Requests a route segment from an online Valhalla router, turning the router's callback into a
 * suspending call. Each attempt takes a router from the provider, sets the costing and both
 * locations, and fetches. The attempt resumes with the route, or with null on an HTTP failure or
 * when no route is found. Only an HTTP 400 is retried, at most twice, with a growing delay. A null
 * result means every attempt failed.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.Point
import com.mapzen.valhalla.Route
import com.mapzen.valhalla.RouteCallback
import com.mapzen.valhalla.ValhallaRouter
import com.dalsatix.util.LogUtil
import javax.inject.Inject
import javax.inject.Provider
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.Locale

class OnlineRouteCalculator @Inject constructor(private val valhallaRouterProvider: Provider<ValhallaRouter>) {

    suspend fun calculateSegment(
        startPoint: Point,
        endPoint: Point,
        routingMode: RoutingMode,
    ): Route? {
        var remainingRetryCount = 2
        var tryCount = 1
        var route: Route? = null
        // an HTTP 400 is retried up to two times; a successful route or any other failure ends
        // the loop right away
        while (remainingRetryCount >= 0 && route == null) {
            // This is reset on each attempt, so a 400 from an earlier try cannot cause another
            // retry.
            var httpErrorCode: Int? = null
            route = suspendCancellableCoroutine { continuation ->
                val valhallaRouter = valhallaRouterProvider.get()
                // Unlike the offline calculator, an unsupported mode is only logged here, and the
                // request still goes out.
                when (routingMode) {
                    RoutingMode.BICYCLE -> valhallaRouter.setBiking()
                    RoutingMode.CAR -> valhallaRouter.setDriving()
                    RoutingMode.PEDESTRIAN -> valhallaRouter.setWalking()
                    else -> logger.error("Invalid routing mode; use point to point routing.")
                }

                valhallaRouter
                    .setLocation(doubleArrayOf(startPoint.latitude(), startPoint.longitude()))
                    .setLocation(doubleArrayOf(endPoint.latitude(), endPoint.longitude()))
                    .setCallback(
                        object : RouteCallback {
                            // The status code is stored before resuming, so the loop can read it
                            // once the suspension returns.
                            override fun failure(statusCode: Int) {
                                httpErrorCode = statusCode
                                logger.error(
                                    "Mapzen routing HTTP error %d: %s".format(
                                        Locale.US,
                                        statusCode,
                                        if (statusCode == 429)
                                            "too many queries per second"
                                        else "start $startPoint and $endPoint in mode $routingMode",
                                    )
                                )
                                continuation.resume(null)
                            }

                            override fun success(route: Route) {
                                // A success callback without a found route resumes null with no
                                // error code, which ends the loop without a retry.
                                if (route.foundRoute()) {
                                    continuation.resume(route)
                                } else {
                                    logger.warn(
                                        "Unable to find an acceptable route for start $startPoint and $endPoint in mode $routingMode"
                                    )
                                    continuation.resume(null)
                                }
                            }
                        }
                    )
                    .fetch()
            }
            // Trace of three 400s: attempt 1 waits 250 ms, leaving a count of 1. Attempt 2 waits
            // 500 ms, leaving 0. Attempt 3 sets the count to -1, and the decrement below makes it
            // -2, ending the loop after three tries.
            if (httpErrorCode == 400) {
                if (remainingRetryCount > 0) {
                    val retryLatency = tryCount * 250L
                    logger.info(
                        "Route lookup failed, retry $tryCount of 2 in $retryLatency ms."
                    )
                    delay(retryLatency)
                } else {
                    // if count is zero the 400 was the final retry, so stop here by setting count
                    // to -1
                    remainingRetryCount = -1
                }
            } else {
                // anything except a 400 stops the retry loop
                remainingRetryCount = -1
            }
            // The decrement also runs after the count has been forced to -1, leaving -2 and
            // failing the loop condition.
            tryCount++
            remainingRetryCount--
        }
        return route
    }

    companion object {
        val logger = LogUtil.getLogger(OnlineRouteCalculator::class.java)
    }
}
