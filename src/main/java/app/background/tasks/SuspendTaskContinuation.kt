/*
 * Runs one of several coroutine bodies, chosen by caseId, with three untyped arguments whose
 * meaning depends on that case and which each branch casts itself. The cases cover combining
 * tracker flows for a chart spec, finding the chart entry nearest a map location, simplifying
 * elevation points and deriving slopes, filling a point writer from a line, forwarding a flow,
 * handling an authorization redirect intent, sharing a cloud folder, syncing one object with its
 * children, and producing a channel flow into a collector. Case 6 builds a case 7 instance, runs
 * it on the sync controller's dispatcher and branches on its Boolean result. Several cases finish
 * by handing work to a main dispatcher through withContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.background.tasks

import app.photo.SuspendActionContinuation
import android.content.Intent
import androidx.lifecycle.s0_2
import app.auth.browser.AppAuthController
import app.auth.browser.AuthCallback
import auth.AuthCallbackTask
import callbacks.ShareItemCallback
import com.android.billingclient.api.o_2
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.widget.charts.ElevationChart
import com.dalsatix.widget.charts.ElevationChartPoint
import com.dalsatix.widget.charts.ElevationChartPointWriter
import factories.SyncControllerFactory
import flows.CombinedFlow
import geo.GeoUtils
import app.util3.PlanarPoint
import app.util3.SuspendLambdaTask
import handlers.ShareHandler
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.withContext
import app.data.Photo
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import org.json.JSONException
import org.json.JSONObject
import app.details.actions.ShareItemAction
import specs.ChartCallback
import app.coroutine.MultiStepSuspendLambda
import app.sync3.CloudFolderSync
import app.sync3.CloudSyncController
import app.sync3.GaiaCloudController
import trackers.Tracker
import util.ErrorReporter

@OptIn(InternalCoroutinesApi::class, ExperimentalCoroutinesApi::class)
class SuspendTaskContinuation(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val caseId: Int
) : suspend (CoroutineScope) -> Any? {

    /**
     * Leaves firstArg null, so it suits only cases that never read firstArg, such as case 7 as
     * built by case 6.
     */
    constructor(secondArg: Any?, thirdArg: Any?, caseId: Int) : this(null, secondArg, thirdArg, caseId)

    /**
     * The scope parameter is read only by the fallback branch; every other case ignores it.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (caseId) {
            0 -> {
                val spec = secondArg as ChartCallback
                // Keeps only the entries whose Tracker matches the spec and wraps each one in its
                // own callbackFlow.
                val flows = (firstArg as o_2).a
                    .filter { entry -> (entry as Tracker).matches(spec) }
                    .map { entry -> callbackFlow(SuspendLambdaTask(entry as Tracker, 17)) }
                // distinctUntilChanged drops a combined value that equals the one just before it,
                // so the collector sees only changes.
                val combined = CombinedFlow(flows.toList().toTypedArray(), 2).distinctUntilChanged()
                // Suspends until the combined flow ends or is cancelled, passing each value to the
                // listener along with the spec.
                combined.collect(SpecCollector(0, thirdArg as SpecListener, spec))
            }
            1 -> {
                val chart = secondArg as ElevationChart
                val pixels = firstArg as Int?
                val maxDistance = if (pixels != null) chart.metersPerPixel * pixels.toDouble() else Double.MAX_VALUE
                // Refs let the loop's result be passed to the main-thread step afterwards; both
                // stay null when no entry qualifies.
                val closestX = Ref.ObjectRef<Float?>()
                val closestY = Ref.ObjectRef<Float?>()
                var shortestDistance = Double.MAX_VALUE
                val entries = chart.dataSet?.entries
                if (entries != null) {
                    val location = thirdArg as Point
                    for (entry in entries) {
                        // Entries whose data is not an ElevationChartPoint are skipped.
                        val chartPoint = entry.data as? ElevationChartPoint ?: continue
                        val highlightedX = chart.highlightedX
                        // horizontal offset from the highlighted entry, weighted by the chart scale
                        val xDistance = if (highlightedX != null) {
                            Math.abs(highlightedX.toFloat() - entry.x) * chart.horizontalScale / 10.0
                        } else {
                            0.0
                        }
                        val point = Point.fromLngLat(chartPoint.longitude, chartPoint.latitude, chartPoint.elevation)
                        val lHypot = GeoUtils.distance(location, point, "meters")
                        // The score adds chart offset to map distance; a 30 m point whose x is 20
                        // from the highlight at horizontalScale 5 scores 30 + 20·5/10 = 40.
                        val score = xDistance + lHypot
                        // The radius is checked against map distance alone, while the score picks
                        // among the candidates; strict less-than keeps the earlier entry on a tie.
                        if (lHypot < maxDistance && score < shortestDistance) {
                            closestX.element = entry.x
                            closestY.element = entry.y
                            shortestDistance = score
                        }
                    }
                }
                val mainDispatcher = chart.mainDispatcher
                // The nearest coordinates, or nulls, are applied on the chart's main dispatcher.
                withContext(mainDispatcher, SuspendActionContinuation(closestX, closestY, chart, 24))
            }
            2 -> {
                val builder = firstArg as ElevationChartPointWriter
                val chart = secondArg as ElevationChart
                val chartWidth = chart.chartWidth
                // Uses half the chart width, or 1.0 when the width is unknown.
                val width = if (chartWidth != null) chartWidth.toInt() * 0.5f else 1.0f
                // Slopes are computed only when the subscription check passes.
                val isSlopeSnapEnabled = chart.subscriptionController.isSubscribed()
                // The lock keeps two runs from interleaving their clear-and-refill of the
                // builder's lists.
                synchronized(builder) {
                    // Elevation tolerance is 1% of the range, for example (300 − 100)/100 = 2.0.
                    // The 0.01 floor keeps a flat profile from getting a zero tolerance.
                    var shortDifference = Math.abs(builder.maxElevation - builder.minElevation) / 100.0
                    if (shortDifference < 0.01) {
                        shortDifference = 0.01
                    }
                    var longDifference = Math.abs(builder.maxElevation - builder.minElevation) / 10.0
                    if (longDifference < 0.01) {
                        longDifference = 0.01
                    }
                    val halfWidth = width / 2.0
                    // the smaller of the pixel and elevation tolerances is used
                    val shortPixelRes = 2.0 / halfWidth
                    // With chartWidth 800 the code gives width 400 and halfWidth 200, so
                    // shortPixelRes is 0.01; that is not above 2.0, so 0.01 replaces it.
                    if (!(shortPixelRes > shortDifference)) {
                        shortDifference = shortPixelRes
                    }
                    val pixelPoints = builder.points.map { PlanarPoint(it.distance, it.elevation, it) }
                    val splitPixelPoints = builder.extraPoints.map { PlanarPoint(it.distance, it.elevation, it) }
                    // Extra points are appended after simplification, so the first pass never
                    // removes them.
                    val newPoints = builder.douglasPeucker.simplify(pixelPoints, shortDifference) + splitPixelPoints
                    builder.simplifiedPoints.clear()
                    // simplifiedPoints is rebuilt from scratch on each run.
                    builder.simplifiedPoints.addAll(newPoints.map { it.data as ElevationChartPoint })
                    val longPixelRes = 20.0 / halfWidth
                    // A coarser tolerance for the slope pass: 20/200 = 0.1 against (300 − 100)/10
                    // = 20 gives 0.1. This pass runs on newPoints, so it includes the extra
                    // points.
                    val finalTolerance = if (!(longPixelRes > longDifference)) longPixelRes else longDifference
                    builder.slopePoints.clear()
                    // Holds the previous point as it was before its slope copy, so each slope uses
                    // the raw elevation and distance.
                    var lastPoint: ElevationChartPoint? = null
                    builder.slopePoints.addAll(
                        builder.douglasPeucker.simplify(newPoints, finalTolerance).map {
                            var point = it.data as ElevationChartPoint
                            if (isSlopeSnapEnabled) {
                                val previous = lastPoint
                                val slope = if (previous != null) {
                                    // Slope is in degrees: a rise of 10 over 100 of distance gives
                                    // atan(0.1), about 5.71°. The first point has no predecessor
                                    // and gets 0.0.
                                    Math.atan((point.elevation - previous.elevation) / (point.distance - previous.distance)) * 180.0 / 3.141592653589793
                                } else {
                                    0.0
                                }
                                val withSlope = point.withSlope(slope)
                                lastPoint = point
                                point = withSlope
                            }
                            point
                        }
                    )
                    if (isSlopeSnapEnabled) {
                        // Slopes go from the coarse slope points to the full, extra and simplified
                        // lists.
                        ElevationChartPointWriter.copySlopes(builder.slopePoints, builder.points)
                        ElevationChartPointWriter.copySlopes(builder.slopePoints, builder.extraPoints)
                        ElevationChartPointWriter.copySlopes(builder.slopePoints, builder.simplifiedPoints)

                        // the first point takes the slope of the second one
                        if (builder.points.size >= 2) {
                            val slope = builder.points[1].slope
                            if (slope != null) {
                                builder.points[0] = builder.points[0].withSlope(slope.toDouble())
                            }
                        }
                        if (builder.simplifiedPoints.size >= 2) {
                            val slope = builder.simplifiedPoints[1].slope
                            if (slope != null) {
                                builder.simplifiedPoints[0] = builder.simplifiedPoints[0].withSlope(slope.toDouble())
                            }
                        }
                    }
                }
                // Optional split points decide which main-thread step follows: without them the
                // builder is handed on; with them the split list is.
                val nullSafeSplitPoints = thirdArg as List<*>?
                if (nullSafeSplitPoints == null) {
                    withContext(chart.mainDispatcher, MultiStepSuspendLambda(chart, builder, 6))
                } else {
                    withContext(chart.mainDispatcher, MultiStepSuspendLambda(nullSafeSplitPoints, chart, 5))
                }
                // Cleared only after the main-thread step returns, so an exception or cancellation
                // before this line leaves the job set.
                chart.pointsJob = null
            }
            3 -> {
                val chart = secondArg as ElevationChart
                // Reuses the chart's writer or makes one from the chart's simplifier. It is stored
                // back before the work starts, so later runs find the same writer.
                val builderToUse = chart.pointWriter ?: ElevationChartPointWriter(chart.ramerDouglasPeucker)
                val line = thirdArg as LineString
                chart.pointWriter = builderToUse
                // The sample count is four times the resolution, for example 100 → 400.
                val pointCount = chart.resolution * 4
                // Filling the writer runs on the Default dispatcher; the redraw happens only after
                // it returns.
                withContext(Dispatchers.Default, SuspendLambdaTask(line, pointCount, builderToUse))
                chart.redraw(null)
            }
            4 -> {
                val flow = firstArg as Flow<Any?>
                val state = secondArg as FlowCollector<Any?>
                // Every value of the flow goes to the given collector, and the case returns once
                // the flow completes.
                flow.collect(state)
            }
            5 -> {
                val intent = firstArg as Intent
                val authCallback = thirdArg as AuthCallback
                val appAuthController = secondArg as AppAuthController
                // This local shadows the invoke parameter and holds the controller's main
                // dispatcher.
                val scope = appAuthController.mainDispatcher

                // A response is checked first. When one is present, the state is updated and
                // saved, the token request goes to the IO dispatcher, and the exception extra is
                // never read.
                val resp: AuthorizationResponse? = if (!intent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
                    null
                } else {
                    try {
                        val resJsonStr: String? = intent.getStringExtra("net.openid.appauth.AuthorizationResponse")
                        // Only JSONException becomes IllegalArgumentException; a present key with
                        // a null string fails at !! instead.
                        AuthorizationResponse.jsonDeserialize(JSONObject(resJsonStr!!))
                    } catch (jsonEx: JSONException) {
                        throw IllegalArgumentException("Intent contains malformed auth response", jsonEx)
                    }
                }
                if (resp != null) {
                    appAuthController.authState.update(resp, null)
                    appAuthController.persistState()
                    appAuthController.log.info("Authorization request succeeded, now performing token request")
                    withContext(appAuthController.ioDispatcher, SuspendActionContinuation(appAuthController, resp, authCallback, 25))
                    return Unit
                }

                // This is reached only when there is no response extra; an error also updates and
                // saves the state before the callback runs on the main dispatcher.
                val ex: AuthorizationException? = if (!intent.hasExtra("net.openid.appauth.AuthorizationException")) {
                    null
                } else {
                    try {
                        val excJsonStr: String? = intent.getStringExtra("net.openid.appauth.AuthorizationException")
                        ErrorReporter.checkNotEmpty(excJsonStr, "jsonStr cannot be null or empty")
                        AuthorizationException.fromJson(JSONObject(excJsonStr!!))
                    } catch (jsonEx: JSONException) {
                        throw IllegalArgumentException("Intent contains malformed exception data", jsonEx)
                    }
                }
                if (ex != null) {
                    appAuthController.authState.update(null, ex)
                    appAuthController.persistState()
                    withContext(scope, AuthCallbackTask(ex, appAuthController, authCallback))
                    return Unit
                }

                // With neither extra present, a separate step runs on the main dispatcher with the
                // controller and callback.
                withContext(scope, MultiStepSuspendLambda(appAuthController, authCallback, 8))
            }
            6 -> {
                val shareItemAction = thirdArg as ShareItemAction
                val objectToShare = secondArg as CloudFolderSync?
                val cloudSyncController = ((firstArg as GaiaCloudController).syncControllerFactory as SyncControllerFactory)
                    .create(objectToShare, shareItemAction)
                // Runs the single-object sync (case 7) on the controller's own dispatcher and
                // waits for its Boolean.
                val shouldGenerateLink = withContext(
                    cloudSyncController.dispatcher,
                    SuspendTaskContinuation(cloudSyncController, objectToShare, 7)
                ) as Boolean
                val shareHandler = shareItemAction.handler as ShareHandler
                // A true result with a null object launches nothing, because case 7 reports
                // success for a null object.
                if (shouldGenerateLink) {
                    if (objectToShare != null) {
                        val gaiaCloudController = shareHandler.gaiaCloudController
                        GaiaCloudController.log.info("generatePublicLink")
                        // Both branches launch and do not wait, so invoke returns before link
                        // generation or the callback finishes.
                        gaiaCloudController.coroutineScope.launch(
                            block = s0_2(gaiaCloudController, objectToShare, shareItemAction, 21)
                        )
                    }
                } else {
                    shareHandler.mainCoroutineScope.launch(block = ShareItemCallback(shareHandler, 13))
                }
            }
            7 -> {
                // A null object counts as success and the controller is never touched.
                val objectToSync = thirdArg as CloudFolderSync? ?: return true
                val controller = secondArg as CloudSyncController
                var success = true
                try {
                    // The controller is prepared before anything is synced; a cancellation seen
                    // right after it returns false.
                    controller.prepare(null)
                    if (controller.isCancelled) {
                        controller.log.warn("doSingleObjectSync cancel")
                        success = false
                        return success
                    }
                    // The root object comes first, followed by its non-null children.
                    val items = arrayListOf(objectToSync)
                    val children = objectToSync.getChildren(true)
                    if (children != null) {
                        for (syncItem in children.filterNotNull()) {
                            if (syncItem is Photo) {
                                // A failed photo upload leaves that photo out of the synced items
                                // and marks the run failed, but the loop goes on with the
                                // remaining children.
                                if (!controller.uploadPhoto(syncItem)) {
                                    controller.log.warn("doSingleObjectSync photo upload fail")
                                    success = false
                                    continue
                                }
                                items.add(syncItem)
                                continue
                            }
                            items.add(syncItem)
                        }
                    }
                    controller.syncObjects(items)
                    // A cancellation during syncObjects also turns the result into false.
                    if (controller.isCancelled) {
                        success = false
                    }
                } catch (e: IOException) {
                    controller.log.error("doSingleObjectSync caught IOException", e)
                    success = false
                } catch (e: Exception) {
                    ErrorReporter.reportError(e, "Error during single object sync.", controller.log, true)
                    success = false
                }
                return success
            }
            else -> {
                // Any caseId outside 0–7 falls here.
                val collector = secondArg as FlowCollector<Any?>
                val channelFlow = thirdArg as ChannelFlow<Any?>
                val capacity = channelFlow.capacity
                // an optional channel (-3) is produced as a buffered one (-2)
                val produceCapacity = if (capacity != -3) capacity else -2
                val channel = Channel<Any?>(produceCapacity, channelFlow.onBufferOverflow)
                // The producer's context merges the invoke scope's context with the channel flow's
                // own context.
                val producer = ProducerCoroutine(scope.newCoroutineContext(channelFlow.context), channel)
                // An ATOMIC start means the producer begins running even if it is cancelled before
                // it is dispatched.
                producer.start(CoroutineStart.ATOMIC, producer, SuspendLambdaTask(channelFlow, 24))
                // Values are drained from the producer's channel into the collector until the
                // channel closes.
                collector.emitAll(producer)
            }
        }
        // Every case that does not return early ends here with Unit.
        return Unit
    }
}
