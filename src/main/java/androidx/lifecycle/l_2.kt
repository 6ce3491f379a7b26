/*
 * Runs many unrelated suspending lambdas through one class: the kind number `a`, fixed at
 * construction, picks which body `invokeSuspend` runs, and `d` and `c` carry the values that body
 * captured. `invoke` builds a fresh copy through `create` and starts it with `Unit`. After a call
 * returns the `COROUTINE_SUSPENDED` marker, the body returns that marker too. The next resumption
 * re-enters `invokeSuspend` with the awaited result, and `b` tells it which step to continue from.
 * Any value a later step still needs is kept in `c` across the suspension. The bodies cover photo
 * capture, weather, file export, folder moves, activity ordering, auth snooze, map-item and track
 * loading, routing tiles and datastore plumbing. Most of them hand a follow-up block to a
 * dispatcher through `vq.f0_2.G`.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.lifecycle

import app.search.SuspendBlock
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.location.Location
import android.net.Uri
import android.os.storage.StorageManager
import android.widget.FrameLayout
import app.photo.ChartUpdateBlock
import app.photo.ContextFileBlock
import app.photo.PhotoCaptureController
import app.photo.TileCallback
import app.ui2.ClearDataBlock
import app.ui2.DelayedViewController
import app.ui2.FileExportViewModel
import app.ui2.SaveResult
import app.ui2.TrackResultHandler
import app.ui2.WeatherViewModel
import app.tasks.DispatchBlock
import com.amplitude.ampli.ampli
import com.fasterxml.jackson.databind.node.ArrayNode
import com.dalsatix.activities.TrackStatsFragment
import com.dalsatix.activities.auth.LoggingInFragment
import com.dalsatix.activities.auth.LoggingOutFragment
import com.dalsatix.gaiaCloud.InvalidRelationshipException
import com.dalsatix.gaiaCloud.InvalidSharedFolderRelationshipException
import com.dalsatix.locations.Folder
import com.dalsatix.maps.MapItem
import com.dalsatix.notifications.AttachmentSaver
import com.dalsatix.notifications.CopyFilesBlock
import com.dalsatix.notifications.LowStorageBlock
import com.dalsatix.notifications.NoFilesBlock
import com.dalsatix.statViews.graphStats.ElevationChartStat
import com.dalsatix.weather.WeatherData
import com.weldatia.ValhallaGraphTileSet
import com.weldatia.ValhallaJni
import activity.ActivityPickerViewModel
import activity.ActivityRepository
import activity.ActivityType
import activity.CallbackBlock
import activity.MatchPredicate
import app.data.FolderCallbackBlock
import app.data.LocationsProviderUtils
import app.data.PhotoItem
import app.data.Track
import app.auth.AppAuthPromptViewModel
import app.auth.PromptResultBlock
import app.car.CurrentTrackLoader
import app.car.MapItemsLoader
import app.car.TrackQueryBlock
import app.jobs.RoutingTileManager
import app.jobs.TileFileListBlock
import app.jobs.TileVersionBlock
import app.jobs.ValhallaTileLoader
import app.support2.TileDeletionListener
import app.hilt.fragment.SaveRequest
import app.util3.ElevationUtils
import app.util3.MediaStoreUtils
import app.background.tasks.AuthResponseBlock
import java.io.File
import java.io.FileOutputStream
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * Each instance runs only the body chosen by `a`, and the `Function2` view lets it be called as
 * `(value, continuation)`. Kinds 25 to 28 live in the private helpers `g`, `i`, `k` and `l`. Every
 * other kind is inlined in `invokeSuspend`.
 */
class l_2 : mn.i_2, Function2<Any?, Any?, Any?> {
    /**
     * Resume label. It is 0 on the first run, and a body sets it to its next step number just
     * before each call that may suspend. An unexpected value reaches the `else` branch and throws
     * `IllegalStateException`.
     */
    @JvmField
    var b: Int = 0

    /**
     * Selects the body. Kinds 0 to 28 have their own branches, and any other number, including the
     * one passed by a caller for tile deletion, runs the final `else` body.
     */
    @JvmField
    val a: Int

    /**
     * Holds either the first captured value or a value spilled across a suspension, such as the
     * actor's consumer, the children iterator, or a loader that a later state reads back. Some
     * bodies null it once the value is no longer needed.
     */
    @JvmField
    var c: Any? = null

    /**
     * Second captured value, set once by a constructor and read into `captured` at the start of
     * every `invokeSuspend` call.
     */
    @JvmField
    val d: Any?

    constructor(first: Any?, second: Any?, completion: kn.d_2<*>?, kind: Int) : super(2, completion as kn.d_2<Any?>?) {
        a = kind
        c = first
        d = second
    }

    /**
     * Single-value form. `c` stays null until `create` assigns the receiver value, or it stays
     * null for kinds that spill into `c` later.
     */
    constructor(value: Any?, completion: kn.d_2<*>?, kind: Int) : super(2, completion as kn.d_2<Any?>?) {
        a = kind
        d = value
    }

    /**
     * Form used only for kind 23: the transform goes into `c` and the store into `d`, and `create`
     * rebuilds kind 23 through this constructor again.
     */
    constructor(function: Function2<*, *, *>, store: g1.c_2, completion: kn.d_2<*>?) : super(2, completion as kn.d_2<Any?>?) {
        a = 23
        c = function as mn.i_2
        d = store
    }

    // Resumes the datastore actor's consumer loop.
    private fun g(result: Any?): Any? {
        // The actor's `a` supplies the value checked before each receive, `b` is the consumer, `c`
        // is the channel, and `d` holds the pending-message counter at `d3.c_2.b`.
        val actor = d as c4.i_2
        val suspended = ln.a_2.COROUTINE_SUSPENDED
        when (b) {
            0 -> {
                u9.b_2.H(result)
                // The counter counts messages not yet handled, so the loop may only start while it
                // is positive. Example: a count of 2 with two queued messages handles both, drops
                // to 1 and then 0, and returns `Unit`.
                if (((actor.d as d3.c_2).b as AtomicInteger).get() <= 0) {
                    throw IllegalStateException("Check failed.")
                }
            }
            // State 1: the receive suspended, so `result` is the message. The consumer comes back
            // from `c` and is cleared before it is called.
            1 -> {
                val consumer = c as Function2<Any?, Any?, Any?>
                u9.b_2.H(result)
                c = null
                b = 2
                if (consumer.invoke(result, this) === suspended) {
                    return suspended
                }
                // A message handled after a resumption still decrements the counter, and the loop
                // ends exactly when it reaches zero.
                if (((actor.d as d3.c_2).b as AtomicInteger).decrementAndGet() == 0) {
                    return Unit
                }
            }
            // State 2: the consumer itself suspended and has now finished, so only the decrement
            // is left for that message.
            2 -> {
                u9.b_2.H(result)
                if (((actor.d as d3.c_2).b as AtomicInteger).decrementAndGet() == 0) {
                    return Unit
                }
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Each pass calls `vq.f0_2.k` with the actor's `a.d()` before receiving, then fetches the
        // consumer and channel again from the actor.
        while (true) {
            vq.f0_2.k((actor.a as vq.c0_2).d())
            val consumer = actor.b as Function2<Any?, Any?, Any?>
            val channel = actor.c as xq.e_2
            // The consumer is stored in `c` with `b = 1` before the receive, because a suspended
            // receive resumes in state 1, which needs it.
            c = consumer
            b = 1
            val message = channel.a(this)
            // Returning the marker leaves the loop paused. The following resumption re-enters
            // through state 1 or 2 and then continues the `while` loop.
            if (message === suspended) {
                break
            }
            c = null
            b = 2
            if (consumer.invoke(message, this) === suspended) {
                break
            }
            if (((actor.d as d3.c_2).b as AtomicInteger).decrementAndGet() == 0) {
                return Unit
            }
        }
        return suspended
    }

    /**
     * Kind 26 body. It passes loader `c` and request `d` to `i4.q_2.a`, and casts whatever that
     * call produced, directly or after resuming in state 1, to `u4.m_2`.
     */
    private fun i(result: Any?): Any? {
        val loader = c as i4.q_2
        val suspended = ln.a_2.COROUTINE_SUSPENDED
        val value: Any?
        when (b) {
            0 -> {
                u9.b_2.H(result)
                val request = d as u4.j_2
                b = 1
                value = i4.q_2.a(loader, request, this)
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> {
                u9.b_2.H(result)
                value = result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return value as u4.m_2
    }

    /**
     * Kind 27 body. It loads the routing tile set covering the loader's bounds once and records
     * how many tiles it holds.
     */
    private fun k(result: Any?): Any? {
        val loader = d as ValhallaTileLoader
        val bounds = loader.bounds
        val suspended = ln.a_2.COROUTINE_SUSPENDED
        val target: ValhallaTileLoader
        val loaded: Any?
        when (b) {
            0 -> {
                u9.b_2.H(result)
                // Once `isLoaded` is true, later runs return at once without touching the tile
                // set.
                if (loader.isLoaded) {
                    return Unit
                }
                val jni = loader.valhallaJniProvider.value as ValhallaJni
                // The bounds go as `Float` in the order south, north, west, east. `Float` keeps
                // about seven significant digits, so a latitude of 47.6062095 arrives as about
                // 47.60621.
                val south = bounds.southwest.latitude().toFloat()
                val north = bounds.northeast.latitude().toFloat()
                val west = bounds.southwest.longitude().toFloat()
                val east = bounds.northeast.longitude().toFloat()
                // The loader is spilled into `c` because state 1 reads its target from there after
                // the JNI call resumes.
                c = loader
                b = 1
                loaded = jni.fullTileSetWithBoundingBox(south, north, west, east, this)
                if (loaded === suspended) {
                    return suspended
                }
                target = loader
            }
            1 -> {
                target = c as ValhallaTileLoader
                u9.b_2.H(result)
                loaded = result
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // `tileCount` falls back to 0 when the set or its tiles are null. `isLoaded` is set last,
        // so an exception before this point leaves the guard above open for the next run.
        target.tileSet = loaded as ValhallaGraphTileSet
        loader.tileCount = loader.tileSet?.tiles?.size ?: 0
        loader.isLoaded = true
        return Unit
    }

    /**
     * Kind 28 body. It reads the stored tile timestamp and then reports it to the callback held in
     * `d`.
     */
    private fun l(result: Any?): Any? {
        val suspended = ln.a_2.COROUTINE_SUSPENDED
        val value: Any?
        when (b) {
            0 -> {
                u9.b_2.H(result)
                val manager = c as RoutingTileManager
                b = 1
                value = RoutingTileManager.loadTileTimestamp(manager, this)
                if (value === suspended) {
                    return suspended
                }
            }
            1 -> {
                u9.b_2.H(result)
                value = result
            }
            2 -> {
                u9.b_2.H(result)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // The timestamp arrives boxed and is widened through `Number`, so an `Int` or a `Long`
        // both work.
        val timestamp = (value as Number).toLong()
        // The callback and timestamp are wrapped in `TileVersionBlock` and run through `vq.f0_2.G`
        // with `ar.n_2.a`. State 2 only marks that step as finished.
        val block = TileVersionBlock(d as TileCallback, timestamp, null, 0)
        b = 2
        if (vq.f0_2.G(ar.n_2.a, block, this) === suspended) {
            return suspended
        }
        return Unit
    }

    /**
     * Copies the prototype for a new run, with the argument `value` routed by kind.
     */
    override fun create(value: Any?, completion: kn.d_2<*>): kn.d_2<Unit> {
        return when (a) {
            // These kinds treat `value` as their receiver and store it in `c`. For example, kind 7
            // later reads `c` as the `vq.c0_2` scope it checks before updating stats.
            1, 7, 17, 22, 24 -> l_2(d, completion, a).also { it.c = value }
            // These kinds need only `d`, because `c` is used as scratch space across suspensions.
            9, 12, 21, 25, 27 -> l_2(d, completion, a)
            // Kind 23 must keep the transform and store split across `c` and `d`, so it goes
            // through its dedicated constructor.
            23 -> l_2(c as Function2<*, *, *>, d as g1.c_2, completion)
            else -> l_2(c, d, completion, a)
        }
    }

    /**
     * Each call makes a new instance, so `b` starts at 0 and no run shares its state with another.
     * `p2` must be the caller's continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as kn.d_2<*>) as l_2).invokeSuspend(Unit)
    }

    /**
     * Every branch below follows one pattern. State 0 does the setup and makes the first call that
     * may suspend. Higher states take the awaited value from `result` and continue from that step.
     */
    override fun invokeSuspend(result: Any?): Any? {
        // Read once here, because `d` never changes during a run.
        val captured = d
        return when (a) {
            0 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        // Kind 0: `c` is the flow and `captured` a `xq.q_2`. The flow's `b` is
                        // given the collector built by `androidx.lifecycle.k`, and the lambda
                        // yields `Unit` when it completes.
                        val flow = c as yq.g_2
                        val collector = androidx.lifecycle.k(captured as xq.q_2)
                        b = 1
                        if (flow.b(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> u9.b_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 1: calls the captured two-argument block with the receiver held in `c` and this
            // continuation, and yields `Unit` after it finishes.
            1 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        val scope = c
                        val block = captured as Function2<Any?, Any?, Any?>
                        b = 1
                        if (block.invoke(scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> u9.b_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 2: finishes a captured photo. It fixes the rotation, saves the photo, notifies
            // the listener, resets the controller, and may then copy the photo to the MediaStore.
            2 -> {
                val photo = captured as PhotoItem
                val controller = c as PhotoCaptureController
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val savedToMediaStore: Any?
                if (b == 2) {
                    u9.b_2.H(result)
                    savedToMediaStore = result
                } else {
                    when (b) {
                        0 -> {
                            u9.b_2.H(result)
                            ampli.takePhoto()
                            try {
                                // Example: an orientation value of 6 gives a rotation of 90
                                // degrees. Values other than 3, 6 and 8 leave the image alone.
                                val absolutePath = photo.photoFile("_large.jpg").absolutePath
                                // EXIF orientation to clockwise rotation in degrees
                                val rotation = when (t1.h_2(absolutePath).c()) {
                                    3 -> 180
                                    6 -> 90
                                    8 -> 270
                                    else -> 0
                                }
                                // With no rotation needed, the file on disk is not rewritten at
                                // all.
                                if (rotation != 0) {
                                    val original = BitmapFactory.decodeFile(absolutePath)
                                    val matrix = Matrix()
                                    matrix.postRotate(rotation.toFloat())
                                    // A 90-degree matrix swaps the dimensions, so a 4000×3000
                                    // image becomes 3000×4000.
                                    val rotated = Bitmap.createBitmap(original, 0, 0, original.width,
                                            original.height, matrix, true)
                                    // The source bitmap is released as soon as the rotated copy
                                    // exists, so both large bitmaps are in memory only briefly.
                                    original.recycle()
                                    // Overwrites the same `_large.jpg` path with JPEG at quality
                                    // 100, so earlier compression artifacts are not made worse.
                                    FileOutputStream(photo.photoFile("_large.jpg")).use { stream ->
                                        rotated.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                                    }
                                    rotated.recycle()
                                    // A new `t1.h_2` is built from the rewritten file instead of
                                    // reusing the one read before rotating, and `E` then `A` are
                                    // called on it.
                                    val exif = t1.h_2(absolutePath)
                                    exif.E()
                                    exif.A()
                                }
                            } catch (e: Exception) {
                                // Any exception while rotating is only logged. The save below
                                // still runs, with the image left as it was.
                                controller.log.error("Error rotating photo", e)
                            }
                            photo.markModified()
                            b = 1
                            // `save(true, true)` runs only after `markModified`. If it suspends,
                            // state 1 picks up at the listener step.
                            if (photo.save(true, true, this) === suspended) {
                                return suspended
                            }
                        }
                        1 -> u9.b_2.H(result)
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val listener = controller.photoListener
                    if (listener != null) {
                        // The listener runs in a `SuspendBlock` passed to `vq.f0_2.x` on the app's
                        // main scope. Its return value is ignored, so `reset` follows without
                        // waiting for it.
                        vq.f0_2.x(controller.appMainCoroutineScope, null, null, SuspendBlock(listener, photo, null, 4), 3)
                    }
                    controller.reset()
                    // Copying to the MediaStore needs both `suppressMediaStore` to be false and
                    // the gallery setting to be on. The setting counts as on when it is unset.
                    if (controller.suppressMediaStore) {
                        return Unit
                    }
                    val settingsController = controller.settingsController
                    val settingsKeys = controller.settingsKeys
                    if (!settingsController.getBoolean(settingsKeys.savePhotosToGalleryKey, true)) {
                        return Unit
                    }
                    val mediaStoreUtils = controller.mediaStoreUtils
                    val file = photo.photoFile("_large.jpg")
                    // `b = 2` is set before the MediaStore call, so a suspension resumes in the
                    // branch at the top that reads its `Boolean` result.
                    b = 2
                    savedToMediaStore = mediaStoreUtils.saveToMediaStore(file, this)
                    if (savedToMediaStore === suspended) {
                        return suspended
                    }
                }
                val saved = savedToMediaStore as Boolean
                controller.log.info("New photo saved to MediaStore? " + saved)
                Unit
            }
            // Kind 3: creates the capture file on the background dispatcher, builds the capture
            // target from it, and returns that target as the lambda's result.
            3 -> {
                val controller = c as PhotoCaptureController
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val created: Any?
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        val context = captured as Context
                        b = 1
                        created = vq.f0_2.G(controller.backgroundDispatcher, ContextFileBlock(context, null, 1), this)
                        if (created === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        u9.b_2.H(result)
                        created = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val file = created as File
                val application = controller.application
                val logger = controller.log
                // The target is stored on the controller before `onCaptureFileCreated` runs, so
                // that callback can already see it.
                controller.captureTarget = com.google.android.gms.internal.play_billing.i_2.x(file, application, logger)
                controller.onCaptureFileCreated(file)
                controller.captureTarget
            }
            // Kind 4: fetches weather for the captured `Location` through the view model's
            // repository and publishes it.
            4 -> {
                val viewModel = c as WeatherViewModel
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val fetched: Any?
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        val repository = viewModel.weatherRepository
                        val location = captured as Location
                        b = 1
                        fetched = repository.fetchWeather(location, this)
                        if (fetched === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        u9.b_2.H(result)
                        fetched = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val data = fetched as WeatherData
                // `postValue` may be called off the main thread. Loading is posted as false only
                // after the data, and only on this successful path.
                viewModel.weatherData.postValue(data)
                viewModel.isLoading.postValue(false)
                Unit
            }
            // Kind 5: first passes `10000L` to `vq.f0_2.j`, then runs view block 9 for the
            // captured `FrameLayout` on the controller's main dispatcher.
            5 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        b = 1
                        if (vq.f0_2.j(10000L, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> u9.b_2.H(result)
                    // State 2 is the view block finishing, so nothing is left to do.
                    2 -> {
                        u9.b_2.H(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val controller = c as DelayedViewController
                val dispatcher = controller.mainDispatcher
                val block = SuspendBlock(captured as FrameLayout, controller, null, 9)
                b = 2
                if (vq.f0_2.G(dispatcher, block, this) === suspended) {
                    return suspended
                }
                Unit
            }
            // Kind 6: copies the first pending URI to the captured destination `Uri` and posts
            // `Success` or `Failure`.
            6 -> {
                val viewModel = c as FileExportViewModel
                val saveState = viewModel.saveState
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val copied: Any?
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        // Only the first URI is copied. An empty list is treated like a null input
                        // and posts `Failure` without copying.
                        val uri = viewModel.urisToSave.firstOrNull()
                        if (uri == null) {
                            viewModel.log.error("Input URI is null for file copy")
                            saveState.postValue(SaveResult.Failure)
                            return Unit
                        }
                        val destination = captured as Uri
                        b = 1
                        copied = FileExportViewModel.copyFile(viewModel, uri, destination, this)
                        if (copied === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        u9.b_2.H(result)
                        copied = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A copy result of `false` posts `Failure`, the same outcome as a missing input.
                saveState.postValue(if (copied as Boolean) SaveResult.Success else SaveResult.Failure)
                Unit
            }
            // Kind 7: builds the fragment's stats, stores a copy-on-write list of them, and
            // applies them on the main dispatcher.
            7 -> {
                val fragment = captured as TrackStatsFragment
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        val scope = c as vq.c0_2
                        val stats = fragment.createStats()
                        // The stats are created regardless. They are stored and shown only when
                        // `vq.f0_2.u` returns true for the scope in `c`.
                        if (vq.f0_2.u(scope)) {
                            fragment.stats = CopyOnWriteArrayList(stats)
                            val dispatcher = fragment.mainDispatcher
                            val block = SuspendBlock(fragment, stats, null, 13)
                            b = 1
                            if (vq.f0_2.G(dispatcher, block, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> u9.b_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 8: writes item state 3 for the captured item's guid through the providers of
            // the item in `c`.
            8 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        val utils = (c as MapItem).locationsProviderUtils
                        val guid = (captured as MapItem).guid
                        b = 1
                        if (utils.setItemState(3, guid, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> u9.b_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 9: marks each not-yet-processed child of the captured item as processed and
            // saves it, one child at a time.
            9 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val iterator: Iterator<*>
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        // The filter runs once in state 0, so later resumptions walk the same
                        // snapshot list even if the item's children change.
                        iterator = (captured as MapItem).children.filter { !it.isProcessed }.iterator()
                    }
                    1 -> {
                        iterator = c as Iterator<*>
                        u9.b_2.H(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                while (iterator.hasNext()) {
                    val item = iterator.next() as MapItem
                    // The flag is set before the save, so if the save throws, a later run's filter
                    // still skips this child.
                    item.isProcessed = true
                    // The iterator is kept in `c` so a resumption in state 1 continues with the
                    // next child. Example: three children with one already processed give two
                    // saves.
                    c = iterator
                    b = 1
                    if (item.save(false, false, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 10: compares the space the saver's files need with the space the storage volume
            // can allocate, then either warns about low storage or starts the copy.
            10 -> {
                val request = captured as SaveRequest
                val saver = c as AttachmentSaver
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        val files = saver.files
                        // Each file's size is floored to whole KB on its own. Example: files of
                        // 1500 and 2047 bytes give 1 + 1 = 2 KB.
                        var requiredKb = 0
                        if (files != null) {
                            for (file in files) {
                                requiredKb += (file.length() / 1024).toInt()
                            }
                        }
                        val mediaStoreUtils = saver.mediaStoreUtils
                        // If the storage service or volume lookup throws, the available space
                        // counts as 0 KB. Then any file set needing at least 1 KB takes the
                        // low-storage path.
                        val availableKb: Int = try {
                            val manager = mediaStoreUtils.context.getSystemService("storage") as StorageManager
                            val volume = manager.getStorageVolume(MediaStoreUtils.storageRoot)
                            val uuid = volume.uuid
                            // A volume without a UUID string is measured through
                            // `StorageManager.UUID_DEFAULT`.
                            val storageUuid = uuid?.let { UUID.fromString(it) } ?: StorageManager.UUID_DEFAULT
                            (manager.getAllocatableBytes(storageUuid) / 1024L).toInt()
                        } catch (e: Exception) {
                            MediaStoreUtils.log.error("Unable to access external volume.", e)
                            0
                        }
                        // Only a strict excess counts as low storage. Example: 2 KB needed with 2
                        // KB available still copies.
                        if (requiredKb > availableKb) {
                            val dispatcher = saver.mainDispatcher
                            val block = LowStorageBlock(saver, requiredKb, availableKb, request, null)
                            b = 1
                            if (vq.f0_2.G(dispatcher, block, this) === suspended) {
                                return suspended
                            }
                        } else {
                            // `files` is read again here. A null list hands `NoFilesBlock` to the
                            // main scope, and otherwise `CopyFilesBlock` goes to the IO scope.
                            // Neither handoff suspends this body.
                            val currentFiles = saver.files
                            if (currentFiles == null) {
                                vq.f0_2.x(saver.mainCoroutineScope, null, null, NoFilesBlock(request, saver, null, 0), 3)
                            } else {
                                val copiedCount = kotlin.jvm.internal.b0_2(0)
                                vq.f0_2.x(saver.ioCoroutineScope, null, null,
                                        CopyFilesBlock(currentFiles, copiedCount, saver, request, null), 3)
                            }
                        }
                    }
                    1 -> u9.b_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 11: turns each segment of the track in `c` into elevation chart points and
            // hands them to the captured stat on the main dispatcher.
            11 -> {
                val stat = captured as ElevationChartStat
                val track = c as Track
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        // With no segment points, the lambda ends quietly and the chart is not
                        // updated.
                        val segments = track.segmentPoints(false) ?: return Unit
                        val chartData = segments.map { ElevationUtils.toChartPoints(it) }
                        val dispatcher = stat.mainDispatcher
                        val block = ChartUpdateBlock(stat, chartData, track, null, 6)
                        b = 1
                        if (vq.f0_2.G(dispatcher, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> u9.b_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 12: loads activity types, orders them for the picker, and publishes the ordered
            // list, the selection and the related activities.
            12 -> {
                val viewModel = captured as ActivityPickerViewModel
                val repository = viewModel.repository
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                // States 0 and 1 load the JSON and state 2 processes it. After state 2 resumes,
                // both steps are skipped and only the ordering below runs.
                if (b != 2) {
                    val target: ActivityRepository
                    val loaded: Any?
                    when (b) {
                        0 -> {
                            u9.b_2.H(result)
                            c = repository
                            b = 1
                            // The repository is spilled into `c` because state 1 needs it as the
                            // target once loading resumes.
                            loaded = vq.f0_2.G(repository.ioDispatcher, DispatchBlock(repository, null, 5), this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            target = repository
                        }
                        1 -> {
                            target = c as ActivityRepository
                            u9.b_2.H(result)
                            loaded = result
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val node = loaded as ArrayNode
                    c = null
                    b = 2
                    // `c` is cleared before the second IO step because the repository is not
                    // needed from `c` any more.
                    if (vq.f0_2.G(target.ioDispatcher, SuspendBlock(node, target, null, 22), this) === suspended) {
                        return suspended
                    }
                } else {
                    u9.b_2.H(result)
                }
                // The order comes from settings as comma-separated ids. When none is saved, the
                // fixed default list below is used.
                val savedOrder = repository.settingsController.getString(repository.settingsKeys.activityOrderKey, null)
                // Ids with no matching type are dropped. Example: a saved order of
                // "biking,unknown,hiking" yields the biking and hiking types.
                val ids = (savedOrder ?: "hiking,offroad,snow,biking,boating,hunting,fishing").split(",")
                val ordered = ArrayList<ActivityType>()
                for (id in ids) {
                    val type = repository.findById(id)
                    if (type != null) {
                        ordered.add(type)
                    }
                }
                val orderedActivities = ordered.toMutableList()
                val selectedId = viewModel.selectedId
                val selected = if (selectedId != null) repository.findById(selectedId) else null
                // Entries that `MatchPredicate` accepts for the selected type are removed before
                // the selection goes in at index 0. Example: a selected snow type with an order of
                // biking and hiking gives snow, biking, hiking.
                if (selected != null) {
                    // The selected activity always comes first
                    orderedActivities.removeAll(MatchPredicate(selected, 1))
                    orderedActivities.add(0, selected)
                }
                // At most 12 activities are published, counted after the selection has been moved
                // to the front.
                viewModel.activities.postValue(orderedActivities.take(12))
                viewModel.selectedActivity.postValue(selected)
                // Related types are gathered per primary type in the order of their ids and
                // appended. A type related to two primaries appears twice. Nothing is posted if
                // either source list is null.
                val primary = repository.allTypes?.filter { it.isPrimary }
                if (primary != null) {
                    val relations = repository.relatedIds
                    if (relations != null) {
                        val related = ArrayList<ActivityType>()
                        for (type in primary) {
                            val relatedIds = relations[type.id] ?: emptyList()
                            val resolved = ArrayList<ActivityType>()
                            for (relatedId in relatedIds) {
                                val relatedType = repository.findById(relatedId)
                                if (relatedType != null) {
                                    resolved.add(relatedType)
                                }
                            }
                            related.addAll(resolved)
                        }
                        viewModel.relatedActivities.postValue(related)
                    }
                }
                Unit
            }
            // Kind 13: marks the folder in `c` as modified, then runs the captured callback
            // through `FolderCallbackBlock` on the folder's main dispatcher.
            13 -> {
                val callback = captured as androidx.car.app.utils.a_2
                val folder = c as Folder
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        folder.setModified(true)
                        val dispatcher = folder.mainDispatcher
                        val block = FolderCallbackBlock(callback, null, 0)
                        b = 1
                        if (vq.f0_2.G(dispatcher, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> u9.b_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 14: moves the captured folder under `c` after checking the move is allowed. A
            // null `c` skips the checks and writes a null parent.
            14 -> {
                val newParent = c as Folder?
                val folder = captured as Folder
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        if (newParent != null) {
                            // A folder holding shared folders may not be moved under a shared folder
                            var ancestor: Folder? = newParent
                            // Walks up from the new parent to its first shared ancestor, if there
                            // is one. Example: if the new parent sits inside shared folder A and
                            // the moved folder contains a shared folder, the move throws.
                            while (ancestor != null) {
                                if (!ancestor.isShared) {
                                    ancestor = ancestor.parent
                                    continue
                                }
                                if (folder.containsSharedFolder()) {
                                    throw InvalidSharedFolderRelationshipException()
                                }
                                break
                            }
                            // A folder may not be moved into itself or one of its descendants
                            val pending = ArrayList<Folder>()
                            pending.add(folder)
                            // Breadth-first walk over the moved folder and its whole subtree.
                            // Example: moving F under its grandchild G finds G at depth 2 and
                            // throws.
                            while (!pending.isEmpty()) {
                                val current = pending.removeAt(0)
                                if (current.folderId == newParent.folderId) {
                                    throw InvalidRelationshipException()
                                }
                                pending.addAll(current.subfolders)
                            }
                        }
                        val utils = folder.locationsProviderUtils
                        val guid = folder.guid
                        val parent = c as Folder?
                        b = 1
                        // Both checks run before this write, so a rejected move changes nothing.
                        // The local `parentFolderId` is updated only after the write completes.
                        if (utils.setParentFolder(0, guid, parent, true, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> u9.b_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                folder.parentFolderId = newParent?.folderId
                Unit
            }
            // Kind 15: reads the current track and passes it to the captured handler on the
            // utilities' main dispatcher.
            15 -> {
                val utils = c as LocationsProviderUtils
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val loaded: Any?
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        b = 1
                        loaded = utils.currentTrack()
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        u9.b_2.H(result)
                        loaded = result
                    }
                    2 -> {
                        u9.b_2.H(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The result is cast to a non-null `Track`, so a missing current track throws here
                // before the handler runs.
                val track = loaded as Track
                val dispatcher = utils.mainDispatcher
                val block = SuspendBlock(captured as TrackResultHandler, track, null, 23)
                b = 2
                if (vq.f0_2.G(dispatcher, block, this) === suspended) {
                    return suspended
                }
                Unit
            }
            // Kind 16: hands the captured auth response `Intent` to `AuthResponseBlock` on the
            // auth controller's IO dispatcher, together with the fragment.
            16 -> {
                val fragment = c as LoggingInFragment
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        val controller = fragment.appAuthController
                        val intent = captured as Intent
                        b = 1
                        val handled = vq.f0_2.G(controller.ioDispatcher,
                                AuthResponseBlock(intent, controller, fragment, null, 5), this)
                        if (handled === suspended) {
                            return suspended
                        }
                    }
                    1 -> u9.b_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 17: starts two jobs on the scope in `c`, one clearing data and one running
            // dispatch block 6. It then suspends in `vq.e_2(jobs).a` before logging that the data
            // is cleared.
            17 -> {
                val fragment = captured as LoggingOutFragment
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        val scope = c as vq.c0_2
                        val jobs = arrayOf<vq.i0_2>(
                                vq.f0_2.f(scope, null, ClearDataBlock(fragment, null, 7), 3),
                                vq.f0_2.f(scope, null, DispatchBlock(fragment, null, 6), 3))
                        // If that wait suspends, state 1 resumes straight into the logging and the
                        // activity step.
                        b = 1
                        if (vq.e_2(jobs).a(this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> u9.b_2.H(result)
                    2 -> {
                        u9.b_2.H(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                fragment.log.info("User data cleared")
                val activity = fragment.activity
                if (activity != null) {
                    val dispatcher = fragment.mainDispatcher
                    val block = DispatchBlock(activity, null, 7)
                    // The activity is kept in `c` while its main-dispatcher block runs. Without an
                    // attached activity the lambda ends after logging.
                    c = activity
                    b = 2
                    if (vq.f0_2.G(dispatcher, block, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 18: decides whether the auth prompt may still be snoozed and passes that
            // decision to the captured `j1_2` on the main dispatcher.
            18 -> {
                val viewModel = c as AppAuthPromptViewModel
                val settings = viewModel.settingsController
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        val stored = settings.getLong("app-auth-snooze-max", 0L)
                        // A stored value of zero or below means no snooze window has been recorded
                        // yet.
                        val snoozeUntil: Long? = if (stored <= 0L) null else stored
                        val canSnooze: Boolean
                        // Example: with a one-day snooze duration, a first call at time T stores T
                        // plus one day and allows snoozing. A call one hour later still allows it,
                        // and a call 25 hours later does not.
                        if (snoozeUntil == null) {
                            val now = System.currentTimeMillis()
                            // `putLong` takes the value first and the key second, here and in
                            // kinds 19 and 20.
                            settings.putLong(viewModel.authConfig.snoozeDuration + now, "app-auth-snooze-max")
                            canSnooze = true
                        } else if (System.currentTimeMillis() >= snoozeUntil) {
                            canSnooze = false
                        } else {
                            canSnooze = true
                        }
                        val dispatcher = viewModel.mainDispatcher
                        val block = PromptResultBlock(captured as j1_2, canSnooze, null, 0)
                        b = 1
                        if (vq.f0_2.G(dispatcher, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> u9.b_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 19: records a snooze when snoozing is enabled, then runs dispatch block 9 for
            // the captured `d1_2` on the main dispatcher.
            19 -> {
                val viewModel = c as AppAuthPromptViewModel
                val settings = viewModel.settingsController
                val authConfig = viewModel.authConfig
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        // The last-snooze time and the new window end are taken from two separate
                        // clock reads, so they can differ by a few milliseconds.
                        if (authConfig.snoozeEnabled) {
                            settings.putLong(System.currentTimeMillis(), "app-auth-snooze-last")
                            val now = System.currentTimeMillis()
                            settings.putLong(authConfig.snoozeDuration + now, "app-auth-snooze-max")
                        }
                        val dispatcher = viewModel.mainDispatcher
                        val block = DispatchBlock(captured as d1_2, null, 9)
                        b = 1
                        if (vq.f0_2.G(dispatcher, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> u9.b_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 20: loads the current track, saves its id in settings and in the track state,
            // marks the loader initialized, and then runs the captured callback on the main
            // dispatcher.
            20 -> {
                val loader = c as CurrentTrackLoader
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val loaded: Any?
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        val utils = loader.locationsProviderUtils
                        b = 1
                        loaded = utils.currentTrack()
                        if (loaded === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        u9.b_2.H(result)
                        loaded = result
                    }
                    2 -> {
                        u9.b_2.H(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A null track throws on this cast, so `initialized` stays unchanged and the
                // callback does not run.
                val trackId = (loaded as Track).id
                val settingsController = loader.settingsController
                val settingsKeys = loader.settingsKeys
                settingsController.putLong(trackId, settingsKeys.currentTrackIdKey)
                loader.trackState.setTrackId(trackId)
                loader.initialized = true
                val dispatcher = loader.mainDispatcher
                val block = CallbackBlock(captured as Function0<*>, null, 1)
                b = 2
                if (vq.f0_2.G(dispatcher, block, this) === suspended) {
                    return suspended
                }
                Unit
            }
            // Kind 21: loads waypoints, then routes, then tracks on `cr.d_2.c`, storing each list
            // on the loader before the next query starts.
            21 -> {
                val loader = captured as MapItemsLoader
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val routesTarget: MapItemsLoader
                val routes: Any?
                if (b == 2) {
                    routesTarget = c as MapItemsLoader
                    u9.b_2.H(result)
                    routes = result
                } else {
                    val waypointsTarget: MapItemsLoader
                    val waypoints: Any?
                    when (b) {
                        0 -> {
                            u9.b_2.H(result)
                            // The loader is spilled into `c` before each suspending query, because
                            // the resumed states read their target from it.
                            c = loader
                            b = 1
                            waypoints = vq.f0_2.G(cr.d_2.c, DispatchBlock(loader, null, 12), this)
                            if (waypoints === suspended) {
                                return suspended
                            }
                            waypointsTarget = loader
                        }
                        1 -> {
                            waypointsTarget = c as MapItemsLoader
                            u9.b_2.H(result)
                            waypoints = result
                        }
                        // State 3 resumes after the tracks query and only stores its list.
                        3 -> {
                            val resumed = c as MapItemsLoader
                            u9.b_2.H(result)
                            resumed.tracks = result as List<*>
                            return Unit
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    waypointsTarget.waypoints = waypoints as List<*>
                    c = loader
                    b = 2
                    // Routes are rows whose `ttype` is exactly `route`.
                    routes = vq.f0_2.G(cr.d_2.c, TrackQueryBlock(loader, "ttype = 'route'", true, null, 0), this)
                    if (routes === suspended) {
                        return suspended
                    }
                    routesTarget = loader
                }
                routesTarget.routes = routes as List<*>
                c = loader
                // The tracks query uses `coalesce`, so a null `ttype` becomes an empty string and
                // counts as a track. Route and polygon rows are excluded.
                b = 3
                val tracks = vq.f0_2.G(cr.d_2.c,
                        TrackQueryBlock(loader, "coalesce(ttype, '') NOT IN ('route', 'polygon') ", false, null, 0),
                        this)
                if (tracks === suspended) {
                    return suspended
                }
                loader.tracks = tracks as List<*>
                Unit
            }
            // Kind 22: passes the captured migration list and the `g1.i_2` scope in `c` to
            // `la.t1_2.c`, and yields `Unit` once it finishes.
            22 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        val scope = c as g1.i_2
                        val migrations = captured as List<*>
                        b = 1
                        if (la.t1_2.c(migrations, scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> u9.b_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kind 23: calls the stored transform on the store's `b` value. Its return value,
            // including the suspension marker, becomes this lambda's result without a separate
            // check.
            23 -> {
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        val transform = c as mn.i_2
                        val value = (captured as g1.c_2).b
                        b = 1
                        (transform as Function2<Any?, Any?, Any?>).invoke(value, this)
                    }
                    1 -> {
                        u9.b_2.H(result)
                        // State 1 returns the transform's resumed result unchanged.
                        result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Kind 24: passes the captured `g1.d0_2` store and the `g1.g0_2` value in `c` to
            // `g1.d0_2.c`, and yields `Unit` afterwards.
            24 -> {
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        val scope = c as g1.g0_2
                        val store = captured as g1.d0_2
                        b = 1
                        if (g1.d0_2.c(store, scope, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> u9.b_2.H(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                Unit
            }
            // Kinds 25 to 28 run the private helpers, which share this instance's `b`, `c` and `d`
            // just as the inlined bodies do.
            25 -> g(result)
            26 -> i(result)
            27 -> k(result)
            28 -> l(result)
            else -> {
                // Tile deletion: removes the stored routing tile files, clears the tile cache, and
                // notifies the captured deletion listener.
                val manager = c as RoutingTileManager
                val suspended = ln.a_2.COROUTINE_SUSPENDED
                val files: Any?
                when (b) {
                    0 -> {
                        u9.b_2.H(result)
                        // `b` is set to 1 before the listing call, so a suspended listing resumes
                        // with its file list as `result`.
                        b = 1
                        val directory = manager.fileUtil.getDirectory("ValhallaTiles")
                        // A missing tile directory counts as an empty file list. The cache is
                        // still cleared and the listener still notified.
                        files = if (directory == null) {
                            emptyList<File>()
                        } else {
                            vq.f0_2.G(cr.d_2.c, TileFileListBlock(directory, manager, null), this)
                        }
                        if (files === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        u9.b_2.H(result)
                        files = result
                    }
                    2 -> {
                        u9.b_2.H(result)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The result of each `delete` call is ignored, so a file that cannot be deleted
                // does not stop the rest.
                for (file in files as Iterable<File>) {
                    file.delete()
                }
                val cache = manager.tileCache
                val loadJob = cache.loadJob
                // `loadJob.b(null)` is called only while the cache has a load job. The job
                // reference itself is left in place.
                if (loadJob != null) {
                    loadJob.b(null)
                }
                cache.tiles.clear()
                // The listener is told only after the files are gone and the cache is empty,
                // through dispatch block 15 on `ar.n_2.a`.
                val block = DispatchBlock(captured as TileDeletionListener, null, 15)
                b = 2
                if (vq.f0_2.G(ar.n_2.a, block, this) === suspended) {
                    return suspended
                }
                Unit
            }
        }
    }
}
