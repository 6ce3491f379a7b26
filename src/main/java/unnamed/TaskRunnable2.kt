@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.location.Location
import android.os.Build
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.constraintlayout.helper.widget.Carousel
import androidx.core.util.Consumer
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaPresentationSessionCallback
import androidx.window.area.WindowAreaSessionCallback
import androidx.window.layout.WindowLayoutInfo
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.installations.FirebaseInstallations
import com.mapbox.maps.NativeObserver
import com.mapbox.maps.Task
import com.mapbox.maps.plugin.locationcomponent.DefaultLocationProvider
import com.mapbox.maps.plugin.scalebar.ScaleBarImpl
import com.mapbox.maps.renderer.MapboxRenderer
import com.dalsatix.activities.BottomSheetDrawerFragment
import com.dalsatix.activities.details.AbstractBaseDetails
import com.dalsatix.locations.Waypoint
import com.dalsatix.maps.MapDownload
import com.dalsatix.paywall.PaywallTriggerSource
import ly.iterative.itly.Itly
import ly.iterative.itly.SelectEditObject

/**
 * Runs one of many unrelated actions chosen by caseId. Target must be the type that case casts to,
 * or run throws ClassCastException.
 */
class TaskRunnable2(val target: Any?, val caseId: Int) : Runnable {

    override fun run() {
        when (caseId) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> {
                // The field is cleared only after run returns, so a second run does nothing. If
                // run throws, the field stays set.
                val holder = target as androidx.activity.b
                val runnable = holder.b
                if (runnable != null) {
                    runnable.run()
                    holder.b = null
                }
            }
            2 -> ComponentDialog.a(target as ComponentDialog)
            3 -> {
                val fullyDrawnReporter = target as FullyDrawnReporter
                // The flag reset and the check below happen under the reporter's lock.
                synchronized(fullyDrawnReporter.c) {
                    fullyDrawnReporter.e = false
                    if (fullyDrawnReporter.d == 0 && !fullyDrawnReporter.f) {
                        fullyDrawnReporter.b.invoke()
                        fullyDrawnReporter.fullyDrawnReported()
                    }
                }
            }
            4 -> {
                val carousel = target as Carousel
                // The duration is set before either transition so that both use it.
                carousel.i.setTransitionDuration(carousel.v)
                if (carousel.u < carousel.h) {
                    carousel.i.transitionToState(carousel.n, carousel.v)
                } else {
                    carousel.i.transitionToState(carousel.o, carousel.v)
                }
            }
            5 -> {
                val activity = target as Activity
                if (activity.isFinishing) {
                    return
                }
                val i = Build.VERSION.SDK_INT
                // API 28 and later recreate directly. The reflective path below is only for older
                // releases.
                if (i >= 28) {
                    activity.recreate()
                    return
                }
                // On API 26 and 27 the reflective relaunch method is required. Other older
                // releases only need a stop method.
                val z = i == 26 || i == 27
                val method = ActivityRecreator.relaunchActivityMethod
                if ((!z || method != null) &&
                    (ActivityRecreator.stopActivityMethod != null || ActivityRecreator.fallbackStopActivityMethod != null)
                ) {
                    try {
                        val token = ActivityRecreator.tokenField.get(activity)
                        // Without a token or main thread, control falls through to the plain
                        // recreate at the end.
                        if (token != null) {
                            val mainThread = ActivityRecreator.mainThreadField.get(activity)
                            if (mainThread != null) {
                                val application = activity.application
                                val callbacks = RecreateLifecycleCallbacks(activity)
                                // Callbacks are registered before the recreate call so they are in
                                // place for any lifecycle events it triggers.
                                application.registerActivityLifecycleCallbacks(callbacks)
                                val handler = ActivityRecreator.mainHandler
                                // Both posts go to the same main handler, so this runnable runs
                                // before the one posted in finally.
                                handler.post(PairRunnable(callbacks, token, 3))
                                try {
                                    if (i != 26 && i != 27) {
                                        activity.recreate()
                                    } else {
                                        // The method is non-null here because the check above
                                        // requires it on API 26 and 27.
                                        method.invoke(mainThread, token, null, null, 0, false, null, null, false, false)
                                    }
                                } finally {
                                    // Posted in finally so it is queued even if recreate or the
                                    // reflective call throws.
                                    handler.post(PairRunnable(application, callbacks, 4))
                                }
                                return
                            }
                        }
                    } catch (unused: Throwable) {
                        // Reflection failed; fall back to a plain recreate below.
                    }
                }
                // Reached when the reflective path is unavailable, throws, or finds no token or
                // main thread.
                activity.recreate()
            }
            6 -> {
                val connection = target as BoundServiceConnection
                // Unbinding twice throws. The flag is cleared before unbindService, so it stays
                // false even if unbind throws.
                if (!connection.bound) {
                    throw IllegalStateException("bindService must be called before unbind")
                }
                connection.bound = false
                connection.context.unbindService(connection)
            }
            7 -> {
                val listener = target as LocationUpdateListener
                // The pending update is cleared before the callback, so the callback sees no
                // pending update.
                listener.pendingUpdate = null
                listener.onLocationChanged(null as Location?)
            }
            8 -> {
                val transitioningViews = target as ArrayList<View>
                // 4 is View.INVISIBLE.
                FragmentTransition.setViewVisibility(transitioningViews, 4)
            }
            9 -> Fragment.a(target as Fragment)
            10 -> {
                val processLifecycleOwner = target as ProcessLifecycleOwner
                // Pause is dispatched before stop to keep lifecycle order.
                processLifecycleOwner.dispatchPauseIfNeeded()
                processLifecycleOwner.dispatchStopIfNeeded()
            }
            11 -> {
                val invalidationTracker = target as InvalidationTracker
                // The state reset and the close both happen under the tracker's lock.
                synchronized(invalidationTracker.o) {
                    invalidationTracker.h = false
                    invalidationTracker.j.resetTriggerState()
                    val closeable = invalidationTracker.i
                    if (closeable != null) {
                        closeable.close()
                    }
                }
            }
            12 -> {
                val windowAreaSessionCallback = target as WindowAreaSessionCallback
                // Ends the session with an error rather than starting one.
                windowAreaSessionCallback.onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
            }
            13 -> {
                val windowAreaPresentationSessionCallback = target as WindowAreaPresentationSessionCallback
                windowAreaPresentationSessionCallback.onSessionEnded(IllegalArgumentException("Invalid WindowAreaInfo token"))
            }
            14 -> {
                val sessionConsumer = target as WindowAreaControllerImpl.RearDisplaySessionConsumer
                // Ends the session with no error.
                sessionConsumer.b.onSessionEnded(null)
            }
            // Delivers a layout with no display features.
            15 -> (target as Consumer<WindowLayoutInfo>).accept(WindowLayoutInfo(emptyList()))
            16 -> WorkInitializer.b(target as WorkInitializer)
            17 -> FirebaseInstallations.b(target as FirebaseInstallations)
            18 -> NativeObserver.a(target as Exception)
            19 -> DefaultLocationProvider.a(target as DefaultLocationProvider)
            20 -> (target as ScaleBarImpl).requestLayout()
            21 -> MapboxRenderer.c(target as Task)
            22 -> {
                val bottomSheetDrawerFragment = target as BottomSheetDrawerFragment
                val bottomSheetBehavior: BottomSheetBehavior<*>? = bottomSheetDrawerFragment.bottomSheetBehavior
                // Peek height changes only when a behavior exists. The nav host layout is updated
                // either way.
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setPeekHeight(bottomSheetDrawerFragment.computePeekHeight())
                }
                bottomSheetDrawerFragment.updateNavHostLayout()
            }
            23 -> {
                val paywallTriggerSource = target as PaywallTriggerSource
                Itly.encounterPaywall(paywallTriggerSource.analyticsEncounterPaywallTrigger, null, paywallTriggerSource.name)
            }
            24 -> (target as AbstractBaseDetails).setMapLocation()
            25 -> {
                val action = target as MainActivityAction
                val runnable = MainActivityActionRunnable(action, 0)
                // The work is handed to ensureMainActivity instead of running directly.
                action.app.ensureMainActivity(runnable)
            }
            26 -> {
                val mapDownload = target as MapDownload
                Itly.shareObject(mapDownload.objectType, null)
            }
            27 -> {
                val task = target as MainActivityTask
                val runnable = MainActivityTaskRunnable(task, 0)
                task.app.ensureMainActivity(runnable)
            }
            28 -> {
                val type = target as SelectEditObject.Type
                Itly.selectEditObject(type, "main map")
            }
            else -> {
                val waypoint = target as Waypoint
                Itly.shareObject(waypoint.objectType, null)
            }
        }
    }
}
