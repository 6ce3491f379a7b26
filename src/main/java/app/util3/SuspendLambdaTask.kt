/*
 * Runs one of many suspend blocks chosen by an integer kind, so one class can serve as many
 * coroutine bodies that capture one or two values. A constructor fixes kind and the captured first
 * and second values. The block is then invoked with a receiver, such as a producer scope or flow
 * collector, for the kinds that need one. Several kinds pass work to another dispatcher through
 * withContext with a SuspendPairTask or another SuspendLambdaTask, so kinds chain: kind 12
 * switches to IO to run kind 11, which switches to Main to run kind 10.
 */
package app.util3

import android.content.Context
import android.content.pm.PackageItemInfo
import android.graphics.drawable.Drawable
import android.util.Log
import auth.AuthClient
import auth.AuthTask
import auth.AuthViewModel
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.node.TextNode
import com.google.android.gms.internal.measurement.d4_2
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.FolderLoader
import com.dalsatix.maps.MapSource
import com.dalsatix.saveObjectFragments.EditWaypointFragment
import com.dalsatix.widget.charts.ElevationChart
import elevation.ElevationProfile
import elevation.ElevationSample
import geometry.GeoMath
import handlers.BooleanResultTask
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.plugins.internal.SaveBodyAbandonedReadException
import java.net.SocketTimeoutException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import jobs.SuspendPairTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import screens.TrackScreen
import sharing.ShareViewModel
import sharing.SharedObject
import tracks.TrackItem
import urls.ApiUrls
import viewmodels.EditWaypointLoadTask
import viewmodels.ItemDetailsViewModel
import viewmodels.MapSourceViewModel
import webview.Dismissed
import webview.ErrorState
import webview.PostRequestTask
import webview.WebContentViewModel

/**
 * Suspend blocks selected by [kind]. [first] and [second] hold the captured values; kinds that run
 * with a receiver (channel writer, producer or flow collector) get it as the invoke parameter.
 */
class SuspendLambdaTask(
    val kind: Int,
    /** Number of points to keep when simplifying a line (kind 16). */
    var label: Int,
    var first: Any?,
    var second: Any?
) : suspend (Any?) -> Any? {

    /**
     * Kind 16 constructor: label is the target point count used when thinning the elevation
     * samples of line into profile.
     */
    constructor(line: LineString, label: Int, profile: ElevationProfile) : this(16, label, line, profile)

    /**
     * Generic two-value form. Label stays 0, and only kind 16 reads label.
     */
    constructor(first: Any?, second: Any?, kind: Int) : this(kind, 0, first, second)

    /**
     * One-value form with second left null, matching kinds that read only first or the invoke
     * parameter, such as 24, 25 and the default branch.
     */
    constructor(first: Any?, kind: Int) : this(kind, 0, first, null)

    /**
     * Kind 6 form: the cache goes into second, which is where kind 6 reads it, and first stays
     * null.
     */
    constructor(cache: ub.i_2) : this(6, 0, null, cache)

    /**
     * p1 is the receiver for kinds 3, 12, 13, 17, 24, 25 and the default branch. Other kinds
     * ignore it and work only from first and second, so each unchecked cast relies on the
     * constructor having paired kind with the matching captured types.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {

        return when (kind) {
            // Kinds 0 and 4 behave the same way: second is passed straight to the block held in
            // first, and that block's result is returned.
            0 -> (first as suspend (Any?) -> Any?).invoke(second)
            1 -> {
                val engine = first as sl.c_2
                val job = engine.d()[Job]
                // If the Job in engine.d() is absent or no longer active, the block throws
                // ClientEngineClosedException before calling b.
                if (job == null || !job.isActive) throw ClientEngineClosedException()
                (engine as tl.f_2).b(second as bm.d_2)
            }
            2 -> {
                val timeline = first as t5.a_2
                val event = timeline.f.a(second as q5.a_2)
                // A null result means there is nothing to forward, and the block still returns
                // Unit.
                if (event != null) timeline.e.a(event)
                Unit
            }
            3 -> {
                val scope = p1 as io.ktor.utils.io.z_2
                val content = first as gm.a_2
                content.a(scope.a)
                Unit
            }
            4 -> (first as suspend (Any?) -> Any?).invoke(second)
            // Unlike kind 4, the argument is read from the Ref when the block runs, so a value
            // assigned to the ref after construction is the one passed.
            5 -> (first as suspend (Any?) -> Any?).invoke((second as Ref.ObjectRef<*>).element)
            6 -> {
                val cache = second as ub.i_2
                // Suspends until the data flow gives its first value, then copies its entries with
                // toMutableMap, so the new k1.b_2 gets a separate map.
                val preferences = cache.a.data.first() as k1.b_2
                val map = preferences.a().toMutableMap()
                ub.i_2.a(cache, k1.b_2(map, true))
                Unit
            }
            7 -> {
                val viewModel = first as WebContentViewModel
                // Without the resources, the load is skipped with only a warning, and no error is
                // posted.
                if (!viewModel.hasWebViewResources()) {
                    viewModel.log.warn("resources needed for webview are not available")
                    return Unit
                }
                // Content that is already cached means nothing is fetched again.
                if (viewModel.cachedContent != null) return Unit
                val client = viewModel.client
                val requestUrl = viewModel.requestUrl
                val request = PostRequestTask(client, requestUrl, null)
                // The POST runs on the client's dispatcher, and this block suspends until it
                // yields the page text or null.
                val html = withContext(client.dispatcher, request as suspend CoroutineScope.() -> Any?) as String?
                if (html != null) {
                    // The timestamp is set only on success, so it marks the last load that
                    // produced content.
                    viewModel.lastLoadedAt = System.currentTimeMillis()
                    viewModel.content.postValue(html)
                } else {
                    viewModel.log.warn("POST request ran with errors")
                    // An error is posted only while the state is not Dismissed, so a dismissed
                    // view gets no error afterwards.
                    if (viewModel.state.value != Dismissed) {
                        viewModel.error.postValue(ErrorState(R.string.error_unknown))
                    }
                }
                Unit
            }
            8 -> {
                val track = first as TrackItem
                // The load finishes before the dispatcher switch, so SuspendPairTask kind 2 runs
                // against the loaded track.
                track.load(true, true)
                val screen = second as TrackScreen
                val dispatcher = screen.mainDispatcher
                val task = SuspendPairTask(track, screen, null, 2)
                withContext(dispatcher, task as suspend CoroutineScope.() -> Any?)
                Unit
            }
            9 -> {
                val fragment = first as EditWaypointFragment
                val viewModel = fragment.viewModel
                val context = fragment.requireContext()
                val loadTask = EditWaypointLoadTask(viewModel, context, null)
                // Both withContext calls suspend in turn, so SuspendPairTask kind 4 with the
                // drawer starts only after the view model's load has finished.
                withContext(viewModel.dispatcher, loadTask as suspend CoroutineScope.() -> Any?)

                val dispatcher = fragment.mainDispatcher
                val drawer = second as BottomSheetDrawerFragment
                val task = SuspendPairTask(fragment, drawer, null, 4)
                withContext(dispatcher, task as suspend CoroutineScope.() -> Any?)
                Unit
            }
            // Emits the prepared list to the collector. Kind 11 runs this on Main.
            10 -> {
                (first as FlowCollector<Any?>).emit(second as ArrayList<*>)
                Unit
            }
            11 -> {
                val collector = second as FlowCollector<Any?>
                val viewModel = first as xc.a_2
                val context = viewModel.b
                val builder = viewModel.c
                val arrayList = ArrayList<Any?>()
                // If reading the library data throws, the error is logged and tj.s_2 runs on Main
                // with the collector. This branch then returns without emitting a list.
                val libs = try {
                    viewModel.d.h()
                } catch (e: Throwable) {
                    Log.e("AboutLibraries", "Unable to read the library information", e)
                    val task = tj.s_2(collector, null, 6)
                    withContext(Dispatchers.Main, task as suspend CoroutineScope.() -> Any?)
                    return Unit
                }

                val info: PackageItemInfo? = try {
                    // Any exception while reading the app's own info leaves info null, so icon is
                    // null and the header can still be built.
                    context.getPackageManager().getApplicationInfo(context.getPackageName(), 0)
                } catch (e: java.lang.Exception) {
                    null
                }
                val icon: Drawable? = info?.loadIcon(context.getPackageManager())
                // A header is added only when builder.f is set and at least one of m, q or t is
                // set. For example, f true, m false and q true give a header, while f false never
                // does.
                val showsDetails = builder.m || builder.q || builder.t
                if (builder.f && showsDetails) {
                    val header = vc.d_2()
                    header.b = builder
                    header.d = viewModel.e
                    header.c = viewModel.f
                    header.e = icon
                    arrayList.add(header)
                }
                // One entry per library follows the optional header, in the order of libs.a.
                for (library in libs.a) {
                    arrayList.add(vc.h_2(library, builder))
                }
                // The list is built on the IO dispatcher chosen by kind 12, and emission happens
                // on Main through kind 10.
                withContext(Dispatchers.Main, SuspendLambdaTask(10, 0, collector, arrayList))
                Unit
            }
            12 -> {
                val viewModel = first as xc.a_2
                val collector = p1 as FlowCollector<Any?>
                // A single vc.i_2 item is emitted first. The full list is then built on IO by kind
                // 11 and emitted after it.
                collector.emit(listOf(vc.i_2()))
                withContext(Dispatchers.IO, SuspendLambdaTask(11, 0, viewModel, collector))
                Unit
            }
            13 -> {
                val scope = p1 as io.ktor.utils.io.z_2
                // The copy task is read from the Ref when the block runs, not when it is built.
                val copyTask = (first as Ref.ObjectRef<*>).element as xl.a_2
                // A reader that is not done yet is cancelled so the saved body can be replayed.
                if (!(copyTask.b.c as vq.w1).T()) {
                    (copyTask.b.b as io.ktor.utils.io.k).c(SaveBodyAbandonedReadException())
                }
                // The bytes are read from copyTask.a only after any reader that is not done yet
                // has been cancelled.
                val bytes = copyTask.a.r() as ByteArray
                io.ktor.utils.io.v.b(scope.a, bytes)
                Unit
            }
            14 -> {
                (first as FolderLoader).loadFolder(second as Folder, true)
                Unit
            }
            15 -> {
                val chart = first as ElevationChart
                // The first call creates the profile from the chart's simplified points and stores
                // it on the chart, so later calls reuse it.
                val profile = chart.elevationProfile
                    ?: ElevationProfile(chart.getRamerDouglasPeucker()).also { chart.elevationProfile = it }
                val task = SuspendPairTask(profile, second as Point, null, 7)
                // SuspendPairTask kind 7 runs with the profile and the point on Default. The list
                // it returns is passed to updateChart after withContext resumes.
                val points = withContext(Dispatchers.Default, task as suspend CoroutineScope.() -> Any?) as List<*>
                chart.updateChart(points)
                Unit
            }
            16 -> {
                val line = first as LineString
                // Fewer than two coordinates leave the profile untouched.
                if (line.coordinates().size < 2) return Unit
                val profile = second as ElevationProfile
                // Spacing aims for about label samples along the line. For example, length 5000
                // with label 500 gives spacing 10, while length 200 with label 500 gives 0.4,
                // which is raised to the floor of 1.
                var spacing = GeoMath.lineLength(line.coordinates()) / label
                if (spacing < 1.0) spacing = 1.0
                val arrayList = ArrayList<RdpPoint>()
                for (point in line.coordinates()) {
                    // Samples are gathered per coordinate at that spacing and appended in
                    // coordinate order.
                    arrayList.addAll(ElevationProfile.samplesAt(profile, point, spacing))
                }

                var arrayList2: ArrayList<RdpPoint> = arrayList

                // Keep the [label] points that matter most to the shape; both end points always stay.
                if (arrayList2.size > 2 && arrayList2.size > label) {
                    // computeDistances fills arr with one score per point over the whole range.
                    // The two ends are then set to MAX_VALUE so they always reach the threshold.
                    val size = arrayList2.size
                    val arr = DoubleArray(size)
                    RamerDouglasPeucker.computeDistances(arrayList2, 0, arrayList2.size - 1, arr)
                    arr[0] = Double.MAX_VALUE
                    arr[size - 1] = Double.MAX_VALUE
                    // A copy is sorted so that arr stays aligned with the list indices used by the
                    // filter below.
                    val s = Arrays.copyOf(arr, size)
                    if (s.size > 1) Arrays.sort(s)
                    val sortedSizeFromD =
                        if (s.isEmpty()) emptyList() else s.toList().reversed()
                    // The threshold is the label-th largest score. For example, scores [MAX, 3, 7,
                    // 1, 5, MAX] with label 4 sort descending to MAX, MAX, 7, 5, so the points
                    // scoring 5 or more stay, four in all. Ties at the threshold keep extra
                    // points.
                    val shad = sortedSizeFromD[label - 1]
                    val filtered = ArrayList<RdpPoint>()
                    for ((i, item) in arrayList2.withIndex()) if (arr[i] >= shad) filtered.add(item)
                    arrayList2 = filtered
                }

                val mapped = arrayList2.map { item ->
                    val point = item.data as Point
                    // Min and max elevation only widen as samples are mapped, so they cover both
                    // earlier and new samples.
                    if (item.y < profile.minElevation) profile.minElevation = item.y
                    if (item.y > profile.maxElevation) profile.maxElevation = item.y
                    // Latitude and longitude come from the Point in data, item.y becomes the
                    // elevation, and item.x is passed as the fourth argument.
                    ElevationSample(point.latitude(), point.longitude(), item.y, item.x, null)
                }
                // New samples are appended to the existing ones, not replacing them.
                profile.samples.addAll(mapped)
                Unit
            }
            17 -> {
                val producer = p1 as ProducerScope<Any?>
                val controller = first as z3.c_2
                val listener = z3.b_2(controller, producer)
                val tracker = controller.a
                // Adding the listener and the first-listener setup both happen under the lock on
                // tracker.d, so two producers running this block can't both see a size of one.
                synchronized(tracker.d) {
                    val listeners = tracker.f as LinkedHashSet<Any?>
                    if (listeners.add(listener)) {
                        // The first listener reads the current state and starts tracking.
                        if (listeners.size == 1) {
                            tracker.e = tracker.u()
                            t3.r_2.c()
                            tracker.x()
                        }
                        // Each newly added listener gets tracker.e at once. A duplicate add skips
                        // both the setup and this call.
                        listener.a(tracker.e)
                    }
                }
                // Suspends until the producer's channel closes, then runs the wj.o0_2 callback
                // built from controller and listener.
                producer.awaitClose(wj.o0_2(2, controller, listener) as () -> Unit)
                Unit
            }
            18 -> {
                val authClient = first as AuthClient
                val requestTask = AuthTask(authClient, null, 0)
                // The auth request is built in authClient.scope and awaited here. A null result
                // stops the block with IllegalStateException.
                val authRequest = authClient.scope
                    .async(block = requestTask as suspend CoroutineScope.() -> Any?)
                    .await() as rr.f_2?
                    ?: throw IllegalStateException("authRequest is null in warmUpChromeTab, this shouldn't be possible")

                val authService = authClient.authService
                val uris = arrayOf(authRequest.d())

                val tabManager = authService.c
                val latch = tabManager.c as CountDownLatch
                try {
                    // Waits at most one second for the latch. On timeout, execution falls through
                    // and continues with whatever client the reference holds.
                    latch.await(1L, TimeUnit.SECONDS)
                } catch (e: InterruptedException) {
                    ur.a_2.c()
                        .d(
                            4,
                            null as Throwable?,
                            "Interrupted while waiting for browser connection" as String,
                            *arrayOfNulls<Any>(0)
                        )
                    // On interrupt, the latch is counted down after logging, and the code then
                    // goes on as if the wait had ended.
                    latch.countDown()
                }

                // A missing client leaves session null, and the builder is still made with that
                // null session.
                val client = (tabManager.b as AtomicReference<*>).get() as t.d_2?
                val session: kk.f1? =
                    if (client == null) null else {
                        val newSession = client.b(null)
                        if (newSession == null) {
                            ur.a_2.c()
                                .d(
                                    5,
                                    null,
                                    "Failed to create custom tabs session through custom tabs client",
                                    *arrayOfNulls<Any>(0)
                                )
                            null
                        } else {
                            // The session gets the request URI, the only entry of uris, with an
                            // empty list as the other argument.
                            newSession.q(uris[0], Collections.EMPTY_LIST)
                            newSession
                        }
                    }
                val builder = t.h_2(session)
                builder.d = d4_2.z(second as Context).y()
                builder.b(2)
                // The result of builder.a() becomes the value of this kind.
                builder.a()
            }
            19 -> {
                // Waits for the deferred flag, then hands it to BooleanResultTask on the view
                // model's dispatcher.
                val ready = (first as Deferred<*>).await() as Boolean
                val viewModel = second as AuthViewModel
                val task = BooleanResultTask(ready, viewModel, null)
                withContext(viewModel.dispatcher, task as suspend CoroutineScope.() -> Any?)
                Unit
            }
            20 -> {
                val service = (first as ShareViewModel).linkService
                val item = second as SharedObject
                val logger = service.log
                logger.info("generatePublicLink")

                // For example, objectType track with objectId 42 gives
                // api/objects/v2/track/42/public_link/ as the path passed to ApiUrls.build.
                val url = ApiUrls.build("api/objects/v2/" + item.objectType + "/" + item.objectId + "/public_link/")
                try {
                    val client = service.httpClients.client()
                    // execute() blocks the calling thread for the whole call, and the POST carries
                    // an empty form body.
                    val response = client.newCall(
                        Requests.builder(url)
                            .post(FormBody.Builder().build()).build()
                    ).execute()
                    // The use blocks close the response and the body on every path, including the
                    // early return with the link.
                    response.use {
                        val body = response.body
                        body.use {
                            if (body == null) {
                                logger.error("Error generating public link: missing response body")
                            } else if (response.code <= 202) {
                                val jsonNode: JsonNode = service.objectMapper.readTree(body.string())
                                val publicText = (jsonNode.get("public_link") as TextNode).textValue()
                                return ApiUrls.build("public/${publicText}")
                            } else {
                                logger.error("Error generating public link: response code " + response.code)
                            }
                        }
                    }
                } catch (e: SocketTimeoutException) {
                    // Timeouts are only logged. Other exceptions are also sent to ErrorReporter.
                    logger.error("Timeout requesting public link with $url", e)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    logger.error("Unknown exception when generating public link", e)
                }
                // Every failure path returns null instead of a link.
                null
            }
            21 -> {
                val mapSource = second as MapSource
                val viewModel = first as MapSourceViewModel
                val sources = viewModel.mapSources
                // prepare runs for the source before getMaxZoom reads it.
                sources.prepare(mapSource)
                val maxZoom = sources.getMaxZoom(mapSource)
                // maxZoom only grows. For example, a current 14 and a source maximum of 18 give
                // 18, while a source maximum of 12 leaves 14.
                viewModel.maxZoom = Math.max(viewModel.maxZoom, maxZoom)
                val task = SuspendPairTask(viewModel, mapSource, null, 11)
                withContext(viewModel.dispatcher, task as suspend CoroutineScope.() -> Any?)
                Unit
            }
            22 -> {
                val waypoint = first as Waypoint
                val viewModel = second as ItemDetailsViewModel
                // A null name or null notes text is stored as an empty string.
                val s: String? = viewModel.nameText.value as String?
                waypoint.name = if (s != null) s else ""
                val notes: String? = viewModel.notesText.value as String?
                waypoint.notes = if (notes != null) notes else ""
                // The waypoint is sent on savedEvent only after save() returns.
                viewModel.save()
                viewModel.savedEvent.send(waypoint)
                Unit
            }
            23 -> {
                val trackId = first as Long
                val viewModel = second as ItemDetailsViewModel
                val item = viewModel.item
                // Ids below 1 skip any lookup and use only the track already held in item.
                if (trackId >= 1) {
                    var track = item.value as? TrackItem
                    // A held track with a different id is dropped, so the lookup by trackId runs.
                    if (track != null && track.id != trackId) track = null
                    if (track == null) track = viewModel.tracks.getTrack(trackId)
                    if (track == null) {
                        ItemDetailsViewModel.log.warn("no track with id $trackId in setItemDetails, early return")
                        // Posting null clears the item, and detailsLoaded is left unchanged on
                        // these early returns.
                        item.postValue(null)
                        return Unit
                    }
                    ItemDetailsViewModel.showTrack(viewModel, track)
                } else {
                    val track = item.value as? TrackItem
                    if (track == null) {
                        ItemDetailsViewModel.log.warn("no track exists in setItemDetails, early return")
                        item.postValue(null)
                        return Unit
                    } else {
                        ItemDetailsViewModel.showTrack(viewModel, track)
                    }
                }
                // Set only after a track has been shown.
                viewModel.detailsLoaded = true
                Unit
            }
            24 -> {
                (first as zq.d_2).c(p1 as ProducerScope<Any?>)
                Unit
            }
            25 -> {
                (first as zq.e_2).f(p1 as FlowCollector<Any?>)
                Unit
            }
            else -> {
                (first as FlowCollector<Any?>).emit(p1)
                // Any other kind emits p1 to the collector held in first.
                Unit
            }
        }
    }

}
