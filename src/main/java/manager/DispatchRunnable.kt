/*
 * Packs many small deferred actions into one Runnable. The int type picks a branch in run(), and
 * that branch casts the two captured arguments to the classes it needs. Callers must pair each
 * type with arguments of the matching classes. Every branch casts without checking, so a mismatch
 * only shows up as a failure when run() executes. The branches cover constraint-listener fan-out,
 * serial-executor chaining, provider wiring, UI and map updates, completing tasks and futures,
 * thread setup before a task runs, and crash-report user-id and non-fatal exception recording. Any
 * type not matched by 0 through 28 falls to the else branch, which writes a string list to a
 * metadata store.
 */
package manager

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.StrictMode
import android.util.Log

import androidx.activity.ComponentActivity
import androidx.work.impl.workers.ConstraintTrackingWorker

import backpress.BackPressDispatcher
import background.WorkerPool
import callbacks.DispatchCallback

import com.amplitude.ampli.OpenDisambiguationDrawer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.material.datepicker.h0_2
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.l_2
import com.mapbox.bindgen.Expected
import com.mapbox.common.BatteryMonitorObserver
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleState
import com.mapbox.common.LifecycleUtils
import com.mapbox.common.MovementInfo
import com.mapbox.common.MovementModeObserver
import com.mapbox.common.battery.AndroidBatteryMonitor
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.LiveTrackingState
import com.mapbox.common.movement.AndroidMovementMonitor
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.dalsatix.MapApplication
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.details.FolderDetails
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.locations.Folder
import com.dalsatix.locations.Waypoint
import com.dalsatix.notifications.GaiaCloudFolderShareNotification
import com.dalsatix.notifications.GaiaCloudNotificationProvider
import com.dalsatix.notifications.GaiaFirebaseMessagingService
import com.dalsatix.statViews.StatView
import com.dalsatix.statViews.StatViewAdapter

import completion.TaskResultSource
import components.ContactSupportViewModel
import components.DownloadState2
import concurrent.PendingResult
import constraints.ConstraintListener
import crashreport.ExceptionHandler
import crashreport.InteractionHandler
import crashreport.LogContext
import futures.Cancellation
import futures.ResultFuture
import app.sections.MapIcons
import inject.ProviderHandler
import inject.ValueProvider
import metadata.EventMetadata
import metadata.MetadataStore
import metadata.StringLimits
import app.fragments.SaveItemType
import session.SessionData
import app.tasks2.DispatchTask
import app.tasks2.WorkerTags
import threads.CallableFuture
import threads.MessageQueueLooper
import tracks.Track
import work.RetryResult
import workutil.ForegroundUpdater
import workutil.SerialExecutor
import app.wrapper.TaggedWrapper

import java.text.DateFormat
import java.util.Collections
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference

import org.slf4j.Logger

/**
 * Runnable that performs one of several deferred actions, selected by [type],
 * on the two captured arguments.
 */
class DispatchRunnable(
    @JvmField val type: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : Runnable {

    /**
     * Always builds a type 28 action, with the log context as arg1 and the throwable as arg2,
     * which selects the non-fatal exception branch.
     */
    constructor(router: LogContext, throwable: Throwable?) : this(28, router, throwable)

    /**
     * Swaps the order so the list becomes arg1 and the target becomes arg2. That is the layout
     * branches 0 and 18 and the else branch expect.
     */
    constructor(target: Any?, list: List<*>, type: Int) : this(type, list, target)

    /**
     * Exceptions thrown inside a branch escape run(). The exceptions are branches 9, 10 and 22,
     * which route an Exception into the result object they complete.
     */
    override fun run() {
        when (type) {
            0 -> {
                val listeners = arg1 as List<ConstraintListener?>
                val scale = arg2 as ConversionScale
                for (listener in listeners) {
                    // Every listener receives the same scale.currentState. A null entry throws
                    // from the !! and the remaining listeners are skipped.
                    listener!!.onConstraintChanged(scale.currentState)
                }
            }

            1 -> {
                val workerWrapper = arg1 as SerialExecutor
                val init = arg2 as Runnable?
                try {
                    // The finally block makes scheduleNext run even when init throws or is null,
                    // so the serial executor still moves on to its next queued task.
                    init!!.run()
                } finally {
                    workerWrapper.scheduleNext()
                }
            }

            2 -> {
                val lifecycleRegistry = arg1 as androidx.lifecycle.i_2
                val task = arg2 as Runnable
                val queue: java.util.Queue<Runnable> = lifecycleRegistry.d
                // offer returns false when a bounded queue is full. The branch then throws instead
                // of silently dropping the task, and a() is reached only after a successful
                // enqueue.
                if (!queue.offer(task)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                lifecycleRegistry.a()
            }

            3 -> {
                val contactSupportViewModel = arg1 as ContactSupportViewModel
                val provider = arg2 as ValueProvider
                // The delegate is compared by identity against the EMPTY sentinel, so a second
                // call with any provider throws.
                if (contactSupportViewModel.delegate !== ContactSupportViewModel.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Reading and clearing the handler and installing the delegate happen under one
                // lock, so a concurrent reader sees either the old pair or the new one. handle()
                // then runs after the lock is released.
                val handler: ProviderHandler? = synchronized(contactSupportViewModel) {
                    val previous = contactSupportViewModel.handler
                    contactSupportViewModel.handler = null
                    contactSupportViewModel.delegate = provider
                    previous
                }
                // If the handler was already null, the !! throws after the delegate has been
                // installed.
                handler!!.handle(provider)
            }

            4 -> {
                val downloadState = arg1 as DownloadState2
                val provider = arg2 as ValueProvider
                synchronized(downloadState) {
                    // A null values list means results are not collected yet, so the provider is
                    // parked in pendingProviders. Otherwise provider.get() is evaluated
                    // immediately while the lock is held.
                    if (downloadState.values == null) {
                        downloadState.pendingProviders.add(provider)
                    } else {
                        downloadState.values.add(provider.get())
                    }
                }
            }

            5 -> {
                val mainActivity = arg1 as MainActivity
                val point = arg2 as Point
                // Opens the disambiguation drawer at the point and tags the event with the
                // link-resolver source.
                mainActivity.dataProvider.openDisambiguationDrawer(
                    point,
                    OpenDisambiguationDrawer.EventSource.GAIA_LINK_RESOLVER
                )
            }

            6 -> {
                val mainActivity = arg1 as MainActivity
                val uri = arg2 as Uri
                mainActivity.permissionLauncher.launch(uri)
            }

            7 -> {
                val mainActivity = arg1 as MainActivity
                val granted = arg2 as Boolean
                val logger: Logger = MainActivity.LOGGER
                // The granted flag only chooses the callback. True uses the activity's
                // notification-permission callback, and false uses a DispatchCallback of type 13.
                if (granted) {
                    mainActivity.navigationState.requestPermission(mainActivity, mainActivity.notificationPermissionCallback)
                } else {
                    mainActivity.navigationState.requestPermission(mainActivity, DispatchCallback(13))
                }
            }

            8 -> {
                val dateWatcher = arg1 as com.google.android.material.datepicker.i_2
                val userSup = arg2 as String
                val textInputLayout: TextInputLayout = dateWatcher.a
                val format: DateFormat = dateWatcher.c
                val context: Context = textInputLayout.context
                val invalid: String = context.getString(R.string.mtrl_picker_invalid_format)
                val use: String = context.getString(R.string.mtrl_picker_invalid_format_use)
                val formatus: String = String.format(use, userSup.replace(' ', '\u00a0'))
                val example: String = context.getString(R.string.mtrl_picker_invalid_format_example)
                // The example date is rendered with the same DateFormat the watcher parses with,
                // from the time given by h0_2.f(), and its spaces are also made non-breaking.
                val exampleDate: String = format.format(Date(h0_2.f().timeInMillis)).replace(' ', '\u00a0')
                // The error text has three lines: the invalid-format message, the expected
                // pattern, and a formatted example date.
                textInputLayout.setError(invalid + "\n" + formatus + "\n" + String.format(example, exampleDate))
                dateWatcher.a()
            }

            9 -> {
                val firebaseMessaging = arg1 as FirebaseMessaging
                val resultSource = arg2 as TaskResultSource
                val store = FirebaseMessaging.k
                try {
                    // Any Exception from a() goes to setException, so the task fails instead of
                    // the throw escaping the executing thread. Throwables that are not Exceptions
                    // are not caught.
                    resultSource.setResult(firebaseMessaging.a())
                } catch (e: Exception) {
                    resultSource.setException(e)
                }
            }

            10 -> {
                val messagingTask = arg1 as l_2
                val resultSource = arg2 as TaskResultSource
                try {
                    // Same pattern as type 9: the result of b(), or the Exception it throws,
                    // completes the result source.
                    resultSource.setResult(messagingTask.b())
                } catch (e: Exception) {
                    resultSource.setException(e)
                }
            }

            11 -> {
                // Branches 11 through 15 only cast both arguments and forward them to a static
                // helper on the named class.
                LifecycleMonitorAndroid.b(arg1 as Map.Entry<*, *>, arg2 as LifecycleState)
            }

            12 -> {
                LifecycleUtils.c(arg1 as Function1<LifecycleState, Unit>, arg2 as LifecycleState)
            }

            13 -> {
                AndroidBatteryMonitor.a(arg1 as BatteryMonitorObserver, arg2 as Expected<*, *>)
            }

            14 -> {
                BaseLiveTrackingClient.d(arg1 as Map.Entry<*, *>, arg2 as LiveTrackingState)
            }

            15 -> {
                AndroidMovementMonitor.a(arg1 as MovementModeObserver, arg2 as MovementInfo)
            }

            16 -> {
                val gaiaFirebaseMessagingService = arg1 as GaiaFirebaseMessagingService
                val gaiaCloudFolderShareNotification = arg2 as GaiaCloudFolderShareNotification
                val logger: Logger = GaiaFirebaseMessagingService.LOGGER
                val gaiaCloudNotificationProvider: GaiaCloudNotificationProvider =
                    gaiaFirebaseMessagingService.gaiaCloudNotificationProvider
                // The folder-share notification is queued on the provider first, and then the main
                // activity's saved badge is refreshed to reflect it.
                gaiaCloudNotificationProvider.pendingNotifications.add(gaiaCloudFolderShareNotification)
                (gaiaCloudNotificationProvider.app.get() as MapApplication).mainActivity.updateSavedBadge()
            }

            17 -> {
                val track = arg1 as Track
                val mapApplication = arg2 as MapApplication
                val bundle = Bundle()
                val itemType: SaveItemType = SaveItemType.TRACK
                // Navigates to the global save destination for this track. The item is flagged as
                // new and its source info is to be cleared.
                bundle.putString("user saveable item type", itemType.name)
                bundle.putLong("user saveable item id", track.trackId)
                bundle.putBoolean("user saveable is new", true)
                bundle.putBoolean("clear source info", true)
                mapApplication.mainActivity.navigateToDestination(bundle, R.id.action_global_save_object, false)
            }

            18 -> {
                val statViewAdapter = arg2 as StatViewAdapter
                val statViews = arg1 as List<StatView>
                // Clearing before adding makes the adapter hold exactly the given views, in list
                // order.
                statViewAdapter.clear()
                for (statView in statViews) {
                    statViewAdapter.add(statView)
                }
            }

            19 -> {
                val foregroundUpdater = arg1 as ForegroundUpdater
                val supplier = arg2 as ResultFuture<Any?>
                // If the updater's future already holds a Cancellation, the supplier is cancelled
                // with interruption allowed. Otherwise the supplier follows the worker's
                // foreground-info future.
                if (foregroundUpdater.future.value !is Cancellation) {
                    supplier.setFuture(foregroundUpdater.worker.getForegroundInfoAsync())
                } else {
                    supplier.cancel(true)
                }
            }

            20 -> {
                val jobInfoSchedulerService = arg1 as JobInfoSchedulerService
                val params = arg2 as JobParameters
                val schedulerValue: Int = JobInfoSchedulerService.a
                // Passing false for wantsReschedule tells JobScheduler the job is done and should
                // not be retried.
                jobInfoSchedulerService.jobFinished(params, false)
            }

            21 -> {
                val looper = arg1 as MessageQueueLooper
                val runnable = arg2 as Runnable
                // The priority and the policy are applied to the current thread before the task
                // runs. They remain in effect on that thread after the task returns, and a null
                // policy leaves the existing one untouched.
                android.os.Process.setThreadPriority(looper.threadPriority)
                val policy: StrictMode.ThreadPolicy? = looper.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                runnable.run()
            }

            22 -> {
                val callable = arg1 as Callable<*>
                val wrapper = arg2 as TaggedWrapper<*>
                val future = wrapper.value as CallableFuture
                try {
                    // The future completes with the callable's result, or exceptionally with
                    // whatever Exception call() throws.
                    future.complete(callable.call())
                } catch (e: Exception) {
                    future.completeExceptionally(e)
                }
            }

            23 -> {
                val componentActivity = arg1 as ComponentActivity
                val dispatcher = arg2 as BackPressDispatcher
                ComponentActivity.`_access$addObserverForBackInvoker`(componentActivity, dispatcher)
            }

            24 -> {
                val folderDetails = arg1 as FolderDetails
                val style = arg2 as Style
                val logger: Logger = FolderDetails.logger
                // Tracks and waypoints both come from folderDetails.bounds cast to Folder. The
                // waypoint list must be an ArrayList or the cast fails.
                val tracks = (folderDetails.bounds as Folder).getTracks()
                val waypoints = (folderDetails.bounds as Folder).getWaypoints() as ArrayList<Waypoint?>
                val polygonOptionsList = ArrayList<Any?>(tracks.size)
                val lineOptionsList = ArrayList<Any?>(tracks.size)
                val pointOptionsList = ArrayList<Any?>(waypoints.size)
                for (track in tracks) {
                    if (track == null) continue
                    // Polygon tracks add a polygon annotation with 0.15 as its second argument.
                    // Every non-null track, polygon or not, also adds a line, so the line list has
                    // one entry per non-null track.
                    if (track.isPolygon()) {
                        polygonOptionsList.add(
                            track.createPolygonAnnotationOptions(
                                Polygon.fromLngLats(listOf(track.getLngLats())),
                                0.15
                            )
                        )
                    }
                    lineOptionsList.add(
                        track.createLineAnnotationOptions(
                            LineString.fromLngLats(
                                track.getLngLats()
                            )
                        )
                    )
                }
                for (waypoint in waypoints) {
                    if (waypoint == null) continue
                    val iconName: String = waypoint.icon.getName()
                    // The image id is keyed by icon name, so an icon named camp maps to
                    // waypoint-point-annotation-image-camp and waypoints sharing an icon share one
                    // style image.
                    val imageId: String = "waypoint-point-annotation-image-" + iconName
                    // The icon is rendered and registered only when the style lacks that id, so
                    // each icon is drawn once per style. If rendering returns null, nothing is
                    // added, but the annotation still references the id.
                    if (style.getStyleImage(imageId) == null) {
                        val mapIcons: MapIcons = folderDetails.mapIcons
                        val context = MapApplication.instance.getCurrentContext()
                        val renderWaypointIcon: Bitmap? = MapIcons.renderWaypointIcon(iconName, false, context)
                        if (renderWaypointIcon != null) {
                            style.addImage(imageId, renderWaypointIcon)
                        }
                    }
                    // A bottom anchor puts the icon's bottom edge on the waypoint's coordinate.
                    pointOptionsList.add(waypoint.toPointAnnotationOptions(imageId).withIconAnchor(IconAnchor.BOTTOM))
                }
                // The three option lists are built on the current thread and handed to the main
                // thread through a c_2 of type 10, together with folderDetails.
                MapApplication.instance.runOnMainThread(
                    androidx.car.app.utils.c_2(
                        folderDetails,
                        polygonOptionsList,
                        lineOptionsList,
                        pointOptionsList,
                        10
                    )
                )
            }

            25 -> {
                val constraintTrackingWorker = arg1 as ConstraintTrackingWorker
                val innerFuture = arg2 as PendingResult
                // Under the lock on b, the c flag decides the outcome: when set, d completes with
                // a RetryResult; otherwise d follows the inner future.
                synchronized(constraintTrackingWorker.b) {
                    if (constraintTrackingWorker.c) {
                        val future = constraintTrackingWorker.d
                        val tag: String = WorkerTags.TAG
                        future.set(RetryResult())
                    } else {
                        constraintTrackingWorker.d.setFuture(innerFuture)
                    }
                }
            }

            26 -> {
                val interactionHandler = arg1 as InteractionHandler
                val key = arg2 as String
                // Sets the flag for this key to false on the interaction handler.
                interactionHandler.setFlag(key, false)
            }

            27 -> {
                val router = arg1 as LogContext
                val userId = arg2 as String?
                val userState: SessionData = router.interactionHandler.userState
                // The user id is truncated to 1024 characters before it is compared or stored.
                val truncated: String? = StringLimits.truncate(1024, userId)
                val lock = userState.userIdRef as AtomicMarkableReference<*>
                synchronized(lock) {
                    val current = (userState.userIdRef as AtomicMarkableReference<*>).reference as String?
                    val unchanged = if (truncated == null) current == null else truncated == current
                    // An unchanged id returns from run() with nothing stored or submitted. A
                    // changed id is stored with its mark set to true, and then a DispatchTask of
                    // type 3 is submitted to the worker pool.
                    if (unchanged) {
                        return
                    }
                    (userState.userIdRef as AtomicMarkableReference<String?>).set(truncated, true)
                }
                (userState.workers as WorkerPool).executor.submit(DispatchTask(userState, 3))
            }

            28 -> {
                val router = arg1 as LogContext
                val throwable = arg2 as Throwable?
                val map: Map<String, String> = Collections.emptyMap()
                val handler: InteractionHandler = router.interactionHandler
                val thread = Thread.currentThread()
                val currentTimeMillis = System.currentTimeMillis()
                val exceptionHandler: ExceptionHandler? = handler.exceptionHandler
                // Recording is skipped while the exception handler reports it is already handling
                // an exception. A null handler does not block recording.
                if (exceptionHandler == null || !exceptionHandler.isHandlingException.get()) {
                    // Milliseconds become whole seconds by integer division, for example 12345 ms
                    // gives 12 s.
                    val timestampSeconds = currentTimeMillis / 1000L
                    val sessionId: String? = handler.getCurrentSessionId()
                    // Without an open session, the exception is only logged as a warning and not
                    // persisted.
                    if (sessionId == null) {
                        Log.w(
                            "FirebaseCrashlytics",
                            "Tried to write a non-fatal exception while no session was open.",
                            null
                        )
                    } else {
                        val eventMetadata = EventMetadata(sessionId, map, timestampSeconds)
                        val coordinator: SessionData = handler.reportingCoordinator
                        Log.isLoggable("FirebaseCrashlytics", 2)
                        // The event is persisted with type "error", an empty metadata map, the
                        // calling thread and false as the last argument.
                        coordinator.persistEvent(throwable, thread, "error", eventMetadata, false)
                    }
                }
            }

            else -> {
                // In the fallback branch, arg2 is a SessionData whose store is cast to
                // MetadataStore. The list is written under state.identifier.
                val state = arg2 as SessionData
                val list = arg1 as List<String>
                (state.store as MetadataStore).write(state.identifier as String, list)
            }
        }
    }
}
