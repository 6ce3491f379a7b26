package app.util3

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceGroupAdapter
import androidx.viewpager.widget.ViewPager
import calls.ExecutorCall
import calls.RemoteCall
import calls.ResponseCallAdapter
import calls.CallbackExecutor
import collect.FixedList
import com.fasterxml.jackson.core.JsonProcessingException
import com.fasterxml.jackson.databind.JsonNode
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.w3_2
import com.google.android.gms.measurement.internal.zzog
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.dalsatix.activities.MainActivity
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.notifications.AppNotification
import com.dalsatix.notifications.NotificationSource
import com.dalsatix.weather.WeatherForecastProviderResponse
import com.dalsatix.weather.WeatherForecastResponse
import compat.PermissionCompat
import continuations.ResultSource
import continuations.TaskContinuation
import crashfiles.ReportFiles
import crashfiles.ReportPersistence
import crashreport.ReportContinuation
import crashreport.ReportController
import app.util3.StreamUtils
import com.dalsatix.settings.SettingsController
import dispatch.PendingRunnable
import flows.ResultChannel
import fonts.TypefaceResult
import forecast.ForecastFetcher
import forecast.ForecastResult
import unnamed.InsetsCompat
import insets.InsetsListener
import insets.ViewInsets
import installs.InstallInfo
import jsonutil.JsonEncoder
import loaders.SettingsFetch
import measurement.MeasurementFlags
import measurement.MeasurementHost
import measurement.MeasurementLogger
import measurement.RetryRunnable
import measurement.TriggerScheduler
import names.SymbolName
import privacy.PrivacyAckFailure
import privacy.PrivacyPolicySync
import signatures.MemberSignature
import stats.RollingStat
import storage.DatabaseHandle
import support.SettingsSupport
import app.elements2.SavedListFragment
import visitors.MemberVisitor
import workers.WorkerSet
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.lang.reflect.Type
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import org.json.JSONObject

/**
 * One handler for several unrelated roles. kind picks the role, and primary and secondary hold
 * that role's state, so every cast must match the constructor that set the kind.
 */
class MultiTypeHandler : Preference.OnPreferenceClickListener, ResponseCallAdapter, InsetsListener, TaskContinuation,
    StringResponseListener, JsonResponseListener {
    // Selects which of the combined behaviours this instance performs.
    @JvmField
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }
    constructor() {
        this.kind = 0
        // The value is created on first access, not at construction.
        this.primary = lazy(LazyValueFactory(6))
    }
    constructor(kind: Int, secondary: Any?, primary: Any?) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }
    constructor(kind: Int, primary: Any?, secondary: Any?, ordered: Boolean) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }
    /**
     * Both stats share one capacity: primary is the numerator and secondary the denominator in
     * successRatio.
     */
    constructor(capacity: Int) {
        this.kind = 12
        this.primary = RollingStat(capacity)
        this.secondary = RollingStat(capacity)
    }
    constructor(parameters: ArrayList<*>, type: Class<*>?) {
        this.kind = 7
        this.primary = parameters
        this.secondary = type
    }
    constructor(pager: ViewPager?) {
        this.kind = 10
        this.secondary = pager
        this.primary = Rect()
    }
    constructor(owner: androidx.appcompat.widget.z_2?, lookup: HashMap<*, *>?, map: HashMap<*, *>?) {
        this.kind = 6
        this.primary = owner
        this.secondary = lookup
    }
    /**
     * The lock file sits beside the given name with ".lck" appended, e.g. "data" becomes
     * "data.lck".
     */
    constructor(filename: String) {
        this.kind = 18
        this.primary = filename + ".lck"
    }
    /**
     * Inflated without a parent, so the root takes no layout params from a container.
     */
    constructor(fragment: SavedListFragment) {
        this.kind = 16
        this.secondary = fragment
        val view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.saved_list_notification, null)
        this.primary = view as ViewGroup
    }
    constructor(database: DatabaseHandle) {
        this.kind = 17
        this.primary = database
        // An identity-based set compares elements by reference (==), not equals().
        this.secondary = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    /**
     * Returns null when there are neither events nor logs. A key is written only when its source
     * is non-empty. Both sources are cleared only after encoding succeeds, so an encoding failure
     * loses nothing.
     */
    fun drainEventsAsJson(): String? {
        val logs = this.secondary as MutableSet<String>
        val events = this.primary as List<Any?>?
        if ((events == null || events.isEmpty()) && logs.isEmpty()) return null

        val payload = LinkedHashMap<String, Any>()
        val pending = this.primary as List<Any?>?
        if (pending != null && !pending.isEmpty()) {
            val malformed = this.primary as List<Any?>
            payload["malformed_events"] = malformed
        }
        if (logs.isNotEmpty()) payload["error_logs"] = logs.toList()
        val json = JsonEncoder.encode(payload).toString()
        val drained = this.primary as MutableList<Any?>?
        drained?.clear()
        logs.clear()
        return json
    }

    /**
     * Ratio of the primary sum to the secondary sum, e.g. 3 / 4 = 0.75. It returns 0 rather than
     * NaN or Infinity when the denominator is zero.
     */
    fun successRatio(): Double {
        val successMeter = this.secondary as RollingStat
        val denominator = successMeter.sum(false)
        if (denominator == 0.0) return 0.0
        return (this.primary as RollingStat).sum(false) / denominator
    }

    /**
     * Opens and locks the file only when no channel is held yet, so repeated calls do nothing once
     * the lock is taken. FileChannel.lock() blocks until the lock is granted.
     */
    fun lockFile() {
        val name = this.primary as String
        if (this.secondary as FileChannel? == null) {
            var channel: FileChannel?
            try {
                val file = File(name)
                file.parentFile?.mkdirs()
                // FileOutputStream creates the file, or truncates an existing one.
                val fis = FileOutputStream(file)
                channel = fis.channel
                // The channel is stored before lock() so the catch block can close it if locking
                // throws.
                this.secondary = channel
                channel?.lock()
            } catch (throwable: Throwable) {
                // On any failure the channel is closed and cleared, so a later call starts over.
                // The cause is kept inside the IllegalStateException.
                channel = this.secondary as FileChannel?
                channel?.close()
                this.secondary = null
                val sb = StringBuilder()
                sb.append("Unable to lock file: '")
                sb.append(name)
                sb.append("'.")
                throw IllegalStateException(sb.toString(), throwable)
            }
        }
    }

    /**
     * Classifies a trigger-registration failure into one of three outcomes. It must run on the
     * scheduler's worker thread, and it always clears triggerRegistrationActive first. When
     * classification is off, or the error has no message, the outcome stays 2 (retry with
     * backoff).
     */
    fun onRegisterTriggerFailure(error: Throwable) {
        val trigger = primary as zzog
        val scheduler = secondary as TriggerScheduler
        scheduler.checkOnWorkerThread()
        scheduler.triggerRegistrationActive = false
        val host = scheduler.host as MeasurementHost
        val config = host.config
        val logger = host.logger
        val classifyErrors = config.isFlagEnabled(null, MeasurementFlags.CLASSIFY_TRIGGER_FAILURES)
        // 1: retry later without backoff, 2: retry with backoff, 3: drop the URI
        var outcome = 2
        if (classifyErrors) {
            val message = error.message
            scheduler.backgroundBlocked = false
            if (message != null) {
                // IllegalStateException, a "garbage collected" message or
                // ServiceUnavailableException counts as retriable (outcome 1). A SecurityException
                // whose message does not end in READ_DEVICE_CONFIG drops the URI (outcome 3).
                // Anything else keeps outcome 2.
                if (error !is IllegalStateException && !message.contains("garbage collected")
                    && error.javaClass.simpleName != "ServiceUnavailableException"
                ) {
                    if (error is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3
                    }
                } else {
                    // backgroundBlocked is reset to false above, so it ends up true only for a
                    // retriable error whose message mentions "Background".
                    if (message.contains("Background")) {
                        scheduler.backgroundBlocked = true
                    }
                    outcome = 1
                }
            }
        }
        when (outcome) {
            1 -> {
                MeasurementHost.ensureLoggerReady(logger)
                logger.warnLog.report(
                    "registerTriggerAsync failed with retriable error. Will try later. App ID, throwable",
                    MeasurementLogger.safeArg(host.appIdentity().appId()),
                    MeasurementLogger.safeArg(error.toString())
                )
                // A retriable error resets the backoff and re-queues the trigger, but schedules no
                // retry from here.
                scheduler.retryDelaySeconds = 1
                scheduler.pendingTriggers().add(trigger)
            }
            2 -> {
                scheduler.pendingTriggers().add(trigger)
                // Once the doubled delay has passed the configured maximum, the delay resets to 1
                // and the trigger stays queued with no retry scheduled. With a maximum of 8,
                // retries run after 1, 2, 4 and 8 seconds; the stored 16 then exceeds 8 and the
                // cycle stops.
                if (scheduler.retryDelaySeconds > (MeasurementFlags.MAX_RETRY_DELAY_SECONDS.get(null) as Int)) {
                    scheduler.retryDelaySeconds = 1
                    MeasurementHost.ensureLoggerReady(logger)
                    logger.warnLog.report(
                        "registerTriggerAsync failed. May try later. App ID, throwable",
                        MeasurementLogger.safeArg(host.appIdentity().appId()),
                        MeasurementLogger.safeArg(error.toString())
                    )
                    return
                }
                MeasurementHost.ensureLoggerReady(logger)
                logger.warnLog.reportDetailed(
                    "registerTriggerAsync failed. App ID, delay in seconds, throwable",
                    MeasurementLogger.safeArg(host.appIdentity().appId()),
                    MeasurementLogger.safeArg(scheduler.retryDelaySeconds.toString()),
                    MeasurementLogger.safeArg(error.toString())
                )
                val delaySeconds = scheduler.retryDelaySeconds
                // The retry runnable is created once and reused for every later backoff.
                if (scheduler.retryRunnable == null) {
                    scheduler.retryRunnable = RetryRunnable(scheduler, host, 1)
                }
                // Schedules with the delay read before doubling, so the first retry waits 1
                // second, not 2.
                scheduler.retryRunnable.schedule(delaySeconds * 1000L)
                val current = scheduler.retryDelaySeconds
                scheduler.retryDelaySeconds = current + current
            }
            else -> {
                MeasurementHost.ensureLoggerReady(logger)
                logger.errorLog.report(
                    "registerTriggerAsync failed. Dropping URI. App ID, Throwable",
                    MeasurementLogger.safeArg(host.appIdentity().appId()),
                    error
                )
                // Records the dropped trigger's source and timestamp before moving on to the next
                // trigger.
                persistUriSources()
                scheduler.retryDelaySeconds = 1
                scheduler.processNextTrigger()
            }
        }
    }

    /**
     * Status 0 carries a typeface. Any other status is passed on as a failure code, and both cases
     * go through the handler.
     */
    fun dispatchFontResult(result: TypefaceResult) {
        val handler = this.secondary as CallbackExecutor
        val callback = this.primary as SettingsSupport
        val status = result.status
        if (status == 0) {
            val typeface: Typeface = result.typeface
            handler.execute(PendingRunnable(14, callback, typeface))
        } else {
            handler.execute(androidx.viewpager2.widget.q_2(status, 6, callback))
        }
    }

    /**
     * The view is removed before the activity check, so it disappears even when the providers
     * cannot be updated. The provider list is built once and cached on the activity.
     */
    fun removeNotification(notification: AppNotification, view: View) {
        (this.primary as ViewGroup).removeView(view)
        val activity: FragmentActivity? = (secondary as SavedListFragment).getActivity()
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            if (mainActivity.notificationProviders == null) {
                val providers = arrayOf<Any?>(mainActivity.primaryNotificationProvider, mainActivity.secondaryNotificationProvider)
                w3_2.i(2, providers)
                mainActivity.notificationProviders = FixedList.fromArray(2, providers)
            }
            val iterator = mainActivity.notificationProviders.listIterator(0)
            while (iterator.hasNext()) {
                (iterator.next() as NotificationSource).notifications().remove(notification)
            }
            mainActivity.updateNotifications()
            return
        }
        SavedListFragment.LOG.error("Unable to removeNotification, activity is null")
    }

    override fun parseErrorCode(result: Any?): Int {
        val node = result as JsonNode?
        return 0
    }

    /**
     * Below Android 13 (TIRAMISU), POST_NOTIFICATIONS is not a runtime permission, so the callback
     * gets true at once. Otherwise the callback is kept in secondary until the launcher reports
     * back.
     */
    fun requestNotificationPermission(activity: MainActivity, permissionCallback: PermissionCallback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionCallback.onAllPermissionsGranted(true)
        } else {
            secondary = permissionCallback
            activity.permissionLauncher.launch(arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS))
        }
    }

    /**
     * Only permissions not yet granted are requested. If none are missing, the callback gets true
     * without launching anything.
     */
    fun requestMissingPermissions(activity: MainActivity, permissionCallback: PermissionCallback) {
        val missing = d4_2.y(activity).filter {
            PermissionCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (missing.isEmpty()) permissionCallback.onAllPermissionsGranted(true)
        else {
            secondary = permissionCallback
            activity.permissionLauncher.launch(missing)
        }
    }

    /**
     * The signature is the name followed directly by the descriptor, e.g. "foo" + "(I)V" gives
     * "foo(I)V".
     */
    fun createMethodRef(name: SymbolName, desc: String): MemberVisitor {
        val signature = MemberSignature(name.asString() + desc)
        return MemberVisitor(this, signature)
    }

    /**
     * Adds this trigger's source to the stored sparse array, then snapshots the whole array.
     * Putting an existing key overwrites its timestamp.
     */
    fun persistUriSources() {
        val scheduler = this.secondary as TriggerScheduler
        val host = scheduler.host as MeasurementHost
        val storage = host.storage
        MeasurementHost.ensureStorageReady(storage)
        val sparseArray = storage.uriSources() as SparseArray<Long>
        val trigger = this.primary as zzog
        sparseArray.put(trigger.c, trigger.b)
        val currentStorage = host.storage
        MeasurementHost.ensureStorageReady(currentStorage)
        // The two arrays are parallel: sources[i] pairs with timestamps[i], in the sparse array's
        // ascending key order.
        val size = sparseArray.size()
        val sources = IntArray(size)
        val timestamps = LongArray(size)
        for (i in 0 until size) {
            sources[i] = sparseArray.keyAt(i)
            timestamps[i] = sparseArray.valueAt(i)
        }
        val bundle = Bundle()
        bundle.putIntArray("uriSources", sources)
        bundle.putLongArray("uriTimestamps", timestamps)
        currentStorage.uriSourcesEntry.set(bundle)
    }

    /**
     * Kind 20 reports a privacy acknowledgement failure. Any other kind resumes the forecast
     * continuation with null. A continuation may be resumed only once; a second resume throws
     * IllegalStateException.
     */
    override fun onFailure(httpCode: Int?, errorCode: Int?) {
        when (kind) {
            20 -> {
                (primary as PrivacyPolicySync).log()
                    .error("savePrivacyPolicyAcknowledgement failed: httpCode=" + httpCode + " errorCode=" + errorCode)
                (secondary as ResultChannel).deliver(PrivacyAckFailure(httpCode, errorCode))
            }
            else -> {
                ForecastFetcher.LOG.error("failed to get forecast weather response. httpCode=" + httpCode + " errorCode=" + errorCode)
                (primary as Continuation<ForecastResult?>).resume(null)
            }
        }
    }

    /**
     * weatherData must hold at least one entry; only the first is used. Missing "nearterm" or
     * "longterm" data becomes an empty list.
     */
    override fun onSuccess(responseBody: String) {
        val continuation = primary as Continuation<ForecastResult?>
        val fetcher = secondary as ForecastFetcher
        ForecastFetcher.LOG.info("succeeded in fetching forecast weather response")
        try {
            val response: WeatherForecastProviderResponse =
                fetcher.objectMapper.readValue(responseBody, WeatherForecastResponse::class.java).weatherData.first()
            val nearTerm = response.data["nearterm"] ?: emptyList()
            val longTerm = response.data["longterm"] ?: emptyList()
            var forecastUrl = response.provider.externalUrls?.get("10day_forecast")?.get("loc")
            if (forecastUrl != null) {
                try {
                    val units = if (fetcher.unitSettings.useMetric()) "metric" else "imperial"
                    forecastUrl = com.google.android.gms.internal.play_billing.i_2.a(Uri.parse(forecastUrl), units).toString()
                } catch (e: Exception) {
                    // Cancellation is rethrown so it is not swallowed. Any other error is logged
                    // and the URL is kept without the units parameter.
                    if (e is CancellationException) {
                        throw e
                    }
                    ForecastFetcher.LOG.error("Unable to add units parameter to weather URL.", e)
                }
            }
            continuation.resume(ForecastResult(response.provider, nearTerm, longTerm, forecastUrl))
        } catch (e: JsonProcessingException) {
            ForecastFetcher.LOG.error("Failed to parse forecast weather response.", e)
            continuation.resume(null)
        }
    }

    override fun responseType(): Type = primary as Type

    override fun onPreferenceClick(preference: Preference): Boolean {
        (primary as PreferenceGroup).p0_3 = Int.MAX_VALUE
        val adapter = secondary as PreferenceGroupAdapter
        val handler: Handler = adapter.e
        val syncRunnable = adapter.f
        // Removing before posting keeps at most one sync queued. Returning true marks the click
        // handled.
        handler.removeCallbacks(syncRunnable)
        handler.post(syncRunnable)
        return true
    }

    /**
     * A false return from applyUserData is only logged here.
     */
    override fun onJsonSuccess(code: Int, responseBody: String, result: Any?) {
        val node = result as JsonNode?
        val sync = primary as PrivacyPolicySync
        if (!PrivacyPolicySync.applyUserData(sync, node, code, secondary as ResultChannel)) {
            sync.log().error("Failed to parse user data after savePrivacyPolicyAcknowledgement")
        }
    }

    /**
     * With no executor the call is returned unwrapped. Otherwise it is wrapped in an ExecutorCall
     * holding the executor.
     */
    override fun adapt(call: RemoteCall): Any {
        val executor = secondary as Executor?
        if (executor == null) {
            return call
        }
        return ExecutorCall(executor, call)
    }

    /**
     * Kind 8: when data collection is off, exception marker files and all stored reports are
     * deleted, the unsent reports are marked handled, and a completed task is returned. When it is
     * on, explicit approval is granted and the pending task is chained on the common worker.
     */
    override fun then(result: Any?): Task<*> {
        when (kind) {
            8 -> {
                val enabled = result as Boolean
                val controller = secondary as ReportController
                val task: Task<*>
                if (!enabled) {
                    Log.isLoggable("FirebaseCrashlytics", 2)
                    val fileStore = controller.fileStore
                    val filter = ReportController.EXCEPTION_MARKER_FILTER
                    for (file in ReportFiles.safeList((fileStore.commonDir as File).listFiles(filter)) as List<File>) {
                        file.delete()
                    }
                    val reportFiles = (controller.coordinator.persistence as ReportPersistence).fileStore
                    ReportPersistence.deleteAll(ReportFiles.safeList((reportFiles.reportsDir as File).listFiles()))
                    ReportPersistence.deleteAll(ReportFiles.safeList((reportFiles.priorityReportsDir as File).listFiles()))
                    ReportPersistence.deleteAll(ReportFiles.safeList((reportFiles.nativeReportsDir as File).listFiles()))
                    controller.unsentReportsHandled.trySetResult(null)
                    task = Tasks.forResult(null)
                } else {
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val granted = enabled
                    val arbiter = controller.arbiter
                    if (!granted) {
                        throw IllegalStateException("An invalid data collection token was used.")
                    }
                    (arbiter.explicitApproval as ResultSource).trySetResult(null)
                    val pending = primary as Task<Any?>
                    val executor = controller.workers.common
                    task = pending.onSuccessTask(executor, ReportContinuation(this, 1))
                }
                return task
            }
            else -> {
                val controller = secondary as SettingsController
                // Blocks the calling thread until the network fetch finishes. With a null result,
                // nothing is cached and the settings stay unchanged.
                val json = (primary as WorkerSet).networkQueue.executorService.submit(SettingsFetch(this, 5)).get() as JSONObject?
                var writer: FileWriter? = null
                if (json != null) {
                    val settings = (controller.settingsParser as SettingsSupport).parse(json)
                    val cache = controller.settingsCache as SettingsSupport
                    val expiresAt = settings.expiresAtMillis
                    Log.isLoggable("FirebaseCrashlytics", 2)
                    try {
                        // The expiry is written into the JSON before caching, so the cached copy
                        // carries it. A write failure is only logged, and the settings are still
                        // applied below.
                        json.put("expires_at", expiresAt)
                        writer = FileWriter(cache.file as File)
                        writer.write(json.toString())
                        writer.flush()
                    } catch (e: Exception) {
                        Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
                    } finally {
                        StreamUtils.closeOrLog(writer, "Failed to close settings writer.")
                    }
                    json.toString()
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val instanceId = (controller.installInfo as InstallInfo).instanceId as String
                    val editor: SharedPreferences.Editor = (controller.context as Context)
                        .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()
                    editor.putString("existing_instance_identifier", instanceId)
                    editor.apply()
                    (controller.settings as AtomicReference<Any?>).set(settings)
                    ((controller.settingsTask as AtomicReference<*>).get() as ResultSource).trySetResult(settings)
                }
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * Kind 5 hands the listener a fresh copy of the initial padding, so the stored initial values
     * stay untouched across repeated inset passes.
     */
    override fun onApplyWindowInsets(view: View, insets: InsetsCompat): InsetsCompat {
        when (kind) {
            5 -> {
                val listener = primary as com.google.android.material.internal.n_2
                val initialPadding = secondary as com.google.android.material.internal.o_2
                val padding = com.google.android.material.internal.o_2()
                padding.a = initialPadding.a
                padding.b = initialPadding.b
                padding.c = initialPadding.c
                padding.d = initialPadding.d
                return listener.d(view, insets, padding)
            }
            else -> {
                val pager = secondary as ViewPager
                var applied = ViewInsets.applyInsets(view, insets)
                // Starts from the pager's own insets, then dispatches the same insets to every
                // child and keeps each side's minimum. Consumed insets are returned as-is. The
                // Rect is reused between calls.
                if (!applied.impl.isConsumed()) {
                    val rect = primary as Rect
                    rect.left = applied.leftInset()
                    rect.top = applied.topInset()
                    rect.right = applied.rightInset()
                    rect.bottom = applied.bottomInset()
                    val childCount = pager.childCount
                    for (i in 0 until childCount) {
                        val childInsets = ViewInsets.dispatchInsets(pager.getChildAt(i), applied)
                        rect.left = Math.min(childInsets.leftInset(), rect.left)
                        rect.top = Math.min(childInsets.topInset(), rect.top)
                        rect.right = Math.min(childInsets.rightInset(), rect.right)
                        rect.bottom = Math.min(childInsets.bottomInset(), rect.bottom)
                    }
                    applied = applied.withSystemInsets(rect.left, rect.top, rect.right, rect.bottom)
                }
                return applied
            }
        }
    }

    /**
     * Keeps at most 10 entries by evicting whatever element the set's iterator yields first.
     */
    fun recordLog(log: String) {
        val logs = this.secondary as MutableSet<String>
        logs.add(log)
        while (logs.size > 10) logs.remove(logs.first())
    }

    /**
     * Returns 0 until the secondary stat holds a sample, and also when either mean or d2 is not
     * positive. Samples are added after the calculation, so the result compares the new pair
     * against earlier history only. Example: d1=6, d2=2, means 4 and 2 gives (3 - 2) / (2 + 2) =
     * 0.25.
     */
    fun updateWeightedAverage(d1: Double, d2: Double): Double {
        val b1 = this.primary as RollingStat
        val c1 = this.secondary as RollingStat
        var ewma10 = 0.0
        if (c1.count() != 0 || c1.full) {
            val ewma = c1.mean()
            if (ewma > 0.0 && d2 > 0.0) ewma10 = (d1 / d2 - b1.mean() / ewma) / (ewma + d2)
        }
        b1.add(d1)
        c1.add(d2)
        return ewma10
    }
}
