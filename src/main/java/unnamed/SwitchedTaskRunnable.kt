package unnamed

import android.app.Activity
import android.app.job.JobParameters
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.DispatchQueue
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.TransactionExecutor
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaSession
import androidx.window.embedding.ExtensionEmbeddingBackend
import androidx.window.embedding.SplitInfo
import androidx.window.layout.WindowLayoutInfo
import androidx.window.layout.adapter.sidecar.SidecarWindowBackend
import com.amplitude.R
import com.amplitude.eventexplorer.EventExplorer
import com.amplitude.eventexplorer.EventExplorerTouchHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.mapbox.bindgen.Expected
import com.mapbox.common.BatteryMonitorObserver
import com.mapbox.common.LifecycleMonitorAndroid
import com.mapbox.common.LifecycleState
import com.mapbox.common.MovementInfo
import com.mapbox.common.MovementModeObserver
import com.mapbox.common.battery.AndroidBatteryMonitor
import com.mapbox.common.location.BaseLiveTrackingClient
import com.mapbox.common.location.LiveTrackingState
import com.mapbox.common.movement.AndroidMovementMonitor
import com.mapbox.maps.MapView
import com.mapbox.maps.renderer.MapboxRenderer
import com.mapbox.maps.renderer.RendererError
import com.mapbox.maps.renderer.RendererSetupErrorListener
import com.mapbox.maps.renderer.egl.EGLCore
import com.dalsatix.MapApplication
import com.dalsatix.activities.FeaturesListFragment
import com.dalsatix.activities.MainActivity
import com.dalsatix.activities.WeatherDetailsFragment
import com.dalsatix.elements.models.ElementModel
import com.dalsatix.util.FileImporter
import com.dalsatix.util.LogUtil
import com.dalsatix.weather.WeatherForecastData
import java.io.File
import java.io.FileInputStream
import java.util.HashSet
import java.util.LinkedList
import java.util.Objects
import ly.iterative.itly.FetchWeather
import ly.iterative.itly.Itly
import ly.iterative.itly.OpenObjectDrawer

/**
 * Runs one of several unrelated actions chosen by kind. Target and argument are cast to the types
 * that kind expects, so a mismatched pair fails with ClassCastException only when run. Any kind
 * above 28 takes the weather-fetch branch.
 */
class SwitchedTaskRunnable(@JvmField val kind: Int,
                                      @JvmField val target: Any?,
                                      @JvmField val argument: Any?
) : Runnable {

    /**
     * Shortcut for kind 11, which runs command and then calls scheduleNext on executor.
     */
    constructor(command: Runnable, executor: TransactionExecutor) : this(11, executor, command)

    override fun run() {
        when (kind) {
            0 -> {
                val executor = target as SerialExecutor
                val command = argument as Runnable
                // The finally block reaches scheduleNext even when command throws, and the
                // exception still propagates afterwards.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            1 -> {
                val pool = target as TrustedWebActivityServiceConnectionPool
                val scope = argument as Uri
                pool.mConnections.remove(scope)
            }
            2 -> {
                val transition = target as ViewTransition
                val views = argument as Array<View>

                // A tag id of -1 means unset. A set tag receives the current nanoTime as its
                // value.
                if (transition.mSetsTag != -1) {
                    for (v in views) {
                        v.setTag(transition.mSetsTag, System.nanoTime())
                    }
                }

                // Clearing runs after setting, so if both ids are equal the tag ends up null.
                if (transition.mClearsTag != -1) {
                    for (v in views) {
                        v.setTag(transition.mClearsTag, null)
                    }
                }
            }
            3 -> {
                val fontCallback = target as ResourcesCompat.FontCallback

                val typeface = argument as Typeface
                fontCallback.onFontRetrieved(typeface)
            }
            4 -> {
                val holder = target as SyncStatusHolder
                val locations = argument as List<Location>
                val subscription = holder.subscription
                // Subscription is read once into a local, so the null check and the call see the
                // same value.
                if (subscription != null) {
                    subscription.listener.onLocationChanged(locations)
                }
            }
            5 -> {
                val holder = target as SyncStatusHolder
                val location = argument as Location
                val subscription = holder.subscription
                if (subscription != null) {
                    subscription.listener.onLocationChanged(location)
                }
            }
            6 -> {
                val transitionInfo = target as DefaultSpecialEffectsController.TransitionInfo
                val operation = argument as SpecialEffectsController.Operation
                transitionInfo.completeSpecialEffect()
                if (FragmentManager.isLoggingEnabled(2)) {
                    Objects.toString(operation)
                }
            }
            7 -> {
                val policy = target as FragmentStrictMode.Policy
                val violation = argument as Violation
                // Throws NullPointerException if the policy has no listener.
                policy.listener!!.onViolation(violation)
            }
            8 -> {
                val fragmentName = target as String?
                val violation = argument as Violation
                // A null fragmentName prints as "null". This branch always ends by throwing the
                // violation.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
            9 -> {
                val dispatchQueue = target as DispatchQueue
                val runnable = argument as Runnable

                // When offer returns false the runnable is rejected with an exception rather than
                // dropped. The queue is drained only after a successful enqueue.
                if (!dispatchQueue.queue.offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                }
                dispatchQueue.drainQueue()
            }
            10 -> {
                val client = target as MultiInstanceInvalidationClient
                val tables = argument as Array<String>
                // The spread operator passes the array elements as separate vararg table names.
                client.invalidationTracker.notifyObserversByTableNames(*tables)
            }
            11 -> {
                val command = argument as Runnable
                val executor = target as TransactionExecutor
                // The finally block reaches scheduleNext even when command throws, and the
                // exception still propagates afterwards.
                try {
                    command.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            12 -> {
                val consumer = target as WindowAreaControllerImpl.RearDisplaySessionConsumer
                val session = argument as WindowAreaSession
                consumer.appCallback.onSessionStarted(session)
            }
            13 -> {
                val wrapper = target as ExtensionEmbeddingBackend.SplitListenerWrapper
                val splitsWithActivity = argument as List<SplitInfo>

                wrapper.callback.accept(splitsWithActivity)
            }
            14 -> {
                val wrapper = target as SidecarWindowBackend.WindowLayoutChangeCallbackWrapper

                val newLayoutInfo = argument as WindowLayoutInfo
                wrapper.callback.accept(newLayoutInfo)
            }
            15 -> {
                val explorer = target as EventExplorer

                val activity = argument as Activity

                val mWindowManager = activity.windowManager
                val metrics = DisplayMetrics()
                // When defaultDisplay is null, metrics keeps its default values.
                mWindowManager.defaultDisplay?.getMetrics(metrics)

                // getIdentifier returns 0 when the dimension is not found, and the bar height then
                // counts as 0.
                val resourceId = activity.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                val NavigationHeight = if (resourceId > 0) {
                    activity.resources.getDimensionPixelSize(resourceId)
                } else 0

                val mParams = WindowManager.LayoutParams().apply {
                    type = WindowManager.LayoutParams.TYPE_APPLICATION

                    format = PixelFormat.TRANSLUCENT

                    // Not focusable and not touch-modal, so key input stays with the activity and
                    // touches outside the bubble reach the windows behind it.
                    flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL

                    // For a 1080x2400 screen with a 126 px bar, y = (2400 - 126) / 2 = 1137 and x
                    // = 540.
                    y = (metrics.heightPixels - NavigationHeight) / 2
                    x = metrics.widthPixels / 2

                    height  = WindowManager.LayoutParams.WRAP_CONTENT
                    width = WindowManager.LayoutParams.WRAP_CONTENT
                }

                // Inflated with no parent because the view is added straight to the window manager
                // below.
                explorer.b = activity.layoutInflater.inflate(R.layout.amp_bubble_view, null)
                mWindowManager.addView(explorer.b, mParams)

                // The handler is given the same params object and window manager that added the
                // view.
                explorer.b!!.setOnTouchListener(EventExplorerTouchHandler().apply {
                    this.e = mParams
                    this.f = mWindowManager
                    this.g = explorer.a
                })
            }
            16 -> {
                val service = target as JobInfoSchedulerService
                val params = argument as JobParameters
                JobInfoSchedulerService.a(service, params)
            }
            17 -> {
                val entry = target as Map.Entry<*, *>
                val state = argument as LifecycleState
                LifecycleMonitorAndroid.d(entry, state)
            }
            18 -> {
                val observer = target as BatteryMonitorObserver
                val expected = argument as Expected<*, *>
                AndroidBatteryMonitor.a(observer, expected)
            }
            19 -> {
                val entry = target as Map.Entry<*, *>

                val state = argument as LiveTrackingState
                BaseLiveTrackingClient.c(entry, state)
            }
            20 -> {
                val observer = target as MovementModeObserver

                val movementInfo = argument as MovementInfo
                AndroidMovementMonitor.a(observer, movementInfo)
            }
            21 -> {
                val snapshotReady = target as MapView.OnSnapshotReady

                val renderer = argument as MapboxRenderer
                MapboxRenderer.a(snapshotReady, renderer)
            }
            22 -> {
                val listeners = target as LinkedList<*>
                val errorListener = argument as RendererSetupErrorListener
                EGLCore.a(listeners, errorListener)
            }
            23 -> {
                val listeners = target as HashSet<*>
                val error = argument as RendererError
                EGLCore.b(listeners, error)
            }
            24 -> {
                val fragment = target as FeaturesListFragment

                val elementModel = argument as ElementModel

                val recording = fragment.globalMobilePropertyGroup.isRecording
                val objectType = elementModel.getItlyObjectType()
                val online = fragment.globalMobilePropertyGroup.isOnline
                val cellular = fragment.globalMobilePropertyGroup.isCellular
                val carrier = fragment.globalMobilePropertyGroup.carrier
                Itly.openObjectDrawer(objectType,
                    carrier,
                    cellular,
                    OpenObjectDrawer.EventSource.DISAMBIGUATION_DRAWER,
                    recording,
                    online)
            }
            25 -> {
                val activity = target as MainActivity

                val resultIntent = argument as Intent?

                val data = resultIntent?.data
                // A null Intent and an Intent without data are both treated as no URI returned.
                if (data == null) {
                    MainActivity.logger.error("No URI returned from Storage Access Framework")
                    activity.mapApplication.runOnUiThread(MainActivityRunnable(1, activity))
                } else {
                    val mapFileImporter = activity.lazyServices.get() as FileImporter

                    var displayName: String? = null
                    try {
                        // The display name is optional. An empty cursor, a missing column or a
                        // failing query leaves it null, and the import still runs.
                        activity.contentResolver!!.query(data, null, null, null, null)?.use {
                            if (it.moveToNext()) {
                                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                                if (nameIndex >= 0) {
                                    displayName = it.getString(nameIndex)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        activity.mapApplication.runOnUiThread(MainActivityRunnable(2, activity))
                        LogUtil.crashLibrary(e)
                    }

                    try {
                        // use closes the stream after importFile returns or throws.
                        activity.mapApplication.getContentResolver()!!.openInputStream(data).use { `in` -> mapFileImporter.importFile(displayName, `in`) }
                    } catch (e: Exception) {
                        activity.mapApplication.runOnUiThread(MainActivityRunnable(3, activity))
                        LogUtil.crashLibrary(e)
                    }
                }
            }
            26 -> {
                val activity = target as MainActivity

                val file = argument as File

                val mapFileImporter = activity.lazyServices.get() as FileImporter
                try {
                    val fileInput = FileInputStream(file)
                    mapFileImporter.importFile(file.name, fileInput)
                } catch (e: Exception) {
                    // import failures are ignored here
                }
            }
            27 -> {
                val activity = target as MainActivity

                val uri = argument as Uri

                try {
                    val fileUri = uri
                    // Only DISPLAY_NAME is requested. The URI's last path segment is the fallback
                    // when the cursor is null or the column index is negative.
                    val cursor = activity.contentResolver!!.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
                    var filename: String?
                    if (cursor != null) {
                        cursor.moveToFirst()
                        // The first returned column is the only one requested.
                        val nameIndex = cursor.getColumnIndex(cursor.getColumnNames().get(0))
                        filename = if (nameIndex >= 0) {
                            cursor.getString(nameIndex)
                        } else {
                            fileUri.getLastPathSegment()
                        }
                        cursor.close()
                    } else {
                        filename = fileUri.getLastPathSegment()
                    }
                    val mimeType = activity.contentResolver!!.getType(fileUri)
                    val `in` = activity.contentResolver!!.openInputStream(uri)
                    val mapFileImporter = activity.lazyServices.get() as FileImporter
                    mapFileImporter.importFile(filename, mimeType, `in`)
                } catch (e: Exception) {
                    // Any failure in the query, type lookup, open or import is logged and reported
                    // through MainActivityRunnable kind 4.
                    MapApplication.getInstance().runOnUiThread(MainActivityRunnable(4, activity))
                    LogUtil.crashLibrary(e)
                }
            }
            28 -> {
                val link = target as String?
                val fragment = argument as WeatherDetailsFragment

                // The provider name falls back to a fixed label when the view model holds null.
                val providerName = fragment.getViewModel().getProviderName().getValue() as String?
                Itly.clickWeatherExternalLink(link, providerName ?: "OpenSnow/OpenSummit")
            }
            else -> {
                val forecastData = target as WeatherForecastData?
                val location = argument as Location
                // The first argument is true only when forecastData is non-null. The request type
                // is always FORECAST.
                Itly.fetchWeather(forecastData != null,
                    FetchWeather.WeatherRequestType.FORECAST,
                    location.latitude,
                    location.longitude)
            }
        }
    }
}
