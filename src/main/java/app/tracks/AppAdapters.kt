/*
 * Bundles many unrelated callback, factory and provider interfaces into one class, where the
 * constructor's kind changes only how probe combines a source's check and query results. Every
 * other override behaves the same for any kind. They either pass a value through, cast and forward
 * it, or return a fixed result. Static helpers in the companion do the following: turn a Location
 * into a row of ContentValues, build a ViewModelProvider, draw a one-segment Path, and test a
 * point against the reference location held by LocationsDao.
 */
package app.tracks

import android.content.ContentValues
import android.content.Context
import android.graphics.Path
import android.location.Location
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.datastore.core.CorruptionException
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.callbacks.Block
import app.callbacks.BundleCallback
import app.clock.ElapsedClock
import app.config.ConfigurationFactory
import app.config.ConfigurationRequest
import app.config.ConfiguredInstance
import app.config.Options
import app.data.LocationsDao
import app.identity.IdentityConfiguration
import app.probe.ProbeAdapter
import app.probe.ProbeResult
import app.probe.ProbeSource
import app.sync.SyncCallbacks
import app.sync.SyncListener
import app.transform.Transformer
import app.util.CorruptionCallback
import app.util3.ResultHandler
import app.waypoint.util.Range
import app.wrapper.WrappedHandler
import com.google.android.gms.internal.play_billing.q3_2
import com.dalsatix.android.gaiagps.pro.R
import com.dalsatix.notifications.NotificationHelper

/**
 * Adapter implementations whose behaviour is selected by [kind].
 */
class AppAdapters(val kind: Int) : ProbeAdapter, ElapsedClock, Preference.SummaryProvider<Preference>, Transformer, CorruptionCallback, ResultHandler, ConfigurationFactory, SyncCallbacks, BundleCallback, SyncListener {

    /**
     * Both views are ignored, and kind is fixed to 4, which probe handles in its default branch.
     */
    constructor(internalImage: ImageView, internalImageContainer: FrameLayout) : this(4)

    /**
     * The block is ignored, and kind is fixed to 25, which also takes probe's default branch.
     */
    constructor(block: Block) : this(25)

    companion object {
        // Nothing in this class assigns this field, so readers must expect null.
        @JvmField var instance: AppAdapters? = null

        // Coordinates are stored as whole microdegrees, truncated toward zero by toInt. For
        // example, -122.4194 becomes -122419400. Elevation and accuracy are put only when the
        // Location reports them, so those keys may be missing from the result.
        @JvmStatic
        fun contentValuesFromLocation(location: Location, trackId: Long): ContentValues {
            val authority = LocationsDao.authority
            val values = ContentValues()
            values.put("trackid", trackId)
            values.put("latitude", (location.latitude * 1e6).toInt())
            values.put("longitude", (location.longitude * 1e6).toInt())
            values.put("time", location.time)
            if (location.hasAltitude()) values.put("elevation", location.altitude)
            if (location.hasAccuracy()) values.put("accuracy", location.accuracy)
            return values
        }

        @JvmStatic
        fun createViewModel(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory): ViewModelProvider {
            // Owners that supply default creation extras have them passed through to the factory,
            // and any other owner gets CreationExtras.Empty.
            val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
            return ViewModelProvider(owner.viewModelStore, factory, extras)
        }

        // Each call returns a new Path holding one straight segment from start to end.
        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path = Path().apply {
            moveTo(startX, startY)
            lineTo(endX, endY)
        }

        /** True when the point is at or beyond the reference location in both latitude and longitude. */
        @JvmStatic
        fun isWithinBounds(x: Double, y: Double): Boolean {
            // Both comparisons are inclusive, and x is tested against latitude while y is tested
            // against longitude. With a reference of (10.0, 20.0), the point (10.0, 25.0) passes
            // but (9.9, 30.0) fails.
            val coords = LocationsDao.separatorLocation
            return x >= coords.latitude && y >= coords.longitude
        }
    }

    override fun elapsedRealtime(): Long = SystemClock.elapsedRealtime()
    /**
     * A preference that is not an EditTextPreference throws ClassCastException here. Null or empty
     * text shows the not_set string.
     */
    override fun provideSummary(preference: Preference): CharSequence? {
        val p = (preference as EditTextPreference)
        return if (TextUtils.isEmpty(p.text)) p.context.getString(R.string.not_set) else p.text
    }
    override fun validate(`object`: Any?): Int = 0
    override fun onEmpty(requested: Int?, available: Int?) { NotificationHelper.instance }
    override fun apply(input: Any?): Any? {
        // Any input that is not a q3_2, including null, throws ClassCastException. Otherwise the
        // result of a() is returned unchanged.
        val value = (input as q3_2).a()
        return value
    }
    override fun create(request: ConfigurationRequest): ConfiguredInstance {
        // Context, name and options are cast with a non-null cast, so a null or wrongly typed
        // field throws before the handler is built.
        val instance = WrappedHandler(
            request.context as Context,
            request.name as String,
            request.options as Options,
            request.mode,
            request.flags,
        )
        return instance
    }
    override fun onResult(code: Int, message: String?, result: Any?) {
        NotificationHelper.instance
    }
    /**
     * The exception is rethrown, so no replacement value is ever produced.
     */
    override fun handle(e: CorruptionException): Any? { throw e }
    override fun deliverResult(result: Bundle?) {
        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)
    }

    // Kind 2 settles on a non-zero check result; otherwise the larger of the two results decides.
    override fun probe(context: Context, authority: String, provider: ProbeSource): ProbeResult = when (kind) {
        2 -> {
            val results = ProbeResult()
            // The query runs, with its flag set to true, only when check returns 0. If both calls
            // return 0, outcome keeps ProbeResult's initial value. For example, check 0 and query
            // 5 give outcome 1.
            results.checkResult = provider.check(context, authority)
            if (results.checkResult != 0) {
                results.outcome = -1
            } else {
                results.queryResult = provider.query(
                    authority,
                    true,
                    context
                )
                if (results.queryResult != 0) {
                    results.outcome = 1
                }
            }
            results
        }
        else -> {
            val outcome = ProbeResult()
            // The query always runs here, and its flag is false whenever check is non-zero.
            val check = provider.check(context, authority)
            outcome.checkResult = check
            val timestamp = if (check != 0) {
                provider.query(authority, false, context)
            } else {
                provider.query(authority, true, context)
            }
            outcome.queryResult = timestamp
            // Ties go to -1. For example, check 4 with query 4 gives -1, check 3 with query 7
            // gives 1, and check 0 with query -2 gives -1.
            outcome.outcome = if (outcome.checkResult == 0 && timestamp == 0) {
                0
            } else {
                if (outcome.checkResult >= timestamp) -1 else 1
            }
            outcome
        }
    }

    /**
     * A new Range is built on every call, whatever the kind.
     */
    fun createFromConfig(configuration: IdentityConfiguration): Range {
        val instance = Range(configuration)
        return instance
    }
}
