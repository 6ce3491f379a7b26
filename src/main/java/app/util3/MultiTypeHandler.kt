/*
 * Packs many unrelated callbacks into one class: type-system queries for a type checker, forecast
 * and privacy-acknowledgement network callbacks, measurement trigger retry handling, a file lock,
 * rolling-statistic ratios, permission requests, window-inset dispatch, a preference click and
 * Crashlytics task continuations. Every constructor sets kind and stores its arguments in the two
 * untyped slots primary and secondary. Each method casts those slots to the types it expects, so a
 * method works only on an instance built by the matching constructor. onFailure, then and
 * onApplyWindowInsets serve several roles and branch on kind. Most type-context overrides forward
 * straight to TypeContextSupport, while areEqualTypeConstructors also consults the map and axioms
 * held in the slots.
 */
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
import crashreport.StreamUtils
import crashsettings.SettingsController
import descriptors.TypeParameter
import dispatch.PendingRunnable
import errortypes.ErrorKind
import errortypes.ErrorTypes
import flows.ResultChannel
import fonts.TypefaceResult
import forecast.ForecastFetcher
import forecast.ForecastResult
import inference.OldCapturedType
import inference.OldCapturedTypeConstructor
import insets.InsetsCompat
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
import rawtypes.RawTypeImpl
import signatures.MemberSignature
import stats.RollingStat
import storage.DatabaseHandle
import support.SettingsSupport
import typechecker.ClassicTypeContext
import typechecker.EqualityAxioms
import typechecker.NewCapturedTypeConstructor
import typechecker.SupertypesPolicy
import typechecker.TypeIntersector
import typecontext.TypeContextSupport
import typemarkers.ArgumentListMarker
import typemarkers.CaptureMode
import typemarkers.CapturedMarker
import typemarkers.ConstructorMarker
import typemarkers.RigidMarker
import typemarkers.SimpleMarker
import typemarkers.TypeArgumentList
import typemarkers.TypeMarker
import typemarkers.VarianceKind
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.SpecialType
import types.TypeConstructor
import types.TypeProjection
import types.TypeUtilities
import types.UnwrappedType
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
 * The listener interfaces are all implemented at once; which of them is meaningful for an instance
 * depends on the constructor used, and the methods shared between roles switch on kind instead of
 * on the slot contents.
 */
class MultiTypeHandler : Preference.OnPreferenceClickListener, ResponseCallAdapter, InsetsListener, TaskContinuation,
    ClassicTypeContext, StringResponseListener, JsonResponseListener {
    // Selects which of the combined behaviours this instance performs.
    @JvmField
    val kind: Int
    /**
     * Untyped slot whose meaning is fixed by the constructor, e.g. a RollingStat for kind 12, the
     * lock path for kind 18 or the inflated container for kind 16; methods cast it without
     * checking, so a mismatched instance fails with ClassCastException.
     */
    @JvmField
    var primary: Any? = null
    /**
     * Second untyped slot, read and sometimes rewritten by methods: lockFile stores the opened
     * channel here and the permission requests store the pending callback here.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Only kind is set; both slots stay null until a method assigns them.
     */
    constructor(marker: Byte, kind: Int) {
        this.kind = kind
    }
    constructor() {
        this.kind = 0
        // The Lazy defers running the factory until its value is first read, so building this
        // instance does no work of its own.
        this.primary = lazy(LazyValueFactory(6))
    }
    /**
     * Argument order is secondary before primary here, unlike the four-argument form below;
     * swapping them makes every later cast fail.
     */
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
     * Both slots get an independent RollingStat with the same capacity; successRatio divides their
     * sums and updateWeightedAverage compares their means, with primary as the numerator side and
     * secondary as the denominator side.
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
    /**
     * The Rect is allocated once and reused by onApplyWindowInsets as scratch space for the
     * per-side minimum insets, so no allocation happens per inset pass.
     */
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
     * The lock path is derived by appending a suffix, e.g. "cache/data" becomes "cache/data.lck";
     * secondary stays null until lockFile opens the channel.
     */
    constructor(filename: String) {
        this.kind = 18
        this.primary = filename + ".lck"
    }
    /**
     * Kind 13 feeds areEqualTypeConstructors: primary is an optional constructor-to-constructor
     * map and secondary the axioms consulted before that map.
     */
    constructor(matchingConstructors: HashMap<*, *>?, equalityAxioms: EqualityAxioms) {
        this.kind = 13
        this.primary = matchingConstructors
        this.secondary = equalityAxioms
    }
    constructor(fragment: SavedListFragment) {
        this.kind = 16
        this.secondary = fragment
        // The layout is inflated without a parent, so the returned root is a detached ViewGroup
        // that removeNotification later removes children from.
        val view = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.saved_list_notification, null)
        this.primary = view as ViewGroup
    }
    constructor(database: DatabaseHandle) {
        this.kind = 17
        this.primary = database
        // The set compares elements by reference, not equals, so two equal but distinct String
        // instances passed to recordLog are both kept.
        this.secondary = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
    }

    override fun ConstructorMarker.isClassTypeConstructor(): Boolean = TypeContextSupport.isClassTypeConstructor(this)

    /**
     * Builds one JSON object from the pending events in primary and the error logs in secondary,
     * then empties both so each entry is reported only once; with both empty it returns null and
     * clears nothing. Example: no events and logs {"x"} give {"error_logs":["x"]}.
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
        // Logs are copied to a list before encoding; LinkedHashMap keeps malformed_events ahead of
        // error_logs in the output.
        if (logs.isNotEmpty()) payload["error_logs"] = logs.toList()
        // Encoding to a string must happen before the clears below, because the payload holds the
        // events list itself and clearing it first would encode an empty array.
        val json = JsonEncoder.encode(payload).toString()
        val drained = this.primary as MutableList<Any?>?
        drained?.clear()
        logs.clear()
        return json
    }

    override fun TypeMarker.makeDefinitelyNotNullOrNotNull(): UnwrappedType =
        TypeContextSupport.makeDefinitelyNotNullOrNotNull(this)

    /**
     * Divides the primary stat's sum by the secondary stat's sum, e.g. 3 over 4 gives 0.75; a zero
     * denominator returns 0.0 instead of NaN or Infinity.
     */
    fun successRatio(): Double {
        val successMeter = this.secondary as RollingStat
        val denominator = successMeter.sum(false)
        if (denominator == 0.0) return 0.0
        return (this.primary as RollingStat).sum(false) / denominator
    }

    override fun ConstructorMarker.isDenotable(): Boolean = TypeContextSupport.isDenotable(this)

    /**
     * Opens the lock file, creating missing parent directories, and takes an exclusive lock
     * through FileChannel.lock, which blocks until the lock is granted; the channel is kept in
     * secondary, so later calls do nothing while it is set. Any failure closes the channel, resets
     * secondary and rethrows as IllegalStateException naming the path.
     */
    fun lockFile() {
        val name = this.primary as String
        if (this.secondary as FileChannel? == null) {
            var channel: FileChannel?
            try {
                val file = File(name)
                file.parentFile?.mkdirs()
                val fis = FileOutputStream(file)
                channel = fis.channel
                // The channel is stored before lock() is attempted so the catch block can find and
                // close it when locking fails.
                this.secondary = channel
                channel?.lock()
            } catch (throwable: Throwable) {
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

    override fun RigidMarker.isClassType(): Boolean =
        TypeContextSupport.isClassTypeConstructor(TypeContextSupport.typeConstructor(this))

    /**
     * Must run on the measurement worker thread, which checkOnWorkerThread enforces. It sorts a
     * failed trigger registration into one of three outcomes: requeue without a timer, requeue
     * with exponential backoff, or drop. With the classification flag off every error takes the
     * backoff path.
     */
    fun onRegisterTriggerFailure(error: Throwable) {
        val trigger = primary as zzog
        val scheduler = secondary as TriggerScheduler
        scheduler.checkOnWorkerThread()
        // Clearing this flag marks that no registration is in flight, so another one can be
        // started later.
        scheduler.triggerRegistrationActive = false
        val host = scheduler.host as MeasurementHost
        val config = host.config
        val logger = host.logger
        val classifyErrors = config.isFlagEnabled(null, MeasurementFlags.CLASSIFY_TRIGGER_FAILURES)
        // 1: retry later without backoff, 2: retry with backoff, 3: drop the URI
        var outcome = 2
        if (classifyErrors) {
            val message = error.message
            // Reset on every classified failure, so the flag reflects only the latest error's
            // message.
            scheduler.backgroundBlocked = false
            if (message != null) {
                // A null message keeps the backoff outcome. IllegalStateException, a message
                // mentioning garbage collection, or a ServiceUnavailableException count as
                // retriable. A SecurityException whose message does not end in READ_DEVICE_CONFIG
                // drops the URI. Everything else keeps backoff.
                if (error !is IllegalStateException && !message.contains("garbage collected")
                    && error.javaClass.simpleName != "ServiceUnavailableException"
                ) {
                    if (error is SecurityException && !message.endsWith("READ_DEVICE_CONFIG")) {
                        outcome = 3
                    }
                } else {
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
                // The retriable path resets the delay and requeues the trigger but schedules no
                // timer here, leaving it for the next processing pass.
                scheduler.retryDelaySeconds = 1
                scheduler.pendingTriggers().add(trigger)
            }
            2 -> {
                scheduler.pendingTriggers().add(trigger)
                // The delay doubles after each scheduled retry, 1, 2, 4, 8 seconds and so on; once
                // it exceeds the flag's maximum it resets to 1 and returns without scheduling, so
                // the trigger stays queued with no timer. With a maximum of 16, retries run at 1,
                // 2, 4, 8 and 16 seconds, then 32 triggers the reset.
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
                // The retry runnable is created once and reused, so repeated failures reschedule
                // the same object rather than piling up new ones.
                if (scheduler.retryRunnable == null) {
                    scheduler.retryRunnable = RetryRunnable(scheduler, host, 1)
                }
                // The delay is kept in seconds and converted to milliseconds only for scheduling.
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
                // Dropping still records the trigger's source via persistUriSources before moving
                // on, and the delay is reset so the next trigger starts backoff from 1 second.
                persistUriSources()
                scheduler.retryDelaySeconds = 1
                scheduler.processNextTrigger()
            }
        }
    }

    /**
     * Intersects a list of types: an empty list throws and a single type is returned unchanged.
     * Otherwise any error type yields an error type. Without flexible types it intersects the
     * simple types directly. With at least one flexible type it builds a flexible result whose
     * lower bound intersects all lower bounds and whose upper bound intersects all upper bounds, a
     * simple type contributing itself to both sides. Example: [A!, B] becomes flexible(A & B .. A?
     * & B), as computed by TypeIntersector.
     */
    override fun intersectTypes(types: ArrayList<*>): UnwrappedType {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        if (size == 1) {
            return types.single() as UnwrappedType
        }
        val lowerBounds = ArrayList<SimpleType>(types.size)
        var hasErrorType = false
        var hasFlexibleType = false
        for (item in types) {
            val type = item as UnwrappedType
            hasErrorType = hasErrorType || TypeUtilities.isError(type)
            val lower: SimpleType = when (type) {
                is SimpleType -> type
                is FlexibleType -> {
                    hasFlexibleType = true
                    type.lowerBound
                }
                else -> throw NoWhenBranchMatchedException()
            }
            lowerBounds.add(lower)
        }
        // The error check runs only after the whole loop, so an item that is neither simple nor
        // flexible still throws before any error type is returned.
        if (hasErrorType) {
            return ErrorTypes.createErrorType(ErrorKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
        }
        val intersector = TypeIntersector
        if (!hasFlexibleType) {
            return intersector.intersectTypes(lowerBounds)
        }
        val upperBounds = ArrayList<SimpleType>(types.size)
        for (item in types) {
            upperBounds.add(TypeUtilities.upperIfFlexible(item as UnwrappedType))
        }
        return TypeUtilities.flexibleType(intersector.intersectTypes(lowerBounds), intersector.intersectTypes(upperBounds))
    }

    /**
     * A status of 0 delivers the typeface; any other status is forwarded to a failure runnable
     * instead. Both go through the executor in secondary rather than running on the caller's
     * thread.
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
     * True when the two bounds differ in nullability, e.g. a platform type String! whose bounds
     * are String and String?. A simple type is its own lower and upper bound, so the result is
     * false.
     */
    override fun UnwrappedType.hasFlexibleNullability(): Boolean =
        TypeContextSupport.isMarkedNullable(lowerBoundIfFlexible()) != TypeContextSupport.isMarkedNullable(upperBoundIfFlexible())

    /**
     * Removes the notification view from the inflated container, then removes the notification
     * from every provider's list and refreshes the activity's display. When the fragment's
     * activity is absent or not a MainActivity, only the view removal happens and an error is
     * logged.
     */
    fun removeNotification(notification: AppNotification, view: View) {
        (this.primary as ViewGroup).removeView(view)
        val activity: FragmentActivity? = (secondary as SavedListFragment).getActivity()
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            // The provider list is built lazily on the first removal from the activity's two
            // providers and cached on the activity, so later calls reuse the same two-element
            // list.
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
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices report success
     * at once. Otherwise the callback is kept in secondary and the system request is launched;
     * this method does not itself invoke the callback on that path.
     */
    fun requestNotificationPermission(activity: MainActivity, permissionCallback: PermissionCallback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissionCallback.onAllPermissionsGranted(true)
        } else {
            secondary = permissionCallback
            activity.permissionLauncher.launch(arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS))
        }
    }

    override fun TypeMarker.isRawType(): Boolean = this is RawTypeImpl

    /**
     * Only permissions not yet granted are requested; if three are listed and one is denied, the
     * launcher receives just that one. With none missing, the callback hears success immediately
     * and nothing is launched.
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
     * For a flexible type this returns its lower bound. Any other type must be simple, otherwise
     * the !! below throws NullPointerException. upperBoundIfFlexible follows the same rule for the
     * upper bound.
     */
    override fun TypeMarker.lowerBoundIfFlexible(): SimpleType {
        val flexible = TypeContextSupport.asFlexibleType(this)
        if (flexible != null) {
            val lower = TypeContextSupport.lowerBound(flexible)
            if (lower != null) {
                return lower
            }
        }
        val simple = TypeContextSupport.asSimpleType(this)
        return simple!!
    }

    /**
     * The signature is the plain concatenation of name and descriptor, e.g. "foo" and "(I)V" give
     * "foo(I)V"; the visitor receives this instance as its context.
     */
    fun createMethodRef(name: SymbolName, desc: String): MemberVisitor {
        val signature = MemberSignature(name.asString() + desc)
        return MemberVisitor(this, signature)
    }

    override fun RigidMarker.makeNotNullable(): SimpleType = TypeContextSupport.withNullability(this, false)

    /**
     * Adds or replaces the entry for the trigger's key c with value b in the stored sparse array,
     * then saves the whole array as two parallel arrays in a Bundle. SparseArray keeps its keys in
     * ascending order, so {5:100, 2:50} is saved as uriSources [2,5] and uriTimestamps [50,100];
     * index i of one array always matches index i of the other.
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

    override fun RigidMarker.isIntegerLiteralType(): Boolean =
        TypeContextSupport.isIntegerLiteralTypeConstructor(TypeContextSupport.typeConstructor(this))

    override fun substitutionSupertypePolicy(type: RigidMarker): SupertypesPolicy =
        TypeContextSupport.substitutionSupertypePolicy(this, type)

    override fun ConstructorMarker.getParameter(index: Int): TypeParameter = TypeContextSupport.getParameter(this, index)

    override fun TypeParameter.hasRecursiveBounds(selfConstructor: ConstructorMarker): Boolean =
        TypeContextSupport.hasRecursiveBounds(this, selfConstructor)

    override fun ConstructorMarker.isCommonFinalClassConstructor(): Boolean =
        TypeContextSupport.isCommonFinalClassConstructor(this)

    override fun RigidMarker.checkRigidType() {
        TypeContextSupport.checkRigidType(this)
    }

    override fun TypeMarker.argumentsCount(): Int = TypeContextSupport.argumentsCount(this)

    override fun createFlexibleType(lowerBound: SimpleMarker, upperBound: SimpleMarker): UnwrappedType =
        TypeContextSupport.createFlexibleType(this, lowerBound, upperBound)

    override fun TypeProjection.projectionType(): UnwrappedType = TypeContextSupport.projectionType(this@MultiTypeHandler, this)

    override fun TypeMarker.getArgument(index: Int): TypeProjection = TypeContextSupport.getArgument(this, index)

    override fun RigidMarker.verifyRigidType() {
        TypeContextSupport.verifyRigidType(this)
    }

    override fun OldCapturedTypeConstructor.projection(): TypeProjection = TypeContextSupport.projection(this)

    override fun TypeParameter.parameterVariance(): VarianceKind = TypeContextSupport.parameterVariance(this)

    override fun KotlinType.asSimpleKotlinType(): SimpleType? = TypeContextSupport.asSimpleType(this)

    /**
     * A simple type acts as its own argument list, so indexing reads its type argument directly;
     * an explicit TypeArgumentList is indexed as a list, and any other implementation fails with
     * IllegalStateException.
     */
    override fun ArgumentListMarker.get(index: Int): TypeProjection {
        if (this is SimpleMarker) {
            return TypeContextSupport.getArgument(this as TypeMarker, index)
        }
        if (this !is TypeArgumentList) {
            error("unknown type argument list type: $this, ${this::class}")
        }
        return this.get(index) as TypeProjection
    }

    override fun RigidMarker.makeNullable(): SimpleType = TypeContextSupport.withNullability(this, true)

    /**
     * Kind 20 is the privacy-acknowledgement request: the failure is logged and delivered as
     * PrivacyAckFailure on the channel. Every other kind is handled as a forecast request whose
     * continuation resumes with null, so the awaiting coroutine sees no result instead of an
     * exception. A continuation may be resumed only once, so onSuccess and onFailure must never
     * both fire for one request.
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

    override fun TypeMarker.asSimpleType(): SimpleType? = TypeContextSupport.asSimpleType(this)

    override fun TypeProjection.isStarProjection(): Boolean = TypeContextSupport.isStarProjection(this)

    override fun ConstructorMarker.isIntersection(): Boolean = TypeContextSupport.isIntersection(this)

    override fun RigidMarker.checkConstructor(constructor: ConstructorMarker) {
        // Intentionally empty.
    }

    override fun ConstructorMarker.parametersCount(): Int = TypeContextSupport.parametersCount(this)

    override fun TypeMarker.resolveDynamicType() {
        val flexible = TypeContextSupport.asFlexibleType(this)
        if (flexible != null) {
            TypeContextSupport.asDynamicType(flexible)
        }
    }

    override fun FlexibleType.lowerBound(): SimpleType = TypeContextSupport.lowerBound(this)

    override fun FlexibleType.upperBound(): SimpleType = TypeContextSupport.upperBound(this)

    /**
     * Two constructors count as equal if TypeContextSupport says so, else if the axioms in
     * secondary say so, else if the optional map in primary sends either one to the other. With
     * the map {A→B}, both (A,B) and (B,A) are equal. Arguments that are not TypeConstructor make
     * require throw IllegalArgumentException.
     */
    override fun areEqualTypeConstructors(c1: ConstructorMarker, c2: ConstructorMarker): Boolean {
        require(c1 is TypeConstructor)
        require(c2 is TypeConstructor)
        if (!TypeContextSupport.areEqualTypeConstructors(c1, c2)) {
            val matching = primary as Map<TypeConstructor, TypeConstructor>?
            if (!(secondary as EqualityAxioms).areEqual(c1, c2)) {
                if (matching != null) {
                    val image1 = matching[c1]
                    val image2 = matching[c2]
                    if (image1 != null && image1 == c2 || image2 != null && image2 == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    override fun CapturedMarker.captureStatus(): CaptureMode = TypeContextSupport.captureStatus(this)

    override fun RigidMarker.asArgumentList(): ArgumentListMarker = TypeContextSupport.asArgumentList(this)

    override fun FlexibleType.flexibleLowerBound(): SimpleType = TypeContextSupport.lowerBound(this)

    override fun identicalArguments(first: RigidMarker, second: RigidMarker): Boolean =
        TypeContextSupport.identicalArguments(first, second)

    /**
     * Bounds-checked access: for a type with two arguments, index 2 or any negative index returns
     * null instead of throwing.
     */
    override fun RigidMarker.getArgumentOrNull(index: Int): TypeProjection? {
        if (index >= 0 && index < TypeContextSupport.argumentsCount(this)) {
            return TypeContextSupport.getArgument(this, index)
        }
        return null
    }

    /**
     * Compares the constructors of the two bounds; a simple type is both its own bounds, so it
     * always gives false.
     */
    override fun TypeMarker.isFlexibleWithDifferentTypeConstructors(): Boolean =
        TypeContextSupport.typeConstructor(lowerBoundIfFlexible()) != TypeContextSupport.typeConstructor(upperBoundIfFlexible())

    override fun RigidMarker.asCapturedTypeUnwrappingDnn(): CapturedMarker? {
        val definitelyNotNull = TypeContextSupport.asDefinitelyNotNullType(this)
        // A definitely-not-null wrapper is unwrapped to its original type first, so a captured
        // type wrapped as not-null is still recognised.
        val simple: SimpleMarker = definitelyNotNull?.let { TypeContextSupport.original(it) } ?: this as SimpleMarker
        return TypeContextSupport.asCapturedType(this@MultiTypeHandler, simple)
    }

    override fun RigidMarker.captureFromArguments(): SimpleType? {
        val status = CaptureMode.FOR_SUBTYPING
        return TypeContextSupport.captureFromArguments(this)
    }

    override fun CapturedMarker.lowerType(): UnwrappedType? = TypeContextSupport.lowerType(this)

    /**
     * Mirrors get above: a rigid type reports its own argument count, a TypeArgumentList its size,
     * and any other implementation fails.
     */
    override fun ArgumentListMarker.size(): Int {
        if (this is RigidMarker) {
            return TypeContextSupport.argumentsCount(this as TypeMarker)
        }
        if (this !is TypeArgumentList) {
            error("unknown type argument list type: $this, ${this::class}")
        }
        return this.size
    }

    /**
     * Parses the body and resumes the continuation with a ForecastResult built from the first
     * weatherData entry. Missing "nearterm" or "longterm" data become empty lists. A JSON parse
     * failure resumes with null instead of a result.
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
                    // The units parameter follows the current unit setting. If rewriting the URL
                    // fails, the error is logged and the unmodified URL is kept, since the
                    // assignment never happens.
                    forecastUrl = com.google.android.gms.internal.play_billing.i_2.a(Uri.parse(forecastUrl), units).toString()
                } catch (e: Exception) {
                    // Cancellation is rethrown rather than logged, so a cancelled coroutine is not
                    // swallowed by this catch.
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

    override fun ConstructorMarker.isNothingConstructor(): Boolean = TypeContextSupport.isNothingConstructor(this)

    /**
     * A simple type gives its own constructor; anything else falls back to the constructor of its
     * lower bound.
     */
    override fun TypeMarker.kotlinTypeConstructor(): TypeConstructor {
        val simple = TypeContextSupport.asSimpleType(this)
        return TypeContextSupport.typeConstructor(simple ?: lowerBoundIfFlexible())
    }

    override fun RigidMarker.isCapturedType(): Boolean {
        val simple = TypeContextSupport.asSimpleType(this)
        return (if (simple != null) simple.asCapturedTypeUnwrappingDnn() else null) != null
    }

    override fun FlexibleType.flexibleUpperBound(): SimpleType = TypeContextSupport.upperBound(this)

    override fun CapturedMarker.isProjectionNotNull(): Boolean = TypeContextSupport.isProjectionNotNull(this)

    override fun responseType(): Type = primary as Type

    /**
     * Sets the group's limit field to Int.MAX_VALUE, then removes and reposts the adapter's sync
     * runnable so exactly one refresh is pending. Returning true tells the preference framework
     * the click was handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        (primary as PreferenceGroup).p0_3 = Int.MAX_VALUE
        val adapter = secondary as PreferenceGroupAdapter
        val handler: Handler = adapter.e
        val syncRunnable = adapter.f
        handler.removeCallbacks(syncRunnable)
        handler.post(syncRunnable)
        return true
    }

    override fun TypeMarker.asFlexibleType(): FlexibleType? = TypeContextSupport.asFlexibleType(this)

    override fun TypeMarker.asSpecialType(): SpecialType? = TypeContextSupport.asSpecialType(this)

    override fun onJsonSuccess(code: Int, responseBody: String, result: Any?) {
        val node = result as JsonNode?
        val sync = primary as PrivacyPolicySync
        // Parsing and delivery to the channel happen inside applyUserData; a false result is only
        // logged here, with no failure sent to the channel.
        if (!PrivacyPolicySync.applyUserData(sync, node, code, secondary as ResultChannel)) {
            sync.log().error("Failed to parse user data after savePrivacyPolicyAcknowledgement")
        }
    }

    override fun CapturedMarker.isOldCapturedType(): Boolean = this is OldCapturedType

    /**
     * Without an executor in secondary the call is returned unchanged; otherwise it is wrapped so
     * its callbacks run on that executor.
     */
    override fun adapt(call: RemoteCall): Any {
        val executor = secondary as Executor?
        if (executor == null) {
            return call
        }
        return ExecutorCall(executor, call)
    }

    override fun TypeMarker.upperBoundIfFlexible(): SimpleType {
        val flexible = TypeContextSupport.asFlexibleType(this)
        if (flexible != null) {
            val upper = TypeContextSupport.upperBound(flexible)
            if (upper != null) {
                return upper
            }
        }
        val simple = TypeContextSupport.asSimpleType(this)
        return simple!!
    }

    override fun RigidMarker.isStubType(): Boolean = TypeContextSupport.isStubType(this)

    override fun RigidMarker.typeConstructor(): TypeConstructor = TypeContextSupport.typeConstructor(this)

    override fun SimpleType.asCapturedType(): CapturedMarker? = TypeContextSupport.asCapturedType(this@MultiTypeHandler, this)

    override fun ConstructorMarker.isAnyConstructor(): Boolean = TypeContextSupport.isAnyConstructor(this)

    override fun TypeProjection.argumentVariance(): VarianceKind = TypeContextSupport.argumentVariance(this)

    override fun TypeMarker.isDefinitelyNotNullType(): Boolean {
        val simple = TypeContextSupport.asSimpleType(this)
        return (if (simple != null) TypeContextSupport.asDefinitelyNotNullType(simple) else null) != null
    }

    override fun prepareType(type: TypeMarker): TypeMarker = TypeContextSupport.prepareType(this, type)

    override fun ConstructorMarker.isIntegerLiteralTypeConstructor(): Boolean =
        TypeContextSupport.isIntegerLiteralTypeConstructor(this)

    override fun TypeMarker.isMarkedNullable(): Boolean = TypeContextSupport.isMarkedNullable(this)

    override fun CapturedMarker.capturedTypeConstructor(): NewCapturedTypeConstructor =
        TypeContextSupport.capturedTypeConstructor(this)

    /**
     * Kind 8 receives the data-collection decision as a Boolean. False deletes the
     * exception-marker files and every stored report in the three report directories, marks unsent
     * reports handled and completes at once. True records explicit approval and chains the pending
     * task in primary on the common worker executor. Every other kind fetches and caches settings
     * and always returns a completed task.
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
                    // Only files matching the exception-marker filter are deleted from the common
                    // directory; the report directories below are emptied completely.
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
                // get() blocks this thread until the network fetch finishes; a fetch failure
                // surfaces as ExecutionException from Future.get, and a null result skips all
                // caching.
                val json = (primary as WorkerSet).networkQueue.executorService.submit(SettingsFetch(this, 5)).get() as JSONObject?
                var writer: FileWriter? = null
                if (json != null) {
                    val settings = (controller.settingsParser as SettingsSupport).parse(json)
                    val cache = controller.settingsCache as SettingsSupport
                    val expiresAt = settings.expiresAtMillis
                    Log.isLoggable("FirebaseCrashlytics", 2)
                    try {
                        // The expiry time is written into the JSON before it is cached, so the
                        // cached file carries its own expiry alongside the server fields.
                        json.put("expires_at", expiresAt)
                        writer = FileWriter(cache.file as File)
                        writer.write(json.toString())
                        writer.flush()
                    } catch (e: Exception) {
                        Log.e("FirebaseCrashlytics", "Failed to cache settings", e)
                    } finally {
                        // The writer is closed in finally even after a write error; it is still
                        // null if the FileWriter constructor failed.
                        StreamUtils.closeOrLog(writer, "Failed to close settings writer.")
                    }
                    json.toString()
                    Log.isLoggable("FirebaseCrashlytics", 3)
                    val instanceId = (controller.installInfo as InstallInfo).instanceId as String
                    // The instance id is saved to shared preferences with apply(), which writes
                    // asynchronously, after the settings file has been written.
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

    override fun RigidMarker.possibleIntegerTypes(): Set<*> = TypeContextSupport.possibleIntegerTypes(this@MultiTypeHandler, this)

    /**
     * Kind 5 passes the listener a fresh copy of the stored initial padding, so the listener can
     * change it without altering the saved values. Other kinds handle a ViewPager: the pager
     * applies the insets first; if they are not consumed, each child gets the same insets and the
     * smallest value per side among the pager and all children is kept. Example: pager left 20,
     * children left 20 and 0, so the result's left inset is 0.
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
                if (!applied.impl.isConsumed()) {
                    val rect = primary as Rect
                    rect.left = applied.leftInset()
                    rect.top = applied.topInset()
                    rect.right = applied.rightInset()
                    rect.bottom = applied.bottomInset()
                    val childCount = pager.childCount
                    for (i in 0 until childCount) {
                        // Each child receives the pager's full insets rather than what an earlier
                        // sibling left, so siblings never affect each other's input.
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

    override fun RigidMarker.isDefinitelyNotNullRigidType(): Boolean = TypeContextSupport.asDefinitelyNotNullType(this) != null

    override fun ConstructorMarker.supertypes(): Collection<*> = TypeContextSupport.supertypes(this)

    /**
     * Keeps at most ten entries by evicting the set's first element after each add. Which element
     * counts as first follows the set's iteration order; for the identity set from the
     * DatabaseHandle constructor that order is not insertion order.
     */
    fun recordLog(log: String) {
        val logs = this.secondary as MutableSet<String>
        logs.add(log)
        while (logs.size > 10) logs.remove(logs.first())
    }

    /**
     * True only for non-nullable Nothing; Nothing? has the same constructor but is nullable, so it
     * gives false.
     */
    override fun RigidMarker.isNothing(): Boolean =
        TypeContextSupport.isNothingConstructor(kotlinTypeConstructor()) && !TypeContextSupport.isNullableType(this)

    /**
     * Returns 0.0 unless the secondary stat already has samples, its mean is positive and d2 is
     * positive. Otherwise it returns (d1/d2 − primaryMean/secondaryMean) / (secondaryMean + d2),
     * using the means from before this sample. Example: means 4 and 2 with d1 9 and d2 3 give (3 −
     * 2) / 5 = 0.2. Both stats then record the new pair, so the next call compares against them.
     */
    fun updateWeightedAverage(d1: Double, d2: Double): Double {
        val b1 = this.primary as RollingStat
        val c1 = this.secondary as RollingStat
        var ewma10 = 0.0
        if (c1.count != 0 || c1.full) {
            val ewma = c1.mean()
            if (ewma > 0.0 && d2 > 0.0) ewma10 = (d1 / d2 - b1.mean() / ewma) / (ewma + d2)
        }
        b1.add(d1)
        c1.add(d2)
        return ewma10
    }
}
