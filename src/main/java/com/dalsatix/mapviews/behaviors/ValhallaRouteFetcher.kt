/*
 * Requests a route between two points from a Valhalla router, suspending until LocationUpdater
 * resumes the coroutine, and retries failed lookups with a growing delay.
 */
package com.dalsatix.mapviews.behaviors

import com.mapbox.geojson.Point
import com.mapzen.valhalla.Route
import com.mapzen.valhalla.ValhallaRouter
import app.di.ServiceProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import org.slf4j.LoggerFactory
import app.elevation.LocationUpdater

class ValhallaRouteFetcher(
    private val valhallaRouterProvider: ServiceProvider<ValhallaRouter>,
) {
    companion object {
        private val log = LoggerFactory.getLogger(ValhallaRouteFetcher::class.java)
    }

    suspend fun fetchRoute(
        start: Point,
        end: Point,
        mode: RoutingMode,
    ): Route? {
        var tries = 0
        while (true) {
            // Set by the router callback to the status code of a failed lookup.
            val errorCode = Ref.ObjectRef<Int?>()
            // A fresh errorCode holder is made on each try, so a retry never sees the previous
            // try's code; a null route with any code other than 400 ends the loop at once.
            val route: Route? =
                suspendCancellableCoroutine { coroutine ->
                    val router = valhallaRouterProvider.get()
                    when (mode) {
                        RoutingMode.WALKING -> router.setWalking()
                        RoutingMode.CYCLING -> router.setBiking()
                        RoutingMode.DRIVING -> router.setDriving()
                        else -> log.error("Invalid routing mode; use point to point routing.")
                    }
                    router.setLocation(doubleArrayOf(start.latitude(), start.longitude()))
                        .setLocation(doubleArrayOf(end.latitude(), end.longitude()))
                        .setCallback(LocationUpdater(coroutine, start, end, mode, errorCode))
                        .fetch()
                }
            if (route != null) {
                return route
            }
            // Only a 400 response is retried, at most twice.
            if (errorCode.element != 400 || ++tries > 2) {
                return null
            }
            val backoff = tries * 250L
            log.info("Route lookup failed, retry $tries of 2 in $backoff ms.")
            delay(backoff)
        }
    }
}
