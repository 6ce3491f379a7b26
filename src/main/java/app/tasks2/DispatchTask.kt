package app.tasks2

import manager.DispatchRunnable

import android.net.Network
import android.os.Build
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.widget.ImageView

import androidx.emoji2.emojipicker.EmojiView
import androidx.work.CoroutineWorker
import androidx.work.impl.workers.ConstraintTrackingWorker

import app.waypoint.util.q_2
import app.waypoint.util.s_2

import com.android.billingclient.api.o_2
import com.google.android.gms.common.api.internal.x
import com.google.android.gms.internal.measurement.x3_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.dalsatix.activities.mapmenu.MapPresetMainMenuFragment
import com.dalsatix.activities.mapmenu.MapPresetSearchResultsFragment
import com.dalsatix.activities.search.SearchCategoriesFragment
import com.dalsatix.mapviews.behaviors.CameraUtils
import com.dalsatix.settings.ChangeEmailFragment

import d4.t_2

import app.util.w
import app.util.z_2

import java.nio.MappedByteBuffer
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

import ka.h_2

import app.mapmenu.MapPresetTileAdapter

import mapview.CameraBehavior

import q0.f_2

import q1.n_2

import app.sections.ViewUtils

import s2.i0_2

import app.util3.NetworkMonitor
import app.util3.NetworkType

import t3.m_2
import t3.r_2

import u9.d_2

import vq.f0_2
import vq.h1
import kotlinx.coroutines.CoroutineDispatcher

import app.background.tasks.i_2

/**
 * Runnable that runs one of several small tasks on [target], chosen by [kind].
 */
class DispatchTask(
    val target: Any,
    val kind: Int
) : Runnable {

    /**
     * Reports to loader.h: B with the built c4.n_2 on success, A with the throwable on any
     * failure. loader.b() runs on both paths.
     */
    private fun loadEmojiFonts() {
        val loader = target as n_2

        synchronized(loader.d) {

            // Without a loader.h nothing is loaded. The check holds loader.d's lock, as every read
            // of h here does.
            if (loader.h == null) {
                return
            }
        }
        try {
            val fontInfo = loader.c()
            val resultCode: Int = fontInfo.f
            if (resultCode == 2) {
                synchronized(loader.d) {
                }
            }
            // Any nonzero result code, 2 included, becomes an exception and reaches A through the
            // catch below.
            if (resultCode != 0) {
                throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
            }
            var metadataRepo: c4.n_2
            try {
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                val context = loader.a
                val typeface = f_2.a(context, arrayOf(fontInfo), 0)
                var buffer: MappedByteBuffer? = null
                buffer= x3_2.B(loader.a, fontInfo.a)
                // A null buffer or typeface is reported the same way, as an exception.
                if (buffer == null || typeface == null) {
                    throw RuntimeException("Unable to open file.")
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                    metadataRepo = c4.n_2(typeface,
                        ks.a_2.r0(buffer)
                    )
                } finally {
                    // Each section ends in finally, so begin and end stay paired even when
                    // creation throws, with the inner section closing first.
                    Trace.endSection()
                }
            } finally {
                Trace.endSection()
            }
            // h is read again under loader.d rather than reused from the first check.
            synchronized(loader.d) {
                val callback = loader.h
                if (callback !== null)
                {
                    callback.B(metadataRepo)
                }
            }
            loader.b()
        } catch (t: Throwable) {
            synchronized(loader.d) {
                val callback = loader.h
                if (callback !== null)
                {
                    callback.A(t)
                }
            }
            loader.b()
        }
    }

    /**
     * kind picks the branch, and any unlisted value falls to the last branch. A target of the
     * wrong type throws ClassCastException at its cast.
     */
    override fun run() {
        when(kind) {

          0 -> {

            val worker = target as ConstraintTrackingWorker

            // Nothing here runs when worker.d.a is already an e4.a_2.
            if (worker.d.a !is e4.a_2)
            {
                val workerClassName: String? = worker.getInputData().c("androidx.work.impl.workers.ConstraintTrackingWorker.ARGUMENT_CLASS_NAME")
                val logger = r_2.c()
                // A null or empty class name, a null delegate from the factory and a missing work
                // spec all settle worker.d with m_2.
                if (workerClassName == null || workerClassName.length == 0)
                {
                    logger.a(WorkerTags.TAG, "No worker to delegate to.")
                    val future = worker.d
                    future.j(m_2())
                } else {

                    worker.e = worker.getWorkerFactory().b(worker.getApplicationContext(), workerClassName, worker.a)
                    if (worker.e == null) {

                        val tag = WorkerTags.TAG
                        val future = worker.d
                        future.j(m_2())
                    }
                    else
                    {
                        val workManager = u3.n_2.b(worker.getApplicationContext())
                        val workSpecDao: s_2 = workManager.c.D()
                        val id: String = worker.getId().toString()
                        val workSpec: q_2? = workSpecDao.m(id)

                        if (workSpec == null) {
                            val future = worker.d
                            val tag = WorkerTags.TAG
                            future.j(m_2())
                        }
                        else
                        {
                            val trackers: c4.n_2 = workManager.j
                            val constraintsTracker: o_2 = o_2(trackers)
                            val dispatcher = workManager.d.b as CoroutineDispatcher
                            val job = i_2.a(constraintsTracker, workSpec, dispatcher, worker)
                            // This is registered before the constraint check, so kind 1 calls
                            // job.b(null) once worker.d completes, whatever the outcome below.
                            worker.d.a(DispatchTask(job, 1), t_2(0))

                            // The delegate is started only when the constraints hold; otherwise
                            // worker.d settles with t3.n_2 rather than m_2.
                            if (constraintsTracker.a(workSpec))
                            {
                                val tag = WorkerTags.TAG
                                try {
                                    val delegate = worker.e
                                    checkNotNull(delegate)
                                    val delegateFuture: d_2 = delegate.startWork()
                                    // DispatchRunnable kind 25 handles the delegate's result on
                                    // the worker's background executor.
                                    delegateFuture.a(DispatchRunnable(25, worker, delegateFuture), worker.getBackgroundExecutor())
                                } catch (t: Throwable) {
                                    val errorTag = WorkerTags.TAG
                                    // worker.c is read under worker.b's lock and chooses between
                                    // t3.n_2 and m_2 when starting the delegate throws.
                                    synchronized(worker.b)
                                    {
                                        if (worker.c) {
                                            val future = worker.d
                                            future.j(t3.n_2())
                                        } else {
                                            val future = worker.d
                                            future.j(m_2())
                                        }
                                    }
                                }
                            } else {
                                val tag = WorkerTags.TAG
                                val future = worker.d
                                future.j(t3.n_2())
                            }
                        }
                    }

                }
            }
          }
          1 -> {

            val job = target as h1
            job.b(null)
          }
          2 -> {

              val tracker = target as x
            tracker.c = false
            val behavior = tracker.e as SideSheetBehavior<*>
            val dragHelper = behavior.i
            if (dragHelper != null && dragHelper.f()) {

                tracker.b(tracker.b)
            } else if (behavior.h == 2) {
                behavior.f(tracker.b)
            }
          }
          3 -> {

              val metadata = target as oa.b_2

            var updated = 0
            var reference: String ? = null
            // The mark is checked and cleared under one lock, so only one run picks up a given
            // mark. j is called outside the lock.
            synchronized(metadata.h as AtomicMarkableReference<*>)
            {
                if ((metadata.h as AtomicMarkableReference<*>).isMarked) {
                    reference = (metadata.h as AtomicMarkableReference<*>).reference as String?
                    (metadata.h as AtomicMarkableReference<String?>).set(reference, false)
                    updated = 1
                }
            }
            if (updated != 0) {
                (metadata.b as h_2).j(metadata.a as String, reference)
            }
          }
          4 -> {

            val serializableKeys = target as com.android.billingclient.api.f_2

            (serializableKeys.c as AtomicReference<*>).set(null)
            var map: Map<String, String> ? = null
            synchronized(serializableKeys)
            {
                if ((serializableKeys.b as AtomicMarkableReference<*>).isMarked) {
                    val reference = (serializableKeys.b as AtomicMarkableReference<*>).reference as ka.e_2
                    val keysMap = reference
                    // The entries are copied under reference's lock, so later changes to a do not
                    // reach map. An empty copy is still non-null and is still passed to h.
                    synchronized(reference)
                    {
                        val entries = keysMap.a
                        map = Collections.unmodifiableMap(HashMap(entries))
                    }
                    val markedReference = serializableKeys.b as AtomicMarkableReference<ka.e_2>
                    // The mark is cleared while keeping the same reference, so a second run finds
                    // it unmarked.
                    markedReference.set(markedReference.reference, false)
                }
            }
            // h is called outside both locks.
            if (map != null) {

                val metadata = serializableKeys.d as oa.b_2
                (metadata.b as h_2).h(metadata.a as String, map, serializableKeys.a)
            }

          }
          5 -> {
            val fragment = target as ChangeEmailFragment
            fragment.updateViews()
          }
          6 -> {
            val fragment = target as MapPresetMainMenuFragment

            val value = fragment.viewModel.currentPreset.value
            if (value !== null) {

                val binding = fragment.binding
                val adapter = binding.recyclerView.adapter
                val tileAdapter = adapter as? MapPresetTileAdapter
                tileAdapter?.setCurrentPreset(value)
            }
          }
          7 -> {
            val binding = (target as MapPresetSearchResultsFragment).binding
            binding.recyclerView.m0(0)
          }
          8 -> {
            val animationHandler = (target as n1.c_2).c.b as n1.c_2

            val uptimeMillis: Long = SystemClock.uptimeMillis()
            val animations = animationHandler.b
            val now: Long = SystemClock.uptimeMillis()
            var index = 0
            while (index < animations.size)
            {
                val animation = animations[index] as n1.h_2?
                if (animation !== null) {

                    val delayedStartTimes = animationHandler.a
                    // An entry whose delayed start has not yet passed is skipped this frame. Once
                    // it has passed, the entry leaves the map and steps from then on.
                    val delayedStart = delayedStartTimes[animation] as Long?
                    if (delayedStart !== null) {
                        if (delayedStart < now) {
                            delayedStartTimes.remove( animation )
                        } else {
                            ++index
                            continue
                        }
                    }
                    var deltaTime: Long = 0
                    val lastFrameTime: Long = animation.i
                    val durationScale: Float
                    // A zero i marks the first frame. Only the time is recorded and c(b) applied,
                    // with no step, so the next delta is measured from here.
                    if (lastFrameTime == 0L)
                    {
                        animation.i = uptimeMillis
                        animation.c(animation.b)
                    }
                    else
                    {
                        animation.i = uptimeMillis
                        val handler = n1.h_2.b()
                        durationScale = handler.g
                        // A zero duration scale is never divided by; the step becomes
                        // Int.MAX_VALUE ms instead. Otherwise the elapsed time is divided by the
                        // scale, e.g. 32 ms at scale 0.5 gives 64.
                        deltaTime = if (durationScale.toDouble() == 0.0)
                            2147483647L
                        else
                            ((uptimeMillis - lastFrameTime) / durationScale).toLong()
                        var isRunning: Boolean
                        if (animation.o)
                        {
                            // With o set, b jumps to m.i after taking any pending n, with zero
                            // velocity. The entry goes through the end handling this frame without
                            // stepping.
                            val pendingPosition = animation.n
                            if (pendingPosition != Float.MAX_VALUE) {
                                animation.m.i = pendingPosition.toDouble()
                                animation.n = Float.MAX_VALUE
                            }
                            animation.b = animation.m.i.toFloat()
                            animation.a = 0.0f
                            animation.o = false
                            isRunning = true
                        }
                        else
                        {
                            if (animation.n != Float.MAX_VALUE)
                            {
                                val spring = animation.m
                                val value: Float = animation.b
                                val velocity: Double = animation.a.toDouble()
                                // With a pending n the step is split into two integer halves (33
                                // ms gives 16 and 16). The first half runs against the current
                                // m.i. Then n is written into m.i, and the second half runs from
                                // the first half's result.
                                val halfDelta: Long = deltaTime / 2L
                                val firstHalf: n1.f_2 = spring.c(value.toDouble(), velocity, halfDelta)
                                val nextSpring = animation.m
                                nextSpring.i = animation.n.toDouble()
                                animation.n = Float.MAX_VALUE
                                val secondHalf: n1.f_2 = nextSpring.c(firstHalf.a.toDouble(), firstHalf.b.toDouble(), halfDelta)
                                animation.b = secondHalf.a.toFloat()
                                animation.a = secondHalf.b.toFloat()
                            }
                            else
                            {
                                val state: n1.f_2 = animation.m.c(animation.b.toDouble(), animation.a.toDouble(), deltaTime)
                                animation.b = state.a
                                animation.a = state.b
                            }
                            animation.b = Math.min(Math.max(animation.b, animation.h), animation.g)
                            val position: Float = animation.b
                            val currentVelocity: Float = animation.a
                            val spring = animation.m
                            // When speed is below m.e and distance to m.i is below m.d, b snaps to
                            // m.i with zero velocity. isRunning is then set, which sends the entry
                            // through the end handling below.
                            if (Math.abs(currentVelocity).toDouble() < spring.e) {
                                if (Math.abs(position - spring.i.toFloat()).toDouble() < spring.d) {
                                    animation.b = animation.m.i.toFloat()
                                    animation.a = 0.0f

                                    isRunning = true

                                } else {
                                    isRunning = false
                                }

                            } else {

                                isRunning = false

                            }
                        }
                        // Clamped again because the o branch sets b from m.i without passing the
                        // clamp above.
                        animation.b = Math.max(Math.min(animation.b, animation.g), animation.h)
                        animation.c(animation.b)
                        if (isRunning)
                        {
                            val listeners = animation.k
                            animation.f = false
                            val currentHandler = n1.h_2.b()
                            currentHandler.a.remove( animation )
                            val handlerAnimations = currentHandler.b
                            val indexOf = handlerAnimations.indexOf( animation )
                            if (indexOf >= 0) {
                                // The slot is nulled instead of removed, so positions in that list
                                // stay fixed while it is being walked. f asks for compaction after
                                // the loop.
                                handlerAnimations[indexOf] = null
                                currentHandler.f = true
                            }
                            // Resetting i to zero makes a later restart take the first-frame path.
                            animation.i = 0L
                            animation.c = false
                            var listenerIndex = 0
                            while (listenerIndex < listeners.size)
                            {
                                if (listeners[listenerIndex] !== null)
                                {
                                    val listener = listeners[listenerIndex] as w
                                    val fraction: Float = animation.b
                                    val controller = listener.a
                                    val notification = z_2.O
                                    val transition = controller.g
                                    if (fraction < 1.0f)
                                    {
                                        val duration: Long = transition.G
                                        val firstTransition = transition.V(0)
                                        val pending = firstTransition.z
                                        // z is detached before the J calls and passed to B only
                                        // after the end action has run and transition.B has been
                                        // cleared.
                                        firstTransition.z = null
                                        transition.J(-1L, controller.a)
                                        transition.J(duration, -1L)
                                        controller.a = duration
                                        val endAction = controller.f
                                        endAction?.run()
                                        transition.B.clear()
                                        if (pending !== null) {
                                            pending.B(pending, notification, true)
                                        }
                                    }
                                    else
                                    {
                                        transition.B(transition, notification, false)
                                    }
                                }
                                ++listenerIndex
                            }

                            // Removal runs back to front so removeAt never shifts an entry not yet
                            // visited.
                            var removeIndex = listeners.size - 1
                            while (removeIndex >= 0) {
                                if (listeners[removeIndex] === null) {
                                    listeners.removeAt( removeIndex )
                                }
                                --removeIndex
                            }
                        }
                    }
                }
                ++index
            }
            if (animationHandler.f) {
                // The same back-to-front compaction is applied to the nulled slots.
                var i = animations.size - 1
                while (i >= 0) {
                    if (animations[i] === null) {
                        animations.removeAt( i )
                    }
                    --i
                }
                // This runs only on API 33 and up, and only when compaction left the list empty.
                if (animations.size == 0 && Build.VERSION.SDK_INT >= 33) {
                    animationHandler.h.a()
                }
                animationHandler.f = false
            }
            val remaining: Int = animations.size
            // A frame callback is posted only while entries remain, so the frame loop stops once
            // the list is empty.
            if (remaining > 0) {
                val frameProvider = animationHandler.e
                val frameTask: DispatchTask = animationHandler.d
                val choreographer = frameProvider.b as Choreographer
                val frameCallback: com.mapbox.maps.renderer.a_2 = com.mapbox.maps.renderer.a_2(frameTask, 1)
                choreographer.postFrameCallback( frameCallback )
            }
          }
          9 -> {
              val headerIcon = target as ImageView
            headerIcon.sendAccessibilityEvent(128)

          }
          10 -> {
              val emojiView = target as EmojiView

              emojiView.sendAccessibilityEvent(128)

          }
          11 -> {

            loadEmojiFonts()

          }
          12 -> {

            val liveData = target as s2.w
            val hasActiveObservers: Boolean = liveData.hasActiveObservers()
            // compareAndSet runs first, so e turns true on the first run whether or not a launch
            // follows. While e stays true, no later run launches.
            if (liveData.e.compareAndSet(false, true) && hasActiveObservers) {
                f0_2.x(
                    liveData.a.j(),
                    liveData.h,
                    null,
                    i0_2(liveData, null, 0),
                    2,
                )
            }

          }
          13 -> {

            val binding = (target as SearchCategoriesFragment).binding
            ViewUtils.requestFocus(binding.searchBar.searchText)

          }
          14 -> {

            (target as CountDownLatch).countDown()

          }
          15 -> {

            val monitor = target as NetworkMonitor
            val connectivityManager  = monitor.connectivityManager
            val activeNetwork: Network? = connectivityManager.activeNetwork
            if (activeNetwork != null) {
                // getNetworkCapabilities may return null if the network has gone, and that null is
                // passed on unchanged.
                monitor.onCapabilitiesChanged(connectivityManager.getNetworkCapabilities(activeNetwork))
            } else {
                monitor.setNetworkType(NetworkType.NOT_CONNECTED)
            }

          }
          16 -> {

             CoroutineWorker.b(target as CoroutineWorker)

          }
          17 -> {

            (target as CarouselLayoutManager).B0()

          }
          18 -> {

        val behavior = target as CameraBehavior
        val angle = 0.0
        // resetPending is cleared first, so one request yields at most one reset.
        if (behavior.resetPending) {
            behavior.resetPending = false
            behavior.clearState()
            behavior.refreshState()
            if (behavior.shouldResetCamera) {
                // Bearing and pitch are set to 0.0, with zoom 15.4.
                val options = behavior.cameraOptionsBuilder()
                    .bearing(angle)
                    .pitch(angle)
                    .zoom(15.4)
                    .build()
                CameraUtils.moveCamera(
                    behavior,
                    options,
                    0L,
                    false,
                    null,
                    12
                )
            }
        }

          }
          else -> {
            zd.c_2.a(target as zd.c_2)
          }
        }
    }
}
